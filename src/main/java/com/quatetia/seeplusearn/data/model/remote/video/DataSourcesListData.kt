package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * description: 每集视频列表
 *
 */
data class DataSourcesListData(
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("episodes")
    val episodes: List<VideoDetailsListData> = emptyList(),
)
