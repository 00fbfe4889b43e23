package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 短剧 + 剧集
 * 聚合短剧基本信息与单集信息
 */
data class DramaWithEpisodeVO(
    // 短剧信息
    @SerializedName("dramaId") val dramaId: Long = 0,
    @SerializedName("dramaTitle") val dramaTitle: String = "",
    @SerializedName("shortSource") val shortSource: String = "",
    @SerializedName("coverImage") val coverImage: String = "",
    @SerializedName("categoryId") val categoryId: Long = 0,
    @SerializedName("tags") val tags: String = "",
    @SerializedName("score") val score: Double = 0.0,
    @SerializedName("description") val description: String = "",
    @SerializedName("totalEpisodes") val totalEpisodes: Int = 0,
    @SerializedName("heatValue") val heatValue: Long = 0,

    // 剧集信息
    @SerializedName("episodeId") val episodeId: Long = 0,
    @SerializedName("episodeTitle") val episodeTitle: String = "",
    @SerializedName("episodeIndex") val episodeIndex: Int = 0,
    @SerializedName("episodeVideoUrl") val episodeVideoUrl: String = "",
    @SerializedName("episodeDuration") val episodeDuration: Int = 0,
    @SerializedName("episodeIsFree") val episodeIsFree: Boolean = false
)
