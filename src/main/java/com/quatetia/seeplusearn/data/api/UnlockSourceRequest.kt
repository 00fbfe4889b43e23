/*
 * Request body with one optional sourceId that defaults to null.
 */
package com.quatetia.seeplusearn.data.api

data class UnlockSourceRequest(
    val sourceId: String? = null
)
