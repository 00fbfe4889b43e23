/*
 * Gson request body with optional dramaId and episodeId, either of which may be left null.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxStatusRequest(
    @SerializedName("dramaId")
    val dramaId: Long? = null,
    @SerializedName("episodeId")
    val episodeId: Long? = null
)
