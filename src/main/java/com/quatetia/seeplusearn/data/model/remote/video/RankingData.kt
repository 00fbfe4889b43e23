/*
 * Gson model of one ranking block, with its rankingId and blockTitle and its movies nested as a
 * MoviesData page.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class RankingData(
    @SerializedName("rankingId")
    val rankingId: String? = null,
    @SerializedName("blockTitle")
    val blockTitle: String? = null,
    @SerializedName("movies")
    val movies: MoviesData? = null
)
