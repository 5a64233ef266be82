/*
 * Binds JsonConvert to a BaseResponse holding a list of LawerWtBean.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.LawerWtBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class LaywerWtConverter : JsonConvert<BaseResponse<List<LawerWtBean>>>()
