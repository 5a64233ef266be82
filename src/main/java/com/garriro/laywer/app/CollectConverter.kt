/*
 * Binds JsonConvert to a BaseResponse holding a CollectBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.CollectBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class CollectConverter : JsonConvert<BaseResponse<CollectBean>>()
