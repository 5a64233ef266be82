/*
 * Binds JsonConvert to a BaseResponse holding a ConfigBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.main.model.ConfigBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class ConfigConverter : JsonConvert<BaseResponse<ConfigBean>>()
