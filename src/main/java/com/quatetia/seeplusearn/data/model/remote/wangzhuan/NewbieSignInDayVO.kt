/*
 * Describes one day of the newbie sign-in calendar as read by Gson, with named constants for its
 * status codes.
 */
package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 新手签到单日 VO。
 */
data class NewbieSignInDayVO(
    @SerializedName("dayIndex")
    val dayIndex: Int = 0,
    @SerializedName("status")
    val status: Int = 0,                // 1已签/2漏签/3今日/4未来
    @SerializedName("adCount")
    val adCount: Int = 0,
    @SerializedName("coinReward")
    val coinReward: Int = 0
) {
    /**
     * These constants cover status codes 1 to 4; any other value received in status has no named
     * constant here.
     */
    companion object {
        const val STATUS_SIGNED = 1

        const val STATUS_MISSED = 2

        const val STATUS_TODAY = 3

        const val STATUS_FUTURE = 4
    }
}
