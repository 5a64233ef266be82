/*
 * Binds JsonConvert to a BaseResponse holding a RegisterBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.login.bean.RegisterBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class OtherLoginPhoneConverter : JsonConvert<BaseResponse<RegisterBean>>()
