/*
 * Gson request body carrying one required string under the key boxInstanceId.
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class TreasureBoxClaimSmallRequest(
    @SerializedName("boxInstanceId")
    val boxInstanceId: String
)
