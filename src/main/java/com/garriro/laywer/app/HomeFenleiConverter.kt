/*
 * Binds JsonConvert to a BaseResponse holding a list of HomeFenleiBean entries.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.HomeFenleiBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class HomeFenleiConverter : JsonConvert<BaseResponse<List<HomeFenleiBean>>>()
