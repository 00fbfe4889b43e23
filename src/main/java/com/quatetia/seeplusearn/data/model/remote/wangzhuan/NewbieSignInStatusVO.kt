package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 新手签到状态 VO。
 */
data class NewbieSignInStatusVO(
    @SerializedName("inActivityWindow")
    val inActivityWindow: Boolean = false,
    @SerializedName("currentDayIndex")
    val currentDayIndex: Int? = null,
    @SerializedName("canSignToday")
    val canSignToday: Boolean = false,
    @SerializedName("todayAdCountRequired")
    val todayAdCountRequired: Int = 0,
    @SerializedName("todayCoinReward")
    val todayCoinReward: Int = 0,
    @SerializedName("days")
    val days: List<NewbieSignInDayVO> = emptyList()
)
