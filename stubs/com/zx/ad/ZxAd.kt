// Stand-in for the older ad wrapper com.zx.ad, which can't be had. No ad network stands behind
// it: every ad is served at once when shown, and reported on the main thread with the placement
// id of its format, a request id and a transaction id.
package com.zx.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import java.util.UUID

class ADConfig(
    val appId: String,
    val appKey: String,
    val splashId: String,
    val interstitialId: String,
    val rewardId: String,
    val bannerId: String,
    val feedId: String
)

object ADManager {
    var config: ADConfig? = null
        private set

    fun initMediationAdSdk(context: Context, config: ADConfig, onSuccess: () -> Unit) {
        this.config = config
        onSuccess()
    }
}

class EcpmInfo(
    var placementId: String? = null,
    var adUniqueId: String? = null,
    var networkPlacementId: String? = null,
    var networkId: String? = null,
    var networkName: String? = null,
    var groupId: String? = null,
    var abFlag: String? = null,
    var loadPriority: String? = null,
    var playPriority: String? = null,
    var ecpm: String? = null,
    var currency: String? = null,
    var isHeaderBidding: String? = null,
    var requestId: String? = null,
    var adType: String? = null,
    var networkAdType: String? = null,
    var scene: String? = null,
    var bidType: String? = null,
    var adSourceIndex: String? = null,
    var channelObject: String? = null
)

/**
 * Serves one ad of the placement: [shown] runs on the main thread with its info and transaction
 * id, or [failed] when no placement id is configured.
 */
internal fun serve(placementId: String?, failed: (String) -> Unit = {}, shown: (EcpmInfo, String) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (placementId.isNullOrBlank()) failed("placement id is empty")
        else shown(EcpmInfo(placementId = placementId, requestId = UUID.randomUUID().toString()), UUID.randomUUID().toString())
    }
}

/** Ads are served when shown, so a load has nothing to fetch ahead. */
class InterstitialAdManager private constructor() {
    interface InterstitialAdListener {
        fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdClick(ecpmInfo: EcpmInfo, transId: String?)
        fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?)
        fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?)
    }

    fun load(activity: Activity) {}

    fun show(activity: Activity, listener: InterstitialAdListener) = serve(ADManager.config?.interstitialId) { info, transId ->
        listener.onAdShow(info, transId)
        listener.onAdClose(info, transId)
    }

    companion object {
        val instance by lazy { InterstitialAdManager() }
    }
}

/** Ads are served when shown, so a load has nothing to fetch ahead. */
class RewardAdManager private constructor() {
    interface RewardADShowListener {
        fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdClick(ecpmInfo: EcpmInfo, transId: String?)
        fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?)
        fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?)
        fun onVideoError(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdLoadError(code: Int, msg: String)
        fun onReward(ecpmInfo: EcpmInfo, transId: String?, isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onRewardVerify(
            ecpmInfo: EcpmInfo, transId: String?, rewardVerify: Boolean,
            rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
        )
    }

    fun load(activity: Activity) {}

    fun show(activity: Activity, listener: RewardADShowListener) =
        serve(ADManager.config?.rewardId, { listener.onAdLoadError(-1, it) }) { info, transId ->
            listener.onAdShow(info, transId)
            listener.onVideoComplete(info, transId)
            listener.onReward(info, transId, true, 0, null)
            listener.onAdClose(info, transId)
        }

    companion object {
        val instance by lazy { RewardAdManager() }
    }
}

class SplashAdManager(val splashHeight: Int) {
    interface SplashADLoadStatusListener {
        fun onAdClose(closeType: Int, adsInfo: EcpmInfo)
        fun onAdClick(adsInfo: EcpmInfo)
        fun onLoadFail(errMsg: String)
        fun onLoadSuccess(adsInfo: EcpmInfo)
        fun onShowFail(errMsg: String)
        fun onShowSuccess(adsInfo: EcpmInfo)
    }

    fun show(activity: Activity, container: ViewGroup, listener: SplashADLoadStatusListener) =
        serve(ADManager.config?.splashId, listener::onLoadFail) { info, _ ->
            listener.onLoadSuccess(info)
            listener.onShowSuccess(info)
            listener.onAdClose(0, info)
        }
}
