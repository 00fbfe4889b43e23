package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * description: 收藏视频
 *
 */
data class CollectData(
    @SerializedName("id")
    val id: String? = null,
    // 用户ID
    @SerializedName("userId")
    val userId: String? = null,
    // 资源ID
    @SerializedName("sourceId")
    val sourceId: String? = null,
    // 资源URL
    @SerializedName("sourceUrl")
    val sourceUrl: String? = null,
    // 资源标题
    @SerializedName("sourceTitle")
    val sourceTitle: String? = null,
    // 资源图片
    @SerializedName("sourceImg")
    val sourceImg: String? = null,
    // 资源集数
    @SerializedName("sourceIndex")
    val sourceIndex: String? = null,
    // 资源剧集
    @SerializedName("sourceEisodese")
    val sourceEisodese: String? = null,
    // 更新时间
    @SerializedName("updateTime")
    val updateTime: String? = null,
    //选中
    @SerializedName("select") var select: Boolean = false
)
