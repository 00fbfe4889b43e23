/*
 * Carries only a page number and page size, with no filter fields.
 */
package com.quatetia.seeplusearn.data.api

data class PageRequest(
    val pageNo: Int,
    val pageSize: Int
)
