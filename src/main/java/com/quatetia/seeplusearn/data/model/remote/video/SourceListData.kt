package com.quatetia.seeplusearn.data.model.remote.video

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName

/**
 * 番剧源列表
 * @param [id] 番剧源id
 * @param [title] 番剧源名称
 * @param [comicShelf] 是否有漫画
 * @param [show] 首页是否显示该剧源
 * @param [searchUrl] 该剧源搜索地址
 * @param [sumNumber] 该剧源号总数
 * @param [todayNumber] 该剧源当天新增号数
 * @param [unlocked] 剧源已解锁或者未解锁
 */
data class SourceListData(
    @SerializedName("id") @Nullable val id: String? = null,
    @SerializedName("title") @Nullable val title: String? = null,
    @SerializedName("comicShelf") @Nullable val comicShelf: String? = null,
    @SerializedName("show") @Nullable val show: String? = null,
    @SerializedName("searchUrl") @Nullable val searchUrl: String? = null,
    @SerializedName("sumNumber") @Nullable val sumNumber: String? = null,
    @SerializedName("todayNumber") @Nullable val todayNumber: String? = null,
    @SerializedName("unlocked") @Nullable val unlocked: Boolean? = false
)
