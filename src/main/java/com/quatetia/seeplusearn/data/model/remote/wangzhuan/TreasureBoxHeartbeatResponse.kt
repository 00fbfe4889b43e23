/*
 * Carries one treasure box heartbeat reply that Gson fills from JSON, with the nested pendingBox
 * parsed as a TreasureBoxPendingVO.
 */
package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses: absent
 * keys leave counters at 0, canAccumulate at true and the nullable ids, coins, hint, box and list
 * at null.
 */
data class TreasureBoxHeartbeatResponse(
    @SerializedName("event")
    val event: Int = 0,
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("roundDurationSec")
    val roundDurationSec: Int = 0,
    @SerializedName("accumulatedSec")
    val accumulatedSec: Int = 0,
    @SerializedName("progressPercent")
    val progressPercent: Int = 0,
    @SerializedName("canAccumulate")
    val canAccumulate: Boolean = true,
    @SerializedName("boxInstanceId")
    val boxInstanceId: String? = null,
    @SerializedName("rewardCoins")
    val rewardCoins: Int? = null,
    @SerializedName("smallBoxCountInCycle")
    val smallBoxCountInCycle: Int = 0,
    @SerializedName("hintText")
    val hintText: String? = null,
    @SerializedName("pendingBox")
    val pendingBox: TreasureBoxPendingVO? = null,
    /** 可领取的小宝箱 boxInstanceId 列表 */
    @SerializedName("readySmallBoxIds")
    val readySmallBoxIds: List<String>? = null,
    /** 待领取小宝箱个数 */
    @SerializedName("pendingSmallBoxCount")
    val pendingSmallBoxCount: Int = 0
)
