package com.quatetia.seeplusearn.ui.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.ContinuousRedPacketDayVO

// 数据类
data class WangZhuanRedPackage(
    val topText: String,
    @DrawableRes val coverRes: Int,
    val bottomText: String,
    @ColorRes val bottomColorRes: Int,
    val showTopText: Boolean = true,
    val coverPaddingDp: Int = 0,
    val status: Int = ContinuousRedPacketDayVO.STATUS_FUTURE,
)
