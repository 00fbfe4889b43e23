/*
 * Wraps a single required adUniqueId string as the whole request.
 */
package com.quatetia.seeplusearn.data.api

data class RedPacketGrabRequest(
    val adUniqueId: String
)
