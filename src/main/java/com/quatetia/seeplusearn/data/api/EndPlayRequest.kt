/*
 * Request body sent when play ends: a record id plus source fields, all non-null strings.
 */
package com.quatetia.seeplusearn.data.api

data class EndPlayRequest(
    val recordsId: String,
    val sourceTitle: String,
    val sourceId: String,
    val sourceUrl: String,
    val sourceImg: String,
    val sourceIndex: String,
    val sourceEisodese: String
)
