/*
 * Binds JsonConvert to a BaseResponse holding a PayOrderBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.PayOrderBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class PayOrderConverter : JsonConvert<BaseResponse<PayOrderBean>>()
