package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 私房解锁点击请求体。
 */
data class PrivateUnlockClickRequest(
    @SerializedName("categoryId") val categoryId: Long
)
