/*
 * Gson model for an entry's descriptive details; every field, score included, is held as a
 * nullable string that defaults to null.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class InfoData(
        @SerializedName("score")
        val score: String? = null,
        @SerializedName("actors")
        val actors: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("update_status")
        val update_status: String? = null,
        @SerializedName("description")
        val description: String? = null
)
