package adlistener

import adinfo.AdEcpmInfo
import android.os.Bundle

/**
 * The app-level ad listeners that app.ads.AdManager hands to its bridge. Every event carries the
 * ad's info (null when the SDK gave none) and the transaction id of that show.
 */
interface AdCallback {
    fun onAdInitSuccess()
    fun onAdInitFail(errorCode: Int, errorMsg: String?)
}

/**
 * Banner and feed listeners take the same three events, each with the ad's info and transaction
 * id.
 */
interface BannerAdListener {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
}

interface FeedAdListener {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
}

interface InterstitialAdListener {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?)
    /** A show that was waiting for its ad to load: the load failed. */
    fun onAdLoadError(errorCode: Int, errorMsg: String) {}
}

/** The reward video listener. */
interface InterstitialListener {
    fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?)
    fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?)
    /**
     * Has no default body, unlike InterstitialAdListener's, so every reward listener must handle a
     * failed load.
     */
    fun onAdLoadError(errorCode: Int, errorMsg: String)
    fun onReward(adEcpmInfo: AdEcpmInfo?, transId: String?, isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
}

/**
 * Splash events carry no transaction id, unlike the other listeners.
 */
interface SplashAdListener2 {
    fun onAdClick(adsInfo: AdEcpmInfo?)
    fun onAdClose(closeType: Int, adsInfo: AdEcpmInfo?)
    fun onLoadSuccess(adsInfo: AdEcpmInfo?)
    /**
     * Load and show failures bring only a message, with no error code.
     */
    fun onLoadFail(errMsg: String)
    fun onShowSuccess(adsInfo: AdEcpmInfo?)
    fun onShowFail(errMsg: String)
}
