/*
 * Binds JsonConvert to a BaseResponse holding a list of LaywerRzFenleiBean entries.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.lawers.bean.LaywerRzFenleiBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class LaywersFenleiConverter : JsonConvert<BaseResponse<List<LaywerRzFenleiBean>>>()
