// Stand-in for the TopOn (AnyThink) SDK's reward video API, com.anythink.rewardvideo.api, which
// can't be had. Showing a loaded ad plays it through: show, end, reward, close.
package com.anythink.rewardvideo.api

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.core.api.ATBaseAd
import com.anythink.core.api.report

interface ATRewardVideoExListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdFailed(adError: AdError?)
    fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo)
    fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo)
    fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo)
    fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo)
    fun onRewardedVideoAdClosed(adInfo: ATAdInfo)
    fun onReward(adInfo: ATAdInfo)
    fun onRewardFailed(adInfo: ATAdInfo?)
    fun onRewardedVideoAdAgainPlayStart(adInfo: ATAdInfo?)
    fun onRewardedVideoAdAgainPlayEnd(adInfo: ATAdInfo?)
    fun onRewardedVideoAdAgainPlayFailed(adError: AdError?, adInfo: ATAdInfo?)
    fun onRewardedVideoAdAgainPlayClicked(adInfo: ATAdInfo?)
    fun onAgainReward(adInfo: ATAdInfo?)
    fun onAgainRewardFailed(adInfo: ATAdInfo?)
    fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?)
    fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean)
}

class ATRewardVideoAd(context: Context, placementId: String?) : ATBaseAd(placementId) {
    private var listener: ATRewardVideoExListener? = null

    fun setAdListener(listener: ATRewardVideoExListener) {
        this.listener = listener
    }

    fun load() = slot.load({ listener?.onRewardedVideoAdLoaded() }, { listener?.onRewardedVideoAdFailed(it) })

    fun show(activity: Activity) = show(activity, null)

    /**
     * The activity is unused and no video plays; all four reports come at once, while TopOn shows
     * the video full-screen in that activity and reports the end, reward and close as the user
     * watches and dismisses it.
     */
    fun show(activity: Activity, showConfig: ATShowConfig?) {
        val info = slot.show(showConfig?.scenarioId) ?: return
        report {
            listener?.onRewardedVideoAdPlayStart(info)
            listener?.onRewardedVideoAdPlayEnd(info)
            listener?.onReward(info)
            listener?.onRewardedVideoAdClosed(info)
        }
    }
}
