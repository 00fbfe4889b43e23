/*
 * Gson request body with optional dramaId and episodeId Long values that default to null.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxResumeSmallRequest(
    @SerializedName("dramaId")
    val dramaId: Long? = null,
    @SerializedName("episodeId")
    val episodeId: Long? = null
)
