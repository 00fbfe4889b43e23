/*
 * Gson request body with two required strings, boxInstanceId and adUniqueId, both needed to build
 * it.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxDoubleSmallRequest(
    @SerializedName("boxInstanceId")
    val boxInstanceId: String,
    @SerializedName("adUniqueId")
    val adUniqueId: String
)
