/*
 * Binds JsonConvert to a BaseResponse holding a HomeVideoOrActivceBean, as LaywersList2Converter
 * does.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class LaywersList1Converter : JsonConvert<BaseResponse<HomeVideoOrActivceBean>>()
