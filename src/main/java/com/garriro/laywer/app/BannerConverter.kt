/*
 * Binds JsonConvert to a BaseResponse holding a list of BannerBean.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.BannerBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class BannerConverter : JsonConvert<BaseResponse<List<BannerBean>>>()
