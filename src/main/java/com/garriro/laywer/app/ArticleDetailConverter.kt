/*
 * Binds JsonConvert to a BaseResponse holding a HomeDetailBeans; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.HomeDetailBeans
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class ArticleDetailConverter : JsonConvert<BaseResponse<HomeDetailBeans>>()
