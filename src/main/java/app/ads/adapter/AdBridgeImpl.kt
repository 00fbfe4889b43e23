/*
 * Adapts the com.zx.ad SDK to AdBridge by handing every call to an SDK manager. An anonymous SDK
 * listener relays each SDK callback to the app listener method of the same name. Every EcpmInfo is
 * passed through EcpmInfoMapper.toAdInfo before it is relayed, while transaction ids, codes, flags
 * and messages pass through unchanged. The class keeps no fields of its own. Interstitial and
 * reward calls use the shared instance managers, so load and show for those types reach the same
 * manager object, while banner, feed and splash calls build a new manager each time.
 */
package app.ads.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.zx.ad.ADConfig
import com.zx.ad.ADManager
import com.zx.ad.EcpmInfo
import com.zx.ad.InterstitialAdManager
import com.zx.ad.RewardAdManager
import com.zx.ad.SplashAdManager
import com.zx.ad.banner.BannerAdShowListener
import com.zx.ad.banner.BannerManager
import com.zx.ad.feed.FeedAdGlobalManager
import com.zx.ad.feed.FeedAdManager
import com.zx.ad.feed.FeedAdShowListener
import adconfig.AdConfig
import adlistener.AdCallback
import adlistener.BannerAdListener
import adlistener.FeedAdListener
import adlistener.InterstitialAdListener
import adlistener.InterstitialListener as RewardAdListener
import adlistener.SplashAdListener2 as SplashAdListener

/**
 * ================================================================================================
 *  AD BRIDGE IMPL
 * ================================================================================================
 * 基于 com.zx.ad SDK 的 AdBridge 实现：
 * 广告操作委托给 SDK 的各个管理器，并将 SDK 回调转换为应用层监听器回调。
 * ================================================================================================
 */
class AdBridgeImpl : AdBridge {

    /**
     * The seven sdkSettings values are passed to ADConfig by position, in this order: app id, app
     * key, then the splash, interstitial, reward, banner and feed placement ids.
     */
    override fun initSdk(context: Context, config: AdConfig, callback: AdCallback) {
        val coreConfig = ADConfig(
            config.sdkSettings.appId,
            config.sdkSettings.appKey,
            config.sdkSettings.splashPlacementId,
            config.sdkSettings.interstitialPlacementId,
            config.sdkSettings.rewardPlacementId,
            config.sdkSettings.bannerPlacementId,
            config.sdkSettings.feedPlacementId
        )

        // Only exceptions thrown during the initMediationAdSdk call itself are caught here;
        // success is reported only from the completion lambda.
        try {
            ADManager.initMediationAdSdk(context, coreConfig) { callback.onAdInitSuccess() }
        } catch (e: Exception) {
            // The code -1 marks an exception thrown synchronously, and the message is null when
            // the exception carries none.
            callback.onAdInitFail(-1, e.message)
        }
    }

    override fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener) {
        // Each override converts the SDK EcpmInfo and forwards it, together with the possibly null
        // transId, to the matching listener method.
        InterstitialAdManager.instance.show(activity, object : InterstitialAdManager.InterstitialAdListener {
            override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClose(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdShow(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClick(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onSkippedVideo(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onVideoComplete(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
        })
    }

    /**
     * The load takes no listener, so this bridge reports nothing about the load itself.
     */
    override fun loadInterstitialAd(activity: Activity) {
        InterstitialAdManager.instance.load(activity)
    }

    override fun showGlobalFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener) {
        // Calls the FeedAdGlobalManager object directly, unlike showFeedAd, which creates a new
        // FeedAdManager on every call.
        FeedAdGlobalManager.show(activity, container, object : FeedAdShowListener {
            override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClick(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdShow(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClose(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
        })
    }

    override fun showBanner(activity: Activity, container: ViewGroup, listener: BannerAdListener) {
        // The BannerManager is built with the container and the relay listener and is not stored,
        // so the bridge holds no handle to it after this call returns.
        BannerManager(activity, container, object : BannerAdShowListener {
            override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClick(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClose(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdShow(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
        })
    }

    override fun showRewardAd(activity: Activity, listener: RewardAdListener, showCustomExt: String?) {
        // Uses the same RewardAdManager.instance that loadRewardAd loads into.
        RewardAdManager.instance.show(activity, object : RewardAdManager.RewardADShowListener {
            override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClose(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }

            // Load errors carry only a code and a message, with no EcpmInfo, so they are forwarded
            // without mapping.
            override fun onAdLoadError(code: Int, msg: String) {
                listener.onAdLoadError(code, msg)
            }

            override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdShow(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }

            override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClick(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }

            // The reward flag, the reward type and the optional extra Bundle pass through as
            // received; only EcpmInfo is converted.
            override fun onReward(ecpmInfo: EcpmInfo, transId: String?, isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                listener.onReward(EcpmInfoMapper.toAdInfo(ecpmInfo), transId, isRewardValid, rewardType, extraInfo)
            }

            override fun onRewardVerify(
                ecpmInfo: EcpmInfo, transId: String?, rewardVerify: Boolean,
                rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
            ) {
            }

            override fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onSkippedVideo(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }

            override fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onVideoComplete(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }

            override fun onVideoError(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onVideoError(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
        })
    }

    override fun loadRewardAd(activity: Activity) {
        RewardAdManager.instance.load(activity)
    }

    /**
     * A new FeedAdManager is made on each call and is not kept.
     */
    override fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener) {
        FeedAdManager(activity, container, object : FeedAdShowListener {
            override fun onAdClick(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClick(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdShow(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdShow(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
            override fun onAdClose(ecpmInfo: EcpmInfo, transId: String?) {
                listener.onAdClose(EcpmInfoMapper.toAdInfo(ecpmInfo), transId)
            }
        })
    }

    override fun showSplashAd(activity: Activity, container: ViewGroup, splashHeight: Int, listener: SplashAdListener) {
        // A new SplashAdManager is made per call with splashHeight. Its callbacks carry no
        // transId, so the app listener receives closeType or an error message plus the mapped
        // info.
        SplashAdManager(splashHeight).show(activity, container, object : SplashAdManager.SplashADLoadStatusListener {
            override fun onAdClose(closeType: Int, adsInfo: EcpmInfo) {
                listener.onAdClose(closeType, EcpmInfoMapper.toAdInfo(adsInfo))
            }

            override fun onAdClick(adsInfo: EcpmInfo) {
                listener.onAdClick(EcpmInfoMapper.toAdInfo(adsInfo))
            }

            // Both failure callbacks, this one and onShowFail, carry only a message string and
            // relay it unchanged.
            override fun onLoadFail(errMsg: String) {
                listener.onLoadFail(errMsg)
            }

            override fun onLoadSuccess(adsInfo: EcpmInfo) {
                listener.onLoadSuccess(EcpmInfoMapper.toAdInfo(adsInfo))
            }

            override fun onShowFail(errMsg: String) {
                listener.onShowFail(errMsg)
            }

            override fun onShowSuccess(adsInfo: EcpmInfo) {
                listener.onShowSuccess(EcpmInfoMapper.toAdInfo(adsInfo))
            }
        })
    }
}
