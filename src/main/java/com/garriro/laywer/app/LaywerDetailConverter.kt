/*
 * Binds JsonConvert to a BaseResponse holding a LaywerDetailBean; the class declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.LaywerDetailBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class LaywerDetailConverter : JsonConvert<BaseResponse<LaywerDetailBean>>()
