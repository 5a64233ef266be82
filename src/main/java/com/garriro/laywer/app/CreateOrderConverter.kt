/*
 * Binds JsonConvert to a BaseResponse holding a CreateOrdeaBean; the class declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.CreateOrdeaBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class CreateOrderConverter : JsonConvert<BaseResponse<CreateOrdeaBean>>()
