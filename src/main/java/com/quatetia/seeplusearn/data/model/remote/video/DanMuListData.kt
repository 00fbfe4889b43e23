package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * description: 弹幕列表
 *
 */
data class DanMuListData(
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("list")
    val list: List<DanMuData> = emptyList(),
)
