package com.quatetia.seeplusearn.data.model.remote.video

import com.google.gson.annotations.SerializedName

/**
 * 片尾广告领奖双倍请求
 */
data class EndingRewardDoubleRequest(
    @SerializedName("videoId") val videoId: Long,
    @SerializedName("adUniqueId") val adUniqueId: String
)
