// Stand-in for the TopOn (AnyThink) SDK's native API, com.anythink.nativead.api, which can't be
// had. A native ad renders as a blank view of the requested size and reports its impression once
// prepared in its view.
package com.anythink.nativead.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.core.api.AdSlot
import com.anythink.core.api.adView
import com.anythink.core.api.report

interface ATNativeAdView

class ATNativeView(context: Context) : FrameLayout(context), ATNativeAdView

interface ATNativeNetworkListener {
    fun onNativeAdLoaded()
    fun onNativeAdLoadFail(adError: AdError?)
}

interface ATNativeEventExListener {
    fun onAdImpressed(nativeAdView: ATNativeAdView?, entity: ATAdInfo)
    fun onAdClicked(nativeAdView: ATNativeAdView?, entity: ATAdInfo)
    fun onAdVideoStart(nativeAdView: ATNativeAdView?)
    fun onAdVideoEnd(nativeAdView: ATNativeAdView?)
    fun onAdVideoProgress(nativeAdView: ATNativeAdView?, progress: Int)
    fun onDeeplinkCallback(nativeAdView: ATNativeAdView?, adInfo: ATAdInfo?, isSuccess: Boolean)
    fun onAdActReward(adInfo: ATAdInfo?, rewardAmount: Int)
    fun onAdActRewardSuccess(adInfo: ATAdInfo?)
}

abstract class ATNativeDislikeListener {
    abstract fun onAdCloseButtonClick(nativeAdView: ATNativeAdView?, entity: ATAdInfo)
}

class ATNative(private val context: Context, placementId: String?, private val listener: ATNativeNetworkListener) {
    private val slot = AdSlot(placementId)
    private var localExtra: Map<String, Any?> = emptyMap()

    fun setAdSourceStatusListener(listener: ATAdSourceStatusListener) {
        slot.sourceStatusListener = listener
    }

    fun setLocalExtra(extra: Map<String, Any?>) {
        localExtra = extra
    }

    fun makeAdRequest() = slot.load({ listener.onNativeAdLoaded() }, { listener.onNativeAdLoadFail(it) })

    fun getNativeAd(showConfig: ATShowConfig): NativeAd? =
        slot.show(showConfig.scenarioId)?.let { NativeAd(it, adView(context, localExtra)) }
}

/** A template ("express") ad: renderAdContainer puts it in the view, prepare shows it there. */
class NativeAd internal constructor(private val info: ATAdInfo, private val view: View) {
    private var eventListener: ATNativeEventExListener? = null
    private var revenueListener: ATAdRevenueListener? = null

    /**
     * Fixed to true in this stub; in TopOn it tells whether the ad is a template ad or one the app
     * must render itself.
     */
    val isNativeExpress: Boolean get() = true

    fun setVideoMute(mute: Boolean) {}

    fun setAdRevenueListener(listener: ATAdRevenueListener) {
        revenueListener = listener
    }

    fun setNativeEventListener(listener: ATNativeEventExListener) {
        eventListener = listener
    }

    /**
     * The listener is dropped, so onAdCloseButtonClick never fires here, while TopOn calls it when
     * the user taps the ad's close button; setVideoMute above likewise does nothing.
     */
    fun setDislikeCallbackListener(listener: ATNativeDislikeListener) {}

    fun renderAdContainer(nativeView: ATNativeView?, selfRenderView: View?) {
        (view.parent as? ViewGroup)?.removeView(view)
        nativeView?.addView(view)
    }

    fun prepare(nativeView: ATNativeView?, prepareInfo: Any?) {
        if (nativeView == null || view.parent !== nativeView) return
        report {
            revenueListener?.onAdRevenuePaid(info)
            eventListener?.onAdImpressed(nativeView, info)
        }
    }

    fun destory() {
        eventListener = null
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
