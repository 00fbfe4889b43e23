/*
 * Holds one history entry's id, cover URL, title and subtitle as immutable strings.
 */
package com.quatetia.seeplusearn.data.model.local

data class HistoryRecord(
    val id: String,
    val coverUrl: String,
    val title: String,
    val subTitle: String
) {
}
