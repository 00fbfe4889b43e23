package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 看广告解锁请求体。
 */
data class PrivateUnlockByAdRequest(
    @SerializedName("categoryId") val categoryId: Long,
    @SerializedName("adUniqueIds") val adUniqueIds: List<String>
)
