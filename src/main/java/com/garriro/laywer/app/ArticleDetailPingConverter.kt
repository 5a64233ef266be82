/*
 * Binds JsonConvert to a BaseResponse holding a HomePlBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.HomePlBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class ArticleDetailPingConverter : JsonConvert<BaseResponse<HomePlBean>>()
