// Stand-in for the TopOn (AnyThink) SDK's splash API, com.anythink.splashad.api, which can't be
// had. A loaded splash shows in the given container and is dismissed.
package com.anythink.splashad.api

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.ATBaseAd
import com.anythink.core.api.adView
import com.anythink.core.api.report

class ATSplashAdExtraInfo

interface ATSplashExListener {
    /** isTimeout: the load finished after the fetch timeout. */
    fun onAdLoaded(isTimeout: Boolean)
    fun onAdLoadTimeout()
    fun onNoAdError(adError: AdError?)
    fun onAdShow(adInfo: ATAdInfo?)
    fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?)
    fun onAdClick(adInfo: ATAdInfo?)
    fun onSplashAdReward(adInfo: ATAdInfo?)
    fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?)
    fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean)
}

/** Loads come back at once here, so the fetch timeout never runs out. */
class ATSplashAd(context: Context, placementId: String?, private val listener: ATSplashExListener, fetchAdTimeout: Int) :
    ATBaseAd(placementId) {
    private var localExtra: Map<String, Any?> = emptyMap()

    fun setLocalExtra(extra: Map<String, Any?>) {
        localExtra = extra
    }

    fun loadAd() = slot.load({ listener.onAdLoaded(false) }, { listener.onNoAdError(it) })

    fun show(activity: Activity, container: ViewGroup?) {
        val info = slot.show() ?: return
        val view = adView(activity, localExtra)
        container?.addView(view)
        // Dismiss follows show at once, where the real splash stays up until it is skipped or
        // times out.
        report {
            listener.onAdShow(info)
            container?.removeView(view)
            listener.onAdDismiss(info, null)
        }
    }
}
