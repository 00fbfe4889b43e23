/*
 * Request body pairing a title with its selected title, both non-null strings.
 */
package com.quatetia.seeplusearn.data.api

data class FilterCriteriaRequest(
    val title: String,
    val selectTitle: String,
)
