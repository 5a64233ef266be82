/*
 * Binds JsonConvert to a BaseResponse holding a MyHelpBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.MyHelpBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class HelpsConverter : JsonConvert<BaseResponse<MyHelpBean>>()
