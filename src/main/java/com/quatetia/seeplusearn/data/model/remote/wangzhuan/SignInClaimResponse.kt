package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 签到领取金币响应体。
 */
data class SignInClaimResponse(
    @SerializedName("signRecordId")
    val signRecordId: String = "",
    @SerializedName("signDayIndex")
    val signDayIndex: Int = 0,
    @SerializedName("coinReward")
    val coinReward: Int = 0
)
