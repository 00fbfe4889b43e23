package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

// ==================== 视频解锁结果 ====================

data class VideoUnlockResultVO(
    /** 是否成功 */
    @SerializedName("success")
    val success: Boolean = false,
    /** 是否需要广告 */
    @SerializedName("needAd")
    val needAd: Boolean = false,
    /** 付费方式 */
    @SerializedName("paidBy")
    val paidBy: String? = null,
    /** 消耗金币 */
    @SerializedName("costCoin")
    val costCoin: Int? = null,
    /** 金币 */
    @SerializedName("coins")
    val coins: Int? = null,
    /** 基础金币 */
    @SerializedName("baseCoins")
    val baseCoins: Int? = null,
    /** 双倍金币 */
    @SerializedName("doubledCoins")
    val doubledCoins: Int? = null,
    /** 总金币 */
    @SerializedName("totalCoins")
    val totalCoins: Int? = null,
    /** 奖励状态 */
    @SerializedName("rewardStatus")
    val rewardStatus: String? = null
)
