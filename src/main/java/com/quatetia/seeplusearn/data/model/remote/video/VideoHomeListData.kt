/*
 * Gson model of the video home response, with top sections that group video lists and bottom lists
 * of videos.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so each list starts out empty rather than null.
 */
data class VideoHomeListData(
    @SerializedName("carousel") val carousel: List<VideoData> = emptyList(),
    @SerializedName("ranking") val ranking: List<VideoData> = emptyList(), //Ranking
    @SerializedName("listTop") val listTop: List<VideoTopListData> = emptyList(),
    @SerializedName("listBottom") val listBottom: List<VideoListData> = emptyList()
)
