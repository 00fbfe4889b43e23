package com.quatetia.seeplusearn.data.model.remote

import com.google.gson.annotations.SerializedName

/**
 * 广告数据 model。
 */
data class AdData(
    @SerializedName("numberOfAds") var numberOfAds: Int = 0,
    @SerializedName("imageOfAds") val imageOfAds: String? = null,
    @SerializedName("openScreenImage") val openScreenImage: String? = null,
    @SerializedName("imageJson") val imageJson: List<String>? = emptyList(),
    @SerializedName("progressImageJson") val progressImageJson: List<String>? = emptyList(),
    @SerializedName("isMinor") val isMinor: String? = null,
    @SerializedName("statusType") var statusType: String? = null,
    @SerializedName("titleOfAds") val titleOfAds: String? = null,
    @SerializedName("configName") val configName: String? = null,
    @SerializedName("buttonCooldown") val buttonCooldown: Long = 0,
    @SerializedName("combineInterstitial") val combineInterstitial: String? = null,
    @SerializedName("isFallback") val isFallback: String? = null,
    @SerializedName("buttonSettings") var buttonSettings: List<AdButtonBean>? = emptyList()
)
