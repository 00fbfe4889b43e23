package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 看广告解锁响应体。
 */
data class PrivateUnlockByAdResponse(
    @SerializedName("unlocked") val unlocked: Boolean = false,
    @SerializedName("categoryId") val categoryId: Long = 0L,
    @SerializedName("unlockedCategoryCount") val unlockedCategoryCount: Int = 0
)
