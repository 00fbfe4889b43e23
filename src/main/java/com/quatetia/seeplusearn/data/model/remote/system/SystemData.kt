/*
 * Holds system settings that Gson reads from JSON, with each property bound to the key in its
 * SerializedName annotation; SystemInfoData carries one of these under its "system" key.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; keys missing from the
 * JSON then leave the strings null, searchBool false and pressTime 0.
 */
data class SystemData(
    @SerializedName("qq")
    val qq: String? = null,
    @SerializedName("recordNumber")
    val recordNumber: String? = null,
    @SerializedName("artificialUrl")
    val artificialUrl: String? = null,
    @SerializedName("notice")
    val notice: String? = null,
    @SerializedName("specialNote")
    val specialNote: String? = null,
    @SerializedName("official")
    val official: String? = null,
    @SerializedName("youliaoImgNan")
    val youliaoImgNan: String? = null,
    @SerializedName("youliaoImgNv")
    val youliaoImgNv: String? = null,
    @SerializedName("pressBrush")
    val pressBrush: String? = null,
    @SerializedName("pressClick")
    val pressClick: String? = null,
    @SerializedName("pressDeepClick")
    val pressDeepClick: String? = null,
    @SerializedName("searchBool")
    val searchBool: Boolean = false,
    @SerializedName("pressTime")
    val pressTime: Int = 0,
)
