/*
 * Gson model for a language label: an id, a language name and a sort value held as a string.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class LanguageLabelData(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("sort")
        val sort: String? = null
)
