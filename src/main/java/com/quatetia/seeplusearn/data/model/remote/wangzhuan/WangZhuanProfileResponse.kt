package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/**
 * 主页(Profile) VO
 *
 * 包含：用户信息 / 金币余额 / 现金余额 / 新人签到 / 连续签到红包 /
 * 额外任务 / 跑马灯文案。
 */
data class WangZhuanProfileResponse(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("avatar") val avatar: String = "",
    /** 金币余额 */
    @SerializedName("coinBalance") val coinBalance: Long = 0,
    /** 现金余额 */
    @SerializedName("cashBalance") val cashBalance: Double = 0.0,
    @SerializedName("newbieSignIn") val newbieSignIn: NewbieSignInStatusVO? = null,
    /** 连续签到红包 */
    @SerializedName("continuousRedPacket") val continuousRedPacket: ContinuousRedPacketStatusVO? = null,
    @SerializedName("extraTasks") val extraTasks: List<ExtraTaskVO> = emptyList(),
    @SerializedName("marqueeTexts") val marqueeTexts: List<String> = emptyList(),
)
