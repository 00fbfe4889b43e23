/*
 * Implements AdBridge on top of the takuad SDK. initSdk builds an SdkConfig from the app's
 * settings and starts ADManager. Each load or show method then hands the Activity or container to
 * the matching SDK manager. The private listener classes at the bottom receive SDK callbacks,
 * convert each EcpmInfo through toAdInfo, and forward the event to the app's own listener type. No
 * state is kept between calls, and the managers built by the show methods are not stored.
 */
package app.ads.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.quatetia.takuad.ADManager
import com.quatetia.takuad.BannerAdManager
import com.quatetia.takuad.EcpmInfo
import com.quatetia.takuad.FeedAdManager
import com.quatetia.takuad.GlobalFeedManager
import com.quatetia.takuad.IntersAdManager
import com.quatetia.takuad.RewardAdManager
import com.quatetia.takuad.SplashAdManager
import com.quatetia.takuad.config.SdkConfig
import adconfig.AdConfig
import adlistener.AdCallback
import adlistener.BannerAdListener
import adlistener.FeedAdListener
import adlistener.InterstitialAdListener
import adlistener.InterstitialListener
import adlistener.SplashAdListener2

class InterstitialAdapter : AdBridge {

    override fun initSdk(context: Context, config: AdConfig, callback: AdCallback) {
        // Named, as SdkConfig's parameter order differs from the settings'.
        val takuadConfig = SdkConfig(
            appId = config.sdkSettings.appId,
            appKey = config.sdkSettings.appKey,
            splashId = config.sdkSettings.splashPlacementId,
            rewardId = config.sdkSettings.rewardPlacementId,
            insertId = config.sdkSettings.interstitialPlacementId,
            feedId = config.sdkSettings.feedPlacementId,
            bannerId = config.sdkSettings.bannerPlacementId,
        )

        // The SdkConfig carries one placement id per ad format, so later load and show calls pass
        // no placement id of their own.
        ADManager.initAdSdk(context, takuadConfig)
        // Success is signalled once initAdSdk returns, and this method calls no other AdCallback
        // method.
        callback.onAdInitSuccess()
    }

    override fun loadInterstitialAd(activity: Activity) {
        IntersAdManager.load(activity)
    }

    override fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener) {
        // A new wrapper is built on every show, so each shown ad reports to the listener passed
        // for that call.
        IntersAdManager.show(activity, InterstitialListenerAdapter(listener))
    }

    override fun showBanner(activity: Activity, container: ViewGroup, listener: BannerAdListener) {
        // The banner manager is created with the container and a wrapped listener, but the
        // instance is not kept here.
        BannerAdManager(activity, container, BannerListenerAdapter(listener))
    }

    override fun showRewardAd(activity: Activity, listener: InterstitialListener, showCustomExt: String?) {
        // showCustomExt is passed through unchanged and may be null.
        RewardAdManager.show(activity, RewardListenerAdapter(listener), showCustomExt)
    }

    override fun loadRewardAd(activity: Activity) {
        RewardAdManager.load(activity)
    }

    override fun showSplashAd(
        activity: Activity,
        container: ViewGroup,
        splashHeight: Int,
        listener: SplashAdListener2
    ) {
        // A new SplashAdManager is built per call, with the height given to its constructor rather
        // than to show.
        SplashAdManager(splashHeight).show(activity, container, SplashListenerAdapter(listener))
    }

    override fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener) {
        FeedAdManager(activity, container, FeedListenerAdapter(listener))
    }

    /**
     * The activity is not passed on; GlobalFeedManager receives only the container and the
     * listener.
     */
    override fun showGlobalFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener) {
        GlobalFeedManager.showAd(container, GlobalFeedListenerAdapter(listener))
    }

    /**
     * The SDK's onAdVideoBarClick maps to the app's onAdClick. Load errors carry only a code and a
     * message, with no EcpmInfo to convert.
     */
    private class InterstitialListenerAdapter(private val listener: InterstitialAdListener) : IntersAdManager.InterstitialAdListener {
        override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClose(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdShow(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdVideoBarClick(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClick(toAdInfo(ecpmInfo), transId)
        }

        override fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onVideoComplete(toAdInfo(ecpmInfo), transId)
        }

        override fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onSkippedVideo(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdLoadError(errorCode: Int, errorMsg: String) {
            listener.onAdLoadError(errorCode, errorMsg)
        }
    }

    /**
     * Bridges reward-video events to the app's InterstitialListener, which also has onVideoError
     * and onReward, two events the plain interstitial listener does not receive.
     */
    private class RewardListenerAdapter(private val listener: InterstitialListener) : RewardAdManager.RewardADShowListener {
        override fun onRewardVerify(
            ecpmInfo: EcpmInfo,
            transId: String?,
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
            // Rewards are forwarded from onRewardArrived only
        }

        override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClose(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdShow(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdVideoBarClick(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClick(toAdInfo(ecpmInfo), transId)
        }

        override fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onVideoComplete(toAdInfo(ecpmInfo), transId)
        }

        override fun onVideoError(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onVideoError(toAdInfo(ecpmInfo), transId)
        }


        override fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onSkippedVideo(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdLoadError(code: Int, message: String) {
            listener.onAdLoadError(code, message)
        }

        override fun onRewardArrived(
            ecpmInfo: EcpmInfo,
            transId: String?,
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        ) {
            // Only isRewardValid, rewardType and extraInfo reach the app, while the rewardAmount
            // and rewardName seen in onRewardVerify are never forwarded.
            listener.onReward(
                toAdInfo(ecpmInfo),
                transId,
                isRewardValid,
                rewardType,
                extraInfo
            )
        }
    }

    /**
     * The banner listener receives only click, close and show events, so banner failures have no
     * route to the app here.
     */
    private class BannerListenerAdapter(private val listener: BannerAdListener) : BannerAdManager.BannerAdShowListener {
        override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClick(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClose(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdShow(toAdInfo(ecpmInfo), transId)
        }
    }

    private class SplashListenerAdapter(private val listener: SplashAdListener2) : SplashAdManager.SplashADLoadStatusListener {
        /**
         * The SDK's closeType is dropped, and the app's listener is always given 0.
         */
        override fun adClose(closeType: Int, ecpmInfo: EcpmInfo) {
            listener.onAdClose(0, toAdInfo(ecpmInfo))
        }

        override fun clickAd(ecpmInfo: EcpmInfo) {
            listener.onAdClick(toAdInfo(ecpmInfo))
        }

        /**
         * Load and show failures pass only the message string, since no EcpmInfo comes with them.
         */
        override fun loadFail(errorMsg: String) {
            listener.onLoadFail(errorMsg)
        }

        override fun loadSuccess(ecpmInfo: EcpmInfo) {
            listener.onLoadSuccess(toAdInfo(ecpmInfo))
        }

        override fun showFail(errorMsg: String) {
            listener.onShowFail(errorMsg)
        }

        override fun showSuccess(ecpmInfo: EcpmInfo) {
            listener.onShowSuccess(toAdInfo(ecpmInfo))
        }
    }

    /**
     * The SDK's onClose is renamed to the app's onAdClose, and the other two events keep their
     * names.
     */
    private class FeedListenerAdapter(private val listener: FeedAdListener) : FeedAdManager.FeedAdShowListener {
        override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClick(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdShow(toAdInfo(ecpmInfo), transId)
        }

        override fun onClose(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClose(toAdInfo(ecpmInfo), transId)
        }
    }

    /**
     * Implements the same FeedAdManager listener interface as FeedListenerAdapter with an
     * identical mapping, yet it is handed to GlobalFeedManager instead.
     */
    private class GlobalFeedListenerAdapter(private val listener: FeedAdListener) : FeedAdManager.FeedAdShowListener {
        override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClick(toAdInfo(ecpmInfo), transId)
        }

        override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdShow(toAdInfo(ecpmInfo), transId)
        }

        /**
         * As in the feed adapter, the SDK's onClose becomes the app's onAdClose.
         */
        override fun onClose(ecpmInfo: EcpmInfo, transId: String?) {
            listener.onAdClose(toAdInfo(ecpmInfo), transId)
        }
    }
}
