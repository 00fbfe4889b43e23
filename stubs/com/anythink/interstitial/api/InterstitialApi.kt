// Stand-in for the TopOn (AnyThink) SDK's interstitial API, com.anythink.interstitial.api, which
// can't be had. Showing a loaded ad reports show and close.
package com.anythink.interstitial.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.ATBaseAd
import com.anythink.core.api.report

interface ATInterstitialExListener {
    fun onInterstitialAdLoaded()
    fun onInterstitialAdLoadFail(adError: AdError?)
    fun onInterstitialAdClicked(entity: ATAdInfo)
    fun onInterstitialAdShow(entity: ATAdInfo)
    fun onInterstitialAdClose(entity: ATAdInfo)
    fun onInterstitialAdVideoStart(entity: ATAdInfo)
    fun onInterstitialAdVideoEnd(entity: ATAdInfo)
    fun onInterstitialAdVideoError(adError: AdError)
    fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean)
    fun onDownloadConfirm(context: Context?, entity: ATAdInfo?, model: ATNetworkConfirmInfo?)
    fun onInterstitialAdReward(entity: ATAdInfo?)
}

class ATInterstitial(context: Context, placementId: String?) : ATBaseAd(placementId) {
    private var listener: ATInterstitialExListener? = null

    fun setAdListener(listener: ATInterstitialExListener) {
        this.listener = listener
    }

    fun load() = slot.load({ listener?.onInterstitialAdLoaded() }, { listener?.onInterstitialAdLoadFail(it) })

    /**
     * The activity is unused and nothing is displayed; close is reported right after show, whereas
     * TopOn shows the ad in that activity and reports close only once the user dismisses it.
     */
    fun show(activity: Activity) {
        val info = slot.show() ?: return
        report {
            listener?.onInterstitialAdShow(info)
            listener?.onInterstitialAdClose(info)
        }
    }
}
