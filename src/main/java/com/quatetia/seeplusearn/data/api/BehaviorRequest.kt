/*
 * Bundles nine required string fields describing one user action, sent as the body of
 * BehaviorApiService.behaviorAdd.
 */
package com.quatetia.seeplusearn.data.api

data class BehaviorRequest(
    val triggerPoint: String,
    val behaviorModule: String,
    val behaviorType: String,
    val behaviorTarget: String,
    val behaviorTargetType: String,
    val contentName: String,
    val contentDetail: String,
    val referer: String,
    val behaviorDetail: String
)
