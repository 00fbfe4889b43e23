/*
 * Carries a page number and page size plus four string filters for a filtered listing.
 */
package com.quatetia.seeplusearn.data.api

data class PageFilteringResourcesRequest(
    val pageNo: Int,
    val pageSize: Int,
    val dongman: String,
    val classTitle: String,
    val address: String,
    val year: String
)
