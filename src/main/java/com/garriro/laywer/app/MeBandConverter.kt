/*
 * Binds JsonConvert to a BaseResponse holding a LaywerBandListBean; the class declares nothing
 * else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.LaywerBandListBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class MeBandConverter : JsonConvert<BaseResponse<LaywerBandListBean>>()
