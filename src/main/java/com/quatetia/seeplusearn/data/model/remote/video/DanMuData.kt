package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * description: 弹幕
 *
 */
data class DanMuData(
    @SerializedName("my")
    val my: Boolean = false,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("color")
    val color: String? = null
)
