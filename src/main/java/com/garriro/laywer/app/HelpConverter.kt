/*
 * Binds JsonConvert to a BaseResponse holding a list of HelpBean.
 */
package com.garriro.laywer.app

import com.garriro.laywer.ui.me.bean.HelpBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

class HelpConverter : JsonConvert<BaseResponse<List<HelpBean>>>()
