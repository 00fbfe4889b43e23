package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/** 地区标签 */
data class AddLabelData(
    @SerializedName("address") val address: String? = null
)
