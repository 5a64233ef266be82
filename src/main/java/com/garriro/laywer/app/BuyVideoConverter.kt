/*
 * Binds JsonConvert to a BaseResponse holding a BuyVideoBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.BuyVideoBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class BuyVideoConverter : JsonConvert<BaseResponse<BuyVideoBean>>()
