/*
 * Gson request body with optional dramaId and episodeId, both null unless the caller passes them.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxExitRequest(
    @SerializedName("dramaId")
    val dramaId: Long? = null,
    @SerializedName("episodeId")
    val episodeId: Long? = null
)
