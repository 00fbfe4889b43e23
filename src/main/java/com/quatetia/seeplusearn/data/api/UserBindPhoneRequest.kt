package com.quatetia.seeplusearn.data.api

/**
 * 绑定或解绑手机号请求参数
 * @param phoneNumber 手机号
 * @param code 验证码
 * @param channel 设备唯一标识
 */
data class UserBindPhoneRequest(
    val phoneNumber: String,
    val code: String,
    val channel: String
)
