/*
 * Gson model for a home section: a title, a list of tabs and an integer sort value.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class HomeData(
        @SerializedName("tabs")
        val tabs: List<TabIdData> = emptyList(),
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("sort")
        val sort: Int = 0,
)
