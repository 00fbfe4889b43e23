/*
 * Holds one task row's display data; status is one of the three string constants and defaults to
 * unfinished.
 */
package com.quatetia.seeplusearn.ui.adapter

data class WangZhuanTask(
    val taskKey: String,
    val title: String,
    val reward: String,
    val progress: String,
    val iconRes: Int,
    val status: String = STATUS_UNFINISHED
) {
    companion object {
        const val STATUS_UNFINISHED = "UNFINISHED"
        const val STATUS_CLAIMABLE = "CLAIMABLE"
        const val STATUS_HIDDEN = "HIDDEN"
    }
}
