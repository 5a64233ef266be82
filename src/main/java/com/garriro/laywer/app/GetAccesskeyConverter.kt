/*
 * Binds JsonConvert to a BaseResponse holding an OssBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.utils.oss.OssBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class GetAccesskeyConverter : JsonConvert<BaseResponse<OssBean>>()
