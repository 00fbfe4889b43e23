package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/** 一集 */
data class VideoDetailsListData(
    @SerializedName("number") val number: String? = null
)
