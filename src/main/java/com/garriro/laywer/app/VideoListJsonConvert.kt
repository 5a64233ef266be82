/*
 * Declares a JsonConvert subclass whose BaseResponse payload type is HomeZxunBean, without
 * members.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.HomeZxunBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class VideoListJsonConvert : JsonConvert<BaseResponse<HomeZxunBean>>()
