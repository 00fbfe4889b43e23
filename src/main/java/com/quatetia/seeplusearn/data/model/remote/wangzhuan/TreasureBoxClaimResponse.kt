package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 宝箱领取响应体。
 */
data class TreasureBoxClaimResponse(
    @SerializedName("boxInstanceId")
    val boxInstanceId: String = "",
    @SerializedName("baseCoins")
    val baseCoins: Int = 0,
    @SerializedName("doubledCoins")
    val doubledCoins: Int = 0,
    @SerializedName("totalCoins")
    val totalCoins: Int = 0,
    @SerializedName("canDouble")
    val canDouble: Boolean = false,
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("canAccumulate")
    val canAccumulate: Boolean = true,
    @SerializedName("smallBoxCountInCycle")
    val smallBoxCountInCycle: Int = 0,
    @SerializedName("pendingSmallBoxCount")
    val pendingSmallBoxCount: Int = 0
)
