/*
 * Binds JsonConvert to a BaseResponse holding an OrderDetailBean; the class declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.OrderDetailBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class OrderDetailConverter : JsonConvert<BaseResponse<OrderDetailBean>>()
