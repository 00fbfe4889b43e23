/*
 * Declares the ad operations the app relies on: starting the SDK, loading ads, and showing splash,
 * interstitial, reward, banner and feed ads. Each showing call takes an app-level listener that
 * receives the results. Implementations translate these calls to a concrete ad SDK, so callers
 * depend only on this contract and the listener types.
 */
package app.ads.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import adconfig.AdConfig
import adlistener.AdCallback
import adlistener.BannerAdListener
import adlistener.FeedAdListener
import adlistener.InterstitialAdListener
import adlistener.InterstitialListener as RewardAdListener
import adlistener.SplashAdListener2 as SplashAdListener

/**
 * ================================================================================================
 *  AD BRIDGE INTERFACE
 * ================================================================================================
 * 广告 SDK 操作的抽象接口：初始化、加载与展示各类广告，并通过监听器回调结果。
 * ================================================================================================
 */
interface AdBridge {

    /**
     * Both success and failure arrive through callback, not through a return value.
     */
    fun initSdk(context: Context, config: AdConfig, callback: AdCallback)

    fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener)
    fun showGlobalFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener)
    fun showBanner(activity: Activity, container: ViewGroup, listener: BannerAdListener)

    fun loadRewardAd(activity: Activity)
    /**
     * showCustomExt defaults to null, so callers may leave it out.
     */
    fun showRewardAd(activity: Activity, listener: RewardAdListener, showCustomExt: String? = null)

    fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener)
    fun showSplashAd(activity: Activity, container: ViewGroup, splashHeight: Int, listener: SplashAdListener)

    fun loadInterstitialAd(activity: Activity)
}
