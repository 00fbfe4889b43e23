/*
 * Holds the system update record that Gson reads from JSON; each field except the force-update
 * flag is an optional string, so a missing key leaves null.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * versionCode is kept as text, not a number, and isForceUpdate falls back to false when its key is
 * absent.
 */
data class SystemUpdataData(

    @SerializedName("id") val id: String? = null,
    @SerializedName("versionCode") val versionCode: String? = null,
    @SerializedName("versionName") val versionName: String? = null,
    @SerializedName("apkPath") val apkPath: String? = null,
    @SerializedName("advertiser") val advertiser: String? = null,
    @SerializedName("isForceUpdate") val isForceUpdate: Boolean = false,
    @SerializedName("updateMsg") val updateMsg: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null
)//系统更新信息
