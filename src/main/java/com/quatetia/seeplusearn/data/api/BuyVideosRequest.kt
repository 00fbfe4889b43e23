/*
 * Wraps one non-null url string as an immutable value with generated equality.
 */
package com.quatetia.seeplusearn.data.api

data class BuyVideosRequest(
    val url: String,
)
