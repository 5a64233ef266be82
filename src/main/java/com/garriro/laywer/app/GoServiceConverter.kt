/*
 * Binds JsonConvert to a BaseResponse holding a list of OrderServiceBean entries.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.order.OrderServiceBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class GoServiceConverter : JsonConvert<BaseResponse<List<OrderServiceBean>>>()
