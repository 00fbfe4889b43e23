package com.quatetia.seeplusearn.data.api

// 签到领取奖励请求参数
data class SignInClaimRequest(
    val adUniqueIds: List<String>
)
