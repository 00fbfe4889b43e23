/*
 * Describes one page of collected videos as Gson maps it from a response.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * Two separate CollectData lists come from the keys records and list, and the paging counters
 * default to zero.
 */
data class CollectListData(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("records")
    val records: List<CollectData> = ArrayList(),
    @SerializedName("list")
    val list: List<CollectData> = ArrayList(),
    @SerializedName("size")
    val size: Int = 0,
    @SerializedName("current")
    val current: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0
)
