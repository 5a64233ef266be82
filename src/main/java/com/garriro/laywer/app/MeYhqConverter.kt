/*
 * Binds JsonConvert to a BaseResponse holding a MeYhqBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.MeYhqBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class MeYhqConverter : JsonConvert<BaseResponse<MeYhqBean>>()
