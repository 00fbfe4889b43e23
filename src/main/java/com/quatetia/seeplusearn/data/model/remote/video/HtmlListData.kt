/*
 * Gson model for one result entry: a detail link, an image URL, a name and an optional nested
 * InfoData block.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class HtmlListData(
        @SerializedName("detail_link")
        val detail_link: String? = null,
        @SerializedName("img_url")
        val img_url: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("info")
        val info: InfoData? = null
)
