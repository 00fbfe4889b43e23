package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 确认支付解锁结果
 */
data class PrivateDramaUnlockConfirmPayVO(
    @SerializedName("paid")
    val paid: Boolean = false,

    @SerializedName("categoryUnlocked")
    val categoryUnlocked: Boolean = false,

    @SerializedName("categoryId")
    val categoryId: Long = 0,

    @SerializedName("orderId")
    val orderId: String = ""
)
