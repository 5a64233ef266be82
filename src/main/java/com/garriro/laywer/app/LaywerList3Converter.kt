/*
 * Binds JsonConvert to a BaseResponse holding a LaywerListBean, the same type as
 * LaywerList1Converter.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.LaywerListBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class LaywerList3Converter : JsonConvert<BaseResponse<LaywerListBean>>()
