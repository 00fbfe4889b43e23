package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 确认支付请求体。
 */
data class PrivateUnlockConfirmPayRequest(
    @SerializedName("orderId") val orderId: String
)
