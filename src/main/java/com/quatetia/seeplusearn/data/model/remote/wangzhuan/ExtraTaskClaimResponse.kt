package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 领取额外金币奖励的响应体
 */
data class ExtraTaskClaimResponse(
    @SerializedName("taskKey") val taskKey: String = "",
    @SerializedName("coinReward") val coinReward: Int = 0
)
