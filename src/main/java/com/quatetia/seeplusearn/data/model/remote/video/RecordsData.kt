/*
 * Holds one video record parsed from a JSON response with Gson, and each @SerializedName keeps the
 * JSON key equal to the property name, so renaming a property leaves parsing unchanged. Every
 * field is nullable, most are text even where the value may be numeric, and only serialStatus,
 * homeWeight and relSort are Int.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use. A missing key then keeps its default (null, or 0 for the Int fields), but an explicit JSON
 * null still sets null. Equality and copy() cover every field.
 */
data class RecordsData(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "subtitle")
    val subtitle: String? = null,
    @SerializedName(value = "serialStatus")
    val serialStatus: Int? = 0,
    @SerializedName(value = "episodeTotal")
    val episodeTotal: String? = null,
    @SerializedName(value = "episodeLatest")
    val episodeLatest: String? = null,
    @SerializedName(value = "cornerLabel")
    val cornerLabel: String? = null,
    @SerializedName(value = "durationMinutes")
    val durationMinutes: String? = null,
    @SerializedName(value = "score")
    val score: String? = null,
    @SerializedName(value = "onlineTime")
    val onlineTime: String? = null,
    @SerializedName(value = "homeWeight")
    val homeWeight: Int? = 0,
    @SerializedName(value = "director")
    val director: String? = null,
    @SerializedName(value = "actors")
    val actors: String? = null,
    @SerializedName(value = "page")
    val page: String? = null,
    @SerializedName(value = "types")
    val types: String? = null,
    @SerializedName(value = "releaseYear")
    val releaseYear: String? = null,
    @SerializedName(value = "address")
    val address: String? = null,
    @SerializedName(value = "description")
    val description: String? = null,
    @SerializedName(value = "showBool")
    val showBool: String? = null,
    @SerializedName(value = "imageUrl")
    val imageUrl: String? = null,
    @SerializedName(value = "totalViews")
    val totalViews: String? = null,
    @SerializedName(value = "todayViews")
    val todayViews: String? = null,
    @SerializedName(value = "imageUrlW")
    val imageUrlW: String? = null,
    @SerializedName(value = "relId")
    val relId: String? = null,
    @SerializedName(value = "relSort")
    val relSort: Int? = 0
)
