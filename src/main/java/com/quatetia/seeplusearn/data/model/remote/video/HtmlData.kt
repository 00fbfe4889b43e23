/*
 * Gson model for a keyword search result: a count, a mutable list of HtmlListData entries, the
 * keyword and optional coin amounts tied to the search.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class HtmlData(
        @SerializedName("count")
        val count: Int? =0,
        @SerializedName("results")
        val results: MutableList<HtmlListData> = arrayListOf(),
        @SerializedName("search_keyword")
        val search_keyword: String? = null,
        @SerializedName("searchPaidBy")
        val searchPaidBy: String? = null,
        @SerializedName("searchRewardCoins")
        val searchRewardCoins: Long? = null,
        @SerializedName("searchDoubledCoins")
        val searchDoubledCoins: Long? = null,
        @SerializedName("searchDeductCoins")
        val searchDeductCoins: Long? = null,
)
