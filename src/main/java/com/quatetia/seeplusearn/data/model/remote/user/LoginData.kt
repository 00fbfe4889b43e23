/*
 * Gson maps the login response onto these fields by their serialized names, and any field absent
 * from the JSON keeps its empty or false default.
 */
package com.quatetia.seeplusearn.data.model.remote.user

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("token") val token: String = "",
    @SerializedName("riskStatus") val riskStatus: String = "",
    @SerializedName("riskId") val riskId: String = "",
    @SerializedName("umInit") val umInit: Boolean = false,
)
