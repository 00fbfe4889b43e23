/*
 * Keeps the last ad configuration passed to setAdConfig and serves each ad id through getters that
 * read it on every access. While no configuration is set, or a field is null, each getter falls
 * back to a built-in default. csjSplashAdId ignores the configuration entirely.
 */
package com.quatetia.seeplusearn.ad

import com.quatetia.seeplusearn.data.model.remote.system.AD

/**
 * 广告配置类
 * 作用：获取云控配置，对象中存在默认值，当获取不到配置时使用默认值
 */
object Config {
    private const val DEFAULT_CSJ_SPLASH_AD_ID = "YOUR_SPLASH_AD_ID"
    private const val DEFAULT_SPLASH_AD_ID = "YOUR_SPLASH_AD_ID"
    private const val DEFAULT_FEED_PLACEMENT_ID = "YOUR_FEED_PLACEMENT_ID"
    private const val DEFAULT_REWARD_PLACEMENT_ID = "YOUR_REWARD_PLACEMENT_ID"
    private const val DEFAULT_INSERT_AD_ID = "YOUR_INSERT_AD_ID"
    private const val DEFAULT_BANNER_AD_ID = "YOUR_BANNER_AD_ID"
    private const val DEFAULT_APP_ID = "YOUR_APP_ID"
    private const val DEFAULT_APP_KEY = "SDK_Setting_YOUR_APP_ID.json"

    /**
     * 广告配置
     */
    private var ad: AD? = null

    /**
     * 开屏广告（固定默认值，不受云控配置影响）
     */
    val csjSplashAdId: String
        get() = DEFAULT_CSJ_SPLASH_AD_ID

    /**
     * banner广告
     */
    val bannerAdId: String
        get() = ad?.bannerId ?: DEFAULT_BANNER_AD_ID

    /**
     * 开屏广告
     */
    val splashAdId: String
        get() = ad?.splashId ?: DEFAULT_SPLASH_AD_ID

    /**
     * 信息流广告
     */
    val feedPlacementID: String
        get() = ad?.feedId ?: DEFAULT_FEED_PLACEMENT_ID

    /**
     * 激励广告
     */
    val rewardPlacementID: String
        get() = ad?.rewardId ?: DEFAULT_REWARD_PLACEMENT_ID

    /**
     * 插屏广告
     */
    val insertAdId: String
        get() = ad?.interstitialId ?: DEFAULT_INSERT_AD_ID

    val appId: String
        get() = ad?.appId ?: DEFAULT_APP_ID

    /**
     * Unlike the other getters, this one also falls back when takuKey is empty; the !! assertions
     * hold because isNullOrEmpty returning false means both ad and takuKey are non-null.
     */
    val appKey: String
        get() = if (ad?.takuKey.isNullOrEmpty()) DEFAULT_APP_KEY else ad!!.takuKey!!

    /**
     * 是否有激励广告
     * 说明：现在借用激励广告的id来作为激励广告的开关，这个switch来自于ad这个对象
     */
    fun hasRewardAd(): Boolean {
        // False when no configuration is set or when rewardId is null or empty.
        return !ad?.rewardId.isNullOrEmpty()
    }

    /**
     * 设置广告配置
     */
    fun setAdConfig(ad: AD) {
        // Replaces the whole object with no merge, so a field that is null in the new config
        // reverts to its default.
        Config.ad = ad
    }
}
