/*
 * Binds JsonConvert to a BaseResponse holding a VideoDetailBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.VideoDetailBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class ArticleVideoDetailConverter : JsonConvert<BaseResponse<VideoDetailBean>>()
