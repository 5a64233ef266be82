/*
 * Binds JsonConvert to a BaseResponse holding a MoneyDetoryBean; declares nothing else.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.MoneyDetoryBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class MeDestoryConverter : JsonConvert<BaseResponse<MoneyDetoryBean>>()
