/*
 * A category section from the server: its subtitle and the movies under it.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class CategoriesData(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("movies")
    val movies: MoviesData? = null
)
