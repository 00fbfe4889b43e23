package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 宝箱 状态VO
 */
data class TreasureBoxStatusResponse(
    @SerializedName("state") val state: Int = 0,
    @SerializedName("roundDurationSec") val roundDurationSec: Int = 0,
    @SerializedName("accumulatedSec") val accumulatedSec: Int = 0,
    /** 进度百分比 */
    @SerializedName("progressPercent") val progressPercent: Int = 0,
    @SerializedName("smallBoxCountInCycle") val smallBoxCountInCycle: Int = 0,
    @SerializedName("smallBoxCountBeforeBig") val smallBoxCountBeforeBig: Int = 0,
    /** 是否可累计 */
    @SerializedName("canAccumulate") val canAccumulate: Boolean = true,
    @SerializedName("pendingBox") val pendingBox: TreasureBoxPendingVO? = null,
    @SerializedName("readySmallBoxIds") val readySmallBoxIds: List<String>? = null,
    @SerializedName("pendingSmallBoxCount") val pendingSmallBoxCount: Int = 0,
)
