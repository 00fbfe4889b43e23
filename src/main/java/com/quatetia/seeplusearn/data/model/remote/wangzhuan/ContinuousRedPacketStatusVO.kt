package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 连续抢红包活动状态
 */
data class ContinuousRedPacketStatusVO(
    @SerializedName("streakDay") val streakDay: Int = 0,
    @SerializedName("todayGrabCount") val todayGrabCount: Int = 0,
    @SerializedName("dailyAdLimit") val dailyAdLimit: Int = 0,
    @SerializedName("coinRewardPerGrab") val coinRewardPerGrab: Int = 0,
    @SerializedName("canGrabToday") val canGrabToday: Boolean = false,
    @SerializedName("days") val days: List<ContinuousRedPacketDayVO> = emptyList()
)
