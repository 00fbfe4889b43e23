package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

// ==================== 金币双倍奖励 ====================

data class CoinDoubleRewardVO(
    @SerializedName("coins")
    val coins: Long = 0,

    @SerializedName("baseCoins")
    val baseCoins: Long = 0,

    @SerializedName("doubledCoins")
    val doubledCoins: Long = 0,

    @SerializedName("totalCoins")
    val totalCoins: Long = 0,

    @SerializedName("status")
    val status: String = ""
)
