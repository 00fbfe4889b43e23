/*
 * Holds per-user-type ad settings that Gson reads from JSON. Most ad switches are private strings,
 * read only through derived Boolean properties that compare them with fixed codes. Interval,
 * page-list and position settings are exposed as parsed. Missing keys fall back to null, zero or
 * empty lists.
 */
package com.quatetia.seeplusearn.data.model.remote.system

import com.google.gson.annotations.SerializedName

/**
 * The "on" code differs by switch: splash, banner, feed, reward and chapter count as enabled only
 * when the value is "0". antiAddictionAd stays a raw string with no check here.
 */
data class UserAdConfigs(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userType")
    val userType: String? = null,
    @SerializedName("splashAd")
    private val splashAd: String? = null,
    @SerializedName("bannerAd")
    private val bannerAd: String? = null,
    @SerializedName("feedAd")
    private val feedAd: String? = null,
    @SerializedName("rewardAd")
    private val rewardAd: String? = null,
    @SerializedName("chapterAd")
    private val chapterAd: String? = null,
    @SerializedName("antiAddictionAd")
    val antiAddictionAd: String? = null,
    @SerializedName("globalInterstitialAd")
    private val globalInterstitialAd: String? = null,
    @SerializedName("globalInterstitialInterval")
    val globalInterstitialInterval: Long = 0L,
    @SerializedName("pageInterstitialAd")
    private val pageInterstitialAd: String? = null,
    @SerializedName("pageInterstitialInterval")
    val pageInterstitialInterval: Long = 0L,
    @SerializedName("pageInterstitialPages")
    val pageInterstitialPages: List<PageInterstitialPages> = emptyList(),
    @SerializedName("interstitialPositionConfig")
    val interstitialPositionConfig: List<InterstitialPositionConfig> = emptyList(),
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("cycleDays")
    val cycleDays: Int? = 0,
    @SerializedName("cycleRounds")
    val cycleRounds: Int? = 0
) {
    //开屏
    val splashAdEnabled: Boolean get() = splashAd == "0"

    //reward 视频广告开关
    val rewardAdEnabled: Boolean get() = rewardAd == "0"

    //章节广告开关
    val chapterAdEnabled: Boolean get() = chapterAd == "0"

    //banner广告开关
    val bannerAdEnabled: Boolean get() = bannerAd == "0"

    //信息流广告开关
    val feedAdEnabled: Boolean get() = feedAd == "0"

    //插屏广告开关，"1" 表示开启
    val globalInterstitialAdEnabled: Boolean get() = globalInterstitialAd == "1"

    /**
     * Like the global interstitial flag, this is enabled only for "1", so null or "0" reads as
     * disabled.
     */
    val pageInterstitialAdEnabled: Boolean get() = pageInterstitialAd == "1"

}
