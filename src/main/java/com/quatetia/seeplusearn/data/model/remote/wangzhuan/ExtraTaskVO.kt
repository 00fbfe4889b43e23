/*
 * Pairs an extra coin task's definition (key, name, type, target count, reward) with the user's
 * progress and grant flags, as parsed by Gson. Every parameter has a default, so a JSON field that
 * is missing keeps its default, and a missing status reads as unfinished.
 */
package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 额外金币任务。
 */
data class ExtraTaskVO(
    @SerializedName("taskKey") val taskKey: String = "",
    @SerializedName("taskName") val taskName: String = "",
    @SerializedName("taskType") val taskType: Int = 0,           // 1=每日 2=累计
    @SerializedName("completionCount") val completionCount: Int = 0,
    @SerializedName("rewardCoins") val rewardCoins: Int = 0,
    @SerializedName("progressCount") val progressCount: Int = 0,  // 已完成次数
    @SerializedName("completed") val completed: Boolean = false,  // 是否已完成
    @SerializedName("rewardGranted") val rewardGranted: Boolean = false,  // 奖励是否已发放
    @SerializedName("status") val status: String = STATUS_UNFINISHED
) {
    /**
     * taskType is compared against the TYPE_ codes, and status against these strings by exact
     * text.
     */
    companion object {
        const val TYPE_DAILY = 1
        const val TYPE_CUMULATIVE = 2

        /** 已隐藏。 */
        const val STATUS_HIDDEN = "HIDDEN"

        /** 未完成。 */
        const val STATUS_UNFINISHED = "UNFINISHED"

        /** 已达成、待领取。 */
        const val STATUS_CLAIMABLE = "CLAIMABLE"
    }
}
