/*
 * Gson request body with two required strings, sent under the keys boxInstanceId and adUniqueId.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxClaimBigRequest(
    @SerializedName("boxInstanceId")
    val boxInstanceId: String,
    @SerializedName("adUniqueId")
    val adUniqueId: String
)
