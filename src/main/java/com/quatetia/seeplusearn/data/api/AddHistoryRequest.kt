/*
 * Holds one history entry's IDs, episode position, cover and video metadata as an immutable value
 * with generated equals and copy.
 */
package com.quatetia.seeplusearn.data.api

/**
 * All sixteen fields are non-null with no defaults, so callers must supply every value.
 */
data class AddHistoryRequest(
    val groupId: Long,
    val dramaId: Long,
    val title: String,
    val index: Int,
    val status: Int,
    val total: Int,
    val coverImage: String,
    val videoWidth: Int,
    val videoHeight: Int,
    val videoDuration: Int,
    val videoSize: Long,
    val scriptAuthor: String,
    val scriptName: String,
    val type: String,
    val desc: String,
    val unlockIndex: Int,
)
