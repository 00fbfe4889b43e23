package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 红包抢币响应体。
 */
data class RedPacketGrabResponse(
    @SerializedName("grabRecordId")
    val grabRecordId: String = "",
    @SerializedName("streakDay")
    val streakDay: Int = 0,
    @SerializedName("coinReward")
    val coinReward: Int = 0,
    @SerializedName("todayGrabCount")
    val todayGrabCount: Int = 0,
    @SerializedName("canGrabToday")
    val canGrabToday: Boolean = true
)
