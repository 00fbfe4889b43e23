package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/** 类别标签 */
data class ClassLabelData(
    @SerializedName("classTitle") val classTitle: String? = null
)
