/*
 * Binds JsonConvert to a BaseResponse holding a list of BandListBean.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.BandListBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class BandListConverter : JsonConvert<BaseResponse<List<BandListBean>>>()
