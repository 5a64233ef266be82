/*
 * Declares a JsonConvert subclass whose BaseResponse payload type is WxPayBean, adding no members.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.WxPayBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class WxPayJsonConvert : JsonConvert<BaseResponse<WxPayBean>>()
