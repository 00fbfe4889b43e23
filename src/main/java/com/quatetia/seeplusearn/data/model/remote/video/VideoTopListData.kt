/*
 * Gson model that groups several video lists under one position, with its own ad flag.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * Each entry of list is a VideoListData, so videos sit two levels deep.
 */
data class VideoTopListData(
    @SerializedName("position") val position: String? = null,
    @SerializedName("showAds") var showAds: Boolean? = false, //Whether to display advertisements
    @SerializedName("list")val list: List<VideoListData> = emptyList()
)
