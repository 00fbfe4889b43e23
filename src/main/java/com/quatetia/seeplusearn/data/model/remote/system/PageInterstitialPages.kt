/*
 * Gson-mapped page entry naming a page by display name, id and code, each possibly null.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

data class PageInterstitialPages(
    @SerializedName("pageName")
    val pageName: String? = null,
    @SerializedName("pageId")
    val pageId: String? = null,
    @SerializedName("pageCode")
    val pageCode: String? = null,
)
