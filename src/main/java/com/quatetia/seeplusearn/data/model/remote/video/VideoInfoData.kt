/*
 * Gson model of a video's descriptive details, where every field, the score included, is an
 * optional string.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers must handle each one being absent.
 */
data class VideoInfoData(
    @SerializedName("score") val score: String? = null,
    @SerializedName("actors") val actors: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("update_status") val update_status: String? = null,
    @SerializedName("description") val description: String? = null,
)
