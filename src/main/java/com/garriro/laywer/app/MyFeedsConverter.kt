/*
 * Binds JsonConvert to a BaseResponse holding a list of MyFeedsBean.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.MyFeedsBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class MyFeedsConverter : JsonConvert<BaseResponse<List<MyFeedsBean>>>()
