/*
 * Binds JsonConvert to a BaseResponse holding a SendVideoBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.SendVideoBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class SendVideoConverter : JsonConvert<BaseResponse<SendVideoBean>>()
