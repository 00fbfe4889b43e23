/*
 * Holds six required string fields of device, channel and advertising details for a login request.
 */
package com.quatetia.seeplusearn.data.api

data class LoginRequest(
    val boxId: String,
    val deviceBrand: String,
    val channel: String,
    val deviceModel: String,
    val adBool: String,
    val adId: String
)
