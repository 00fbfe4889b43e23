/*
 * Gson request body with the same two required string fields, boxInstanceId and adUniqueId, as
 * TreasureBoxClaimBigRequest.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxDoubleBigRequest(
    @SerializedName("boxInstanceId")
    val boxInstanceId: String,
    @SerializedName("adUniqueId")
    val adUniqueId: String
)
