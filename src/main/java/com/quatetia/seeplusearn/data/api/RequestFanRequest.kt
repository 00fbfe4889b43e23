/*
 * Wraps a single required moviesTitle string as the whole request.
 */
package com.quatetia.seeplusearn.data.api

data class RequestFanRequest(
    val moviesTitle: String
)
