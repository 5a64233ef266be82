/*
 * Declares a JsonConvert subclass whose BaseResponse payload type is UpdateImageBean, adding no
 * members.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.UpdateImageBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class UploadImageJsonConvert : JsonConvert<BaseResponse<UpdateImageBean>>()
