package com.quatetia.seeplusearn.data.model.remote.drama

import com.google.gson.annotations.SerializedName

/**
 * 套好片首页响应
 */
data class TaoHaoPianHomeResponse(
    @SerializedName("banners") val banners: List<TaoHaoPianBanner> = emptyList(),
    @SerializedName("privatePosterImageUrl") val privatePosterImageUrl: String = ""
)
