package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/** 筛选结果页（video/pageFilteringResources）。 */
data class SelectListData(
    @SerializedName("records") val records: List<SelectData> = emptyList(),
    @SerializedName("total") val total: Int = 0,
    @SerializedName("current") val current: Int = 0,
    @SerializedName("pages") val pages: Int = 0
)
