/*
 * Gson model of one tagged list of videos, with its position and an ad flag.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * showAds is a mutable nullable Boolean that defaults to false, so it can be changed after
 * parsing.
 */
data class VideoListData(
    @SerializedName("videoTag") val videoTag: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("showAds") var showAds: Boolean? = false, //Whether to display advertisements
    @SerializedName("list")val list: List<VideoData> = emptyList()
)
