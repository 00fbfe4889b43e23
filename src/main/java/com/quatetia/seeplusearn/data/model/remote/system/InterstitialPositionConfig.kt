/*
 * Gson-mapped interstitial position entry; every field may be null, and enabled stays an unparsed
 * string.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

data class InterstitialPositionConfig(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("enabled")
    val enabled: String? = null,
)
