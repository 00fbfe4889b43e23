package com.quatetia.seeplusearn.data.api

/**
 * 修改用户信息请求参数
 * @param nickname 昵称
 * @param gender 性别
 */
data class UpdateUserInfoRequest(
    val nickname: String,
    val gender: String
)
