/*
 * Binds JsonConvert to a BaseResponse holding a PingDetailBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.PingDetailBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class DetailPingConverter : JsonConvert<BaseResponse<PingDetailBean>>()
