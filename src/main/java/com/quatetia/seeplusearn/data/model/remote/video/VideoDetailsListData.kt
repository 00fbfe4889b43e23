package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/** 一集：集数与其在源站上的播放页 */
data class VideoDetailsListData(
    @SerializedName("number") val number: String? = null,
    @SerializedName("url") val url: String? = null
)
