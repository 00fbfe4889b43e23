/*
 * Gson maps these two login flags from JSON, and either flag missing from the response reads as
 * false.
 */
package com.quatetia.seeplusearn.data.model.remote.user

import com.google.gson.annotations.SerializedName

data class LoginValidAndUmidData(
    @SerializedName("valid") val valid: Boolean = false,
    @SerializedName("isInitUmid") val isInitUmid: Boolean = false,
)
