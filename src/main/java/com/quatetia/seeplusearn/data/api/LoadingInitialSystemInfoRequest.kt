/*
 * Request body reporting channel, device brand, device model and app package name as strings.
 */
package com.quatetia.seeplusearn.data.api

data class LoadingInitialSystemInfoRequest(
    val channel: String,
    val deviceBrand: String,
    val deviceModel: String,
    val appPackageName: String,
)
