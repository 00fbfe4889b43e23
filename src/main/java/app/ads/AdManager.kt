/*
 * Keeps one process-wide ad adapter, chosen by platform, and forwards lifecycle preloads and
 * banner, feed, interstitial, reward and splash requests to it. init must run first: it records
 * the platform, builds the matching adapter, stores it and then asks it to start its SDK with the
 * given config and callback. Each forwarding method fetches that same stored adapter through
 * requireAdapter, so all of them fail fast before init and follow the newest adapter after a
 * repeated init.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.adapter.AdBridge
import app.ads.adapter.AdBridgeImpl
import app.ads.adapter.InterstitialAdapter
import adconfig.AdConfig
import adconfig.AdPlatform
import adlistener.AdCallback
import adlistener.BannerAdListener
import adlistener.FeedAdListener
import adlistener.InterstitialAdListener
import adlistener.InterstitialListener
import adlistener.SplashAdListener2

/**
 * Holds one adapter at a time. Calling init again replaces both adType and the adapter.
 */
object AdManager {

    /**
     * Only init changes this. It stays null until the first init and then holds the last platform
     * passed in.
     */
    var adType: AdPlatform? = null
        private set

    private var adapter:AdBridge?=null

    val isInitialized: Boolean
        get() = adapter != null

    fun init(context: Context,adType: AdPlatform,config: AdConfig,callback: AdCallback) {
        this.adType=adType
        // The when is exhaustive over the platform type: the Reward case gets AdBridgeImpl and any
        // Kind instance gets InterstitialAdapter.
        val adapter: AdBridge = when(adType){
            AdPlatform.Reward-> AdBridgeImpl()
            is AdPlatform.Kind-> InterstitialAdapter()
        }
        // The adapter is stored before initSdk runs. From this point isInitialized is true and
        // calls stop throwing, even while the SDK is still starting or if initSdk throws.
        this.adapter=adapter
        adapter.initSdk(context,config,callback)
    }

    /**
     * Every public ad call goes through here, so each one throws IllegalStateException until init
     * has run.
     */
    fun requireAdapter(): AdBridge {
        return adapter
            ?: throw IllegalStateException(
                "AdManager not initialized. Please call init() first."
            )
    }

    /**
     * Loads are started from lifecycle hooks, so these must only be called after init.
     */
    fun onResume(activity: Activity)
    {
        requireAdapter().loadInterstitialAd(activity)
    }


    fun onPause(activity: Activity)
    {
        requireAdapter().loadRewardAd(activity)
    }


    fun showBanner(activity: Activity, container: ViewGroup, listener: BannerAdListener) {
        requireAdapter().showBanner(activity, container, listener)
    }

    fun showFeed(
        activity: Activity,
        container: ViewGroup,
        listener: FeedAdListener
    ) {
        requireAdapter().showFeedAd(activity, container, listener)
    }

    fun loadFeed(activity: Activity, container: ViewGroup, listener: FeedAdListener) {
        requireAdapter().showGlobalFeedAd(activity, container, listener)
    }

    fun showInterstitial(
        activity: Activity,
        listener: InterstitialListener,
        showCustomExt: String? = null
    ) {
        requireAdapter().showRewardAd(activity, listener, showCustomExt)
    }

    fun showReward(
        activity: Activity,
        listener: InterstitialAdListener
    ) {
        requireAdapter().showInterstitialAd(activity, listener)
    }

    fun showSplash(
        activity: Activity,
        container: ViewGroup,
        splashHeight: Int,
        listener: SplashAdListener2
    ) {
        requireAdapter().showSplashAd(activity, container, splashHeight, listener)
    }


}
