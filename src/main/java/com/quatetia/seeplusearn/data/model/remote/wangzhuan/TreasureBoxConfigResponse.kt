package com.quatetia.seeplusearn.data.model.remote.wangzhuan

import com.google.gson.annotations.SerializedName

/** 挂机宝箱配置 */
data class TreasureBoxConfigResponse(
    @SerializedName("roundDurationSec")
    val roundDurationSec: Int = 0,
    @SerializedName("smallBoxCountBeforeBig")
    val smallBoxCountBeforeBig: Int = 0
)
