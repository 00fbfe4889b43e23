/*
 * Pairs a phone number with a channel string, and both are required.
 */
package com.quatetia.seeplusearn.data.api

data class CheckByOtherAccountRequest(
    val phoneNumber: String,
    val channel: String
)
