/*
 * Request body naming the task key to claim, serialized under the key "taskKey".
 */
package com.quatetia.seeplusearn.data.api

import com.google.gson.annotations.SerializedName

data class ExtraTaskClaimRequest(
    @SerializedName("taskKey")
    val taskKey: String,
)
