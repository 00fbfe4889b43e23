/*
 * Holds six string fields describing a source item, compared and copied by value.
 */
package com.quatetia.seeplusearn.data.api

data class AddCollectRequest(
    val sourceId: String,
    val sourceUrl: String,
    val sourceTitle: String,
    val sourceImg: String,
    val sourceIndex: String,
    val sourceEisodese: String
) {
}
