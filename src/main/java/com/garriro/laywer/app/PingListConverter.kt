/*
 * Binds JsonConvert to a BaseResponse holding a PingBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.PingBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class PingListConverter : JsonConvert<BaseResponse<PingBean>>()
