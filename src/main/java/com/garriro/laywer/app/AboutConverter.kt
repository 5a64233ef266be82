/*
 * Binds JsonConvert to a BaseResponse holding an AboutBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.AboutBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class AboutConverter : JsonConvert<BaseResponse<AboutBean>>()
