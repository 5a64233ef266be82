/*
 * Binds JsonConvert to a BaseResponse holding a FenleiLaywerBean, as LaywerFenleiConverter does.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class SendVideoFenlei1Converter : JsonConvert<BaseResponse<FenleiLaywerBean>>()
