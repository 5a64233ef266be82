/*
 * Binds JsonConvert to a BaseResponse holding a SendActiclesBean; the class declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.SendActiclesBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class SendArticlesConverter : JsonConvert<BaseResponse<SendActiclesBean>>()
