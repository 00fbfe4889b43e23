package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * 视频详情
 * @param [sources] 播放线路，每条线路带其剧集
 */
data class VideoDetailsData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("img_url") val img_url: String? = null,
    @SerializedName("collect") val collect: Boolean? = false,
    @SerializedName("info") val info: VideoInfoData? = null,
    @SerializedName("sources") val sources: List<DataSourcesListData>? = null
)
