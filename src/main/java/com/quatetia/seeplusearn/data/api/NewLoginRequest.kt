/*
 * Holds login fields where boxId, oaid and umiId default to empty strings and loginType defaults
 * to 0, so callers may omit them.
 */
package com.quatetia.seeplusearn.data.api

data class NewLoginRequest(
    val boxId: String = "",
    val oaid: String? = "",
    val umiId: String? = "",
    val loginType: Int = 0,
    val deviceBrand: String,
    val channel: String,
    val deviceModel: String,
    val adBool: String,
    val adId: String,
    val versionId: Int
)
