/*
 * Describes a heartbeat's pending box; defaults mean missing JSON keys yield an empty id and hint
 * and false claim and double flags.
 */
package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

data class TreasureBoxPendingVO(
    @SerializedName("boxInstanceId")
    val boxInstanceId: String = "",
    @SerializedName("canClaim")
    val canClaim: Boolean = false,
    @SerializedName("canDouble")
    val canDouble: Boolean = false,
    @SerializedName("hintText")
    val hintText: String = ""
)
