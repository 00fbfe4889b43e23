package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 创建私房解锁订单请求体。
 */
data class PrivateUnlockCreateOrderRequest(
    @SerializedName("categoryId") val categoryId: Long,
    @SerializedName("priceType") val priceType: String,
    @SerializedName("purchaseSource") val purchaseSource: String
)
