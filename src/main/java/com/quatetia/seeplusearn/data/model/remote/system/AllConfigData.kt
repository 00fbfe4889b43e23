/*
 * Groups the system and advertisement sections of one JSON configuration response.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.quatetia.seeplusearn.data.model.remote.AdData
import com.google.gson.annotations.SerializedName

/**
 * Neither property has a default, so Gson leaves a missing section null.
 */
data class AllConfigData(
    @SerializedName("sys") val sys : SystemInfoData?,
    @SerializedName("advertisement") val advertisement : AdData?,
)
