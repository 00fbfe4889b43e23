/*
 * Holds a single required recordsId string as an immutable, value-compared object.
 */
package com.quatetia.seeplusearn.data.api

data class CloseAppRequest(
    val recordsId: String
)
