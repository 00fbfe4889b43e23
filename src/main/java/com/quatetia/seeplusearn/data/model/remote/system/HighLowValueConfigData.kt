/*
 * Holds three integer ad-free settings parsed from JSON, each falling back to 0 when its key is
 * absent.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

data class HighLowValueConfigData(
    @SerializedName("adFreeAdCount") val adFreeAdCount : Int = 0,
    @SerializedName("adFreeDuration") val adFreeDuration : Int = 0,
    @SerializedName("adFreeDailyMaxTimes") val adFreeDailyMaxTimes : Int = 0
)
