/*
 * Binds JsonConvert to a BaseResponse whose data is a String.
 */
package com.garriro.laywer.app

import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class DelVideoConverter : JsonConvert<BaseResponse<String>>()
