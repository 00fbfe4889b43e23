/*
 * Gson model pairing a bool flag with an optional goldCoin value that is held as a string.
 */
package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

data class OneAdData(
    @SerializedName("bool")
    val bool: Boolean = false,
    @SerializedName("goldCoin")
    val goldCoin: String? = null
)
