package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 私房海报栏目。
 */
data class PrivatePosterCategory(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("sortOrder") val sortOrder: Int = 0,
    @SerializedName("dramaCount") val dramaCount: Int = 0
)
