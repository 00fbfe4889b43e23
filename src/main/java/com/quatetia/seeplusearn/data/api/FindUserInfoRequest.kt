/*
 * Request body carrying a single non-null ad id for a user info lookup.
 */
package com.quatetia.seeplusearn.data.api

data class FindUserInfoRequest(
    val adId: String
)
