/*
 * Declares a JsonConvert subclass typed for a BaseResponse with a String payload.
 */
package com.garriro.laywer.app

import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class UserCommitJsonConvert : JsonConvert<BaseResponse<String>>()
