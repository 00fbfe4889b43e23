/*
 * Request body holding the source URL of the favorite to delete.
 */
package com.quatetia.seeplusearn.data.api

data class DeleteFavoritesRequest(
    val sourceUrl: String,
)
