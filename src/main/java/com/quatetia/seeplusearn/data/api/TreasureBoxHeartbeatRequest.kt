/*
 * Gson request body with optional session, drama and episode ids plus a required isPlaying flag.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxHeartbeatRequest(
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("dramaId")
    val dramaId: Long? = null,
    @SerializedName("episodeId")
    val episodeId: Long? = null,
    @SerializedName("isPlaying")
    val isPlaying: Boolean,
)
