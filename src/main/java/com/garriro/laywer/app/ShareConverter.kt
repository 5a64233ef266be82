/*
 * Binds JsonConvert to a BaseResponse holding a ShareBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.ShareBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class ShareConverter : JsonConvert<BaseResponse<ShareBean>>()
