/*
 * Holds one ad button's settings, read from JSON by Gson using the SerializedName keys.
 */
package com.quatetia.seeplusearn.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The isFirstAd and enabled flags are Int values that default to 0 when the key is absent.
 */
data class AdButtonBean(
    @SerializedName("isFirstAd") val isFirstAd: Int = 0,
    @SerializedName("targetObject") val targetObject: String? = null,
    @SerializedName("button1Text") val button1Text: String? = null,
    @SerializedName("button2Text") val button2Text: String? = null,
    @SerializedName("enabled") val enabled: Int = 0
)
