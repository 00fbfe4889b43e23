/*
 * Holds one day of a consecutive red-packet streak as parsed by Gson: the day index, a status
 * code, the grabs made and that day's limit.
 */
package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 连续抢红包单日记录
 */
data class ContinuousRedPacketDayVO(
    @SerializedName("dayIndex") val dayIndex: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("grabCount") val grabCount: Int = 0,
    @SerializedName("dailyLimit") val dailyLimit: Int = 0
) {
    /**
     * The status field is meant to be compared against these codes.
     */
    companion object {
        const val STATUS_COMPLETED = 1
        const val STATUS_BROKEN = 2
        const val STATUS_TODAY = 3
        const val STATUS_FUTURE = 4
    }
}
