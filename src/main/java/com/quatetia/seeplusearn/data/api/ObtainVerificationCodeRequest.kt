/*
 * Pairs a device identifier with a phone number for a verification-code request.
 */
package com.quatetia.seeplusearn.data.api

data class ObtainVerificationCodeRequest(

    val deviceId: String,
    val phoneNumber: String
)
