package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

/**
 * 金币双倍确认请求实体
 * 用于向服务器发送广告确认信息
 */
data class CoinDoubleConfirmRequest(
    @SerializedName("adUniqueId")
    val adUniqueId: String // 广告唯一标识符
)
