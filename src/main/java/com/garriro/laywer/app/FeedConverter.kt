/*
 * Binds JsonConvert to a BaseResponse holding a MeTuiguangBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.MeTuiguangBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class FeedConverter : JsonConvert<BaseResponse<MeTuiguangBean>>()
