/*
 * Holds one interstitial ad for the whole process and shows it on request, waiting for a load when
 * nothing is ready. `load` creates the `ATInterstitial` once, with the application context and the
 * shared `adListener`, then loads. `show` either shows a ready ad immediately, or sets
 * `showAdAfterLoad`, starts a 5-second timeout and loads. `adListener` shows the ad when a load
 * completes while the flag is still set, and forwards ad events to the listener from the most
 * recent `show`. `showAdAfterLoad`, `mActivity` and `mInterstitialAdListener` are shared by all
 * callers and overwritten by each `show`.
 */
package com.quatetia.takuad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import java.lang.ref.WeakReference

// 插屏广告全局只缓存一个，展示后会自动加载下一个
object IntersAdManager {
    
    private val TAG = "IntersAdManager"

    /**
     * The ad object lives in a static field. It is built from the application context, not the
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private var mInterstitialAd: ATInterstitial? = null
    /**
     * Weak, so a waiting show does not keep an activity alive. The load callback checks both for
     * null and for `isFinishing` before showing.
     */
    private var mActivity: WeakReference<Activity>? = null
    private var mInterstitialAdListener: InterstitialAdListener? = null
    /**
     * Set only by `show` when no ad is ready. It is cleared by the load callback, a load failure,
     * the show callback or the timeout.
     */
    private var showAdAfterLoad = false
    /**
     * For example, if a load finishes 6 s after `show`, the flag has already been cleared. The ad
     * is not shown then, but stays ready for the next `show`.
     */
    private const val SHOW_AFTER_LOAD_TIMEOUT = 5000L
    /**
     * Posts to the main looper, so the timeout clears the flag on the main thread.
     */
    private val showTimeoutHandler = Handler(Looper.getMainLooper())

    /**
     * `onAdLoadError` is only raised for a load that a `show` was waiting on.
     */
    interface InterstitialAdListener : AdStateListener {
        fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)
        fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?)
        fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdVideoBarClick(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdLoadError(errorCode: Int, errorMsg: String)
    }

    private fun cancelShowTimeout() {
        // The null token removes every pending callback. Only the timeout is ever posted to this
        // handler.
        showTimeoutHandler.removeCallbacksAndMessages(null)
    }

    private fun scheduleShowTimeout() {
        // Cancelling first leaves at most one timeout pending, measured from the latest `show`.
        cancelShowTimeout()
        showTimeoutHandler.postDelayed({
            showAdAfterLoad = false
        }, SHOW_AFTER_LOAD_TIMEOUT)
    }

    fun load(activity: Activity) {
        // Built once, and later calls reuse the same object and listener. A call to `load` while
        // an ad is already loaded just asks the SDK to load again.
        if (mInterstitialAd == null) {
            mInterstitialAd = ATInterstitial(activity.applicationContext, ADManager.sdkConfig?.insertId)
            mInterstitialAd?.setAdRevenueListener(DefaultAdRevenueListener())
            mInterstitialAd?.setAdSourceStatusListener(DefaultAdSourceStatusListener())
            mInterstitialAd?.setAdListener(adListener)
        }
        mInterstitialAd?.load()
    }

    fun show(activity: Activity, interstitialAdListener: InterstitialAdListener) {
        mActivity = WeakReference(activity)
        mInterstitialAdListener = interstitialAdListener

        // Covers a `show` before any `load`. The ad is created and loaded, then shown from the
        // load callback.
        if (mInterstitialAd == null) {
            showAdAfterLoad = true
            scheduleShowTimeout()
            load(activity)
            return
        }

        mInterstitialAd?.let { ad ->
            if (ad.isAdReady) {
                ad.show(activity)
            } else {
                showAdAfterLoad = true
                scheduleShowTimeout()
                // The listener and activity saved above are what the load callback uses when this
                // load finishes.
                ad.load()
            }
        }
    }

    private val adListener = object : ATInterstitialExListener {
        override fun onInterstitialAdLoaded() {
            // Preloads, including the one started after each show, finish here without showing
            // anything.
            if (!showAdAfterLoad) {
                return
            }
            showAdAfterLoad = false
            cancelShowTimeout()

            val activity = mActivity?.get()
            val interstitialAd = mInterstitialAd
            // The ad is shown only if the activity is still alive, not finishing, and the ad
            // reports ready. Otherwise the ad stays cached.
            if (activity != null && !activity.isFinishing &&
                interstitialAd != null && interstitialAd.isAdReady
            ) {
                interstitialAd.show(activity)
            }
        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
            // Only a show waiting for this load hears of the failure; a failed preload stays silent.
            if (showAdAfterLoad) {
                // A numeric code string such as "3001" becomes 3001. A non-numeric or missing code
                // becomes -1, and a missing description becomes an empty string.
                mInterstitialAdListener?.onAdLoadError(adError?.code?.toIntOrNull() ?: -1, adError?.desc ?: "")
            }
            showAdAfterLoad = false
            cancelShowTimeout()
        }

        override fun onInterstitialAdClicked(entity: ATAdInfo) {
            // A click is reported through `onAdVideoBarClick`.
            mInterstitialAdListener?.onAdVideoBarClick(EcpmInfo.convertIntersAdEcpmInfo(entity), entity.requestId)
        }

        override fun onInterstitialAdShow(entity: ATAdInfo) {
            // Clearing the flag here stops the reload below from triggering a second automatic
            // show.
            showAdAfterLoad = false
            cancelShowTimeout()
            mInterstitialAdListener?.onAdShow(EcpmInfo.convertIntersAdEcpmInfo(entity), entity.requestId)
            // Starts loading the next ad as soon as this one is displayed, so a later `show`
            // usually finds it ready.
            mInterstitialAd?.load()
        }

        override fun onInterstitialAdClose(entity: ATAdInfo) {
            mInterstitialAdListener?.onAdClose(EcpmInfo.convertIntersAdEcpmInfo(entity), entity.requestId)
        }

        override fun onInterstitialAdVideoStart(entity: ATAdInfo) {

        }

        override fun onInterstitialAdVideoEnd(entity: ATAdInfo) {
            // The end of the video is reported to the listener as `onVideoComplete`.
            mInterstitialAdListener?.onVideoComplete(EcpmInfo.convertIntersAdEcpmInfo(entity), entity.requestId)
        }

        override fun onInterstitialAdVideoError(adError: AdError) {

        }

        override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {

        }

        override fun onDownloadConfirm(context: Context?, entity: ATAdInfo?, model: ATNetworkConfirmInfo?) {

        }

        override fun onInterstitialAdReward(entity: ATAdInfo?) {
        }
    }
}
