/*
 * Binds JsonConvert to a BaseResponse holding an OrderListBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.OrderListBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class OrderListConverter : JsonConvert<BaseResponse<OrderListBean>>()
