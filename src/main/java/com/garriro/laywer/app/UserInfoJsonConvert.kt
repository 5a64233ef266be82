package com.garriro.laywer.app

import com.garriro.laywer.ui.home.bean.UserInfoBean
import com.garriro.network.rxjava.BaseResponse
import com.garriro.network.rxjava.JsonConvert

/**
 * @desc：获取个人信息
 */
class UserInfoJsonConvert : JsonConvert<BaseResponse<UserInfoBean>>()
