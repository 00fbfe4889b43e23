/*
 * Request body holding the ad unique id, serialized by Gson under the key "adUniqueId".
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class CoinDoubleRewardRequest(
    @SerializedName("adUniqueId")
    val adUniqueId: String,
)
