/*
 * Binds JsonConvert to a BaseResponse holding a list of LaywerVideoFenleiBean entries; nothing
 * else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class SendVideoFenlei2Converter : JsonConvert<BaseResponse<List<LaywerVideoFenleiBean>>>()
