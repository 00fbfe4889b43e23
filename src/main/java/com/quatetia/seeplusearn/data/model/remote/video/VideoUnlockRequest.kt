/*
 * Gson body sent to unlock a video, carrying playback progress.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * Position and duration are required ints, and adUniqueId may be left null.
 */
data class VideoUnlockRequest(
    @SerializedName("currentPosition") val currentPosition: Int,
    @SerializedName("totalDuration") val totalDuration: Int,
    @SerializedName("adUniqueId") val adUniqueId: String? = null,
)
