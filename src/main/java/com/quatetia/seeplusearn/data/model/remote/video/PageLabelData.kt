/*
 * Gson model of a page label, where id, title and even sort all arrive as nullable strings.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class PageLabelData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sort")
    val sort: String? = null
)
