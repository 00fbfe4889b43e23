// Stand-in for the TopOn (AnyThink) SDK's core API, com.anythink.core.api, which can't be had.
// No ad network stands behind it: an ad object with a placement id loads at once (reported on the
// main thread, as the SDK reports), and showing it reports the ad's states with its ids.
package com.anythink.core.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams
import java.util.UUID

/** With no network behind the stand-in there is nothing to set up. */
object ATSDK {
    fun setLocalStrategyAssetPath(context: Context, path: String) {}
    fun setNetworkLogDebug(debug: Boolean) {}
    fun setPersonalizedAdStatus(status: Int) {}
    fun init(context: Context, appId: String?, appKey: String?) {}
    fun start() {}
}

/** What the SDK tells about one shown ad. */
data class ATAdInfo(
    val networkPlacementId: String? = null,
    val requestId: String? = null,
    val showId: String? = null,
    val scenarioId: String? = null,
    val networkName: String? = null,
    val networkFirmId: Int = 0,
    val segmentId: Int = 0,
    val abTestId: Int = 0,
    val ecpm: Double = 0.0,
    val isHeaderBiddingAdsource: Int = 0
)

class AdError(val code: String, val desc: String) {
    val fullErrorInfo: String get() = "code:$code, desc:$desc"
    override fun toString() = fullErrorInfo
}

class ATShowConfig private constructor(val scenarioId: String?, val showCustomExt: String?) {
    class Builder {
        private var scenarioId: String? = null
        private var showCustomExt: String? = null
        fun scenarioId(id: String) = apply { scenarioId = id }
        fun showCustomExt(ext: String) = apply { showCustomExt = ext }
        fun build() = ATShowConfig(scenarioId, showCustomExt)
    }
}

class ATNetworkConfirmInfo

class ATNativeAdInfo

interface ATAdRevenueListener {
    fun onAdRevenuePaid(adInfo: ATAdInfo?)
}

interface ATAdSourceStatusListener {
    fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?)
    fun onAdSourceBiddingFilled(adInfo: ATAdInfo?)
    fun onAdSourceBiddingFail(adInfo: ATAdInfo?, chargeError: AdError?)
    fun onAdSourceAttempt(adInfo: ATAdInfo?)
    fun onAdSourceLoadFilled(adInfo: ATAdInfo?)
    fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?)
}

interface ATNativeAdCustomRender {
    fun getMediationViewFromNativeAd(mixNativeAd: ATNativeAdInfo?, atAdInfo: ATAdInfo?): View?
}

/** Runs an SDK report on the main thread, after the call that caused it has returned. */
internal fun report(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post(action)
}

/** The state of one stand-in ad object: its placement and the one ad it holds ready. */
internal class AdSlot(var placementId: String?) {
    var revenueListener: ATAdRevenueListener? = null
    var sourceStatusListener: ATAdSourceStatusListener? = null
    private var requestId: String? = null

    val isReady: Boolean get() = requestId != null

    /** A placement id is needed to fill a request; each fill gets its own request id. */
    fun load(loaded: () -> Unit, failed: (AdError) -> Unit) = report {
        if (placementId.isNullOrBlank()) {
            val error = AdError("4001", "placement id is empty")
            sourceStatusListener?.onAdSourceLoadFail(null, error)
            failed(error)
        } else {
            requestId = UUID.randomUUID().toString()
            sourceStatusListener?.onAdSourceLoadFilled(null)
            loaded()
        }
    }

    /** Hands the ready ad out once, with a fresh show id; null when none is ready. */
    fun show(scenarioId: String? = null): ATAdInfo? {
        val id = requestId ?: return null
        requestId = null
        return ATAdInfo(placementId, id, UUID.randomUUID().toString(), scenarioId).also {
            revenueListener?.onAdRevenuePaid(it)
        }
    }
}

/** What the stand-in's interstitial, reward and splash ads share: their slot and its listeners. */
abstract class ATBaseAd internal constructor(placementId: String?) {
    internal val slot = AdSlot(placementId)

    val isAdReady: Boolean get() = slot.isReady

    fun setAdRevenueListener(listener: ATAdRevenueListener) {
        slot.revenueListener = listener
    }

    fun setAdSourceStatusListener(listener: ATAdSourceStatusListener) {
        slot.sourceStatusListener = listener
    }
}

/** A blank view of the size a request asked for (key_width/key_height), standing for the ad. */
internal fun adView(context: Context, extra: Map<String, Any?>): View = View(context).apply {
    layoutParams = LayoutParams(
        extra["key_width"] as? Int ?: LayoutParams.MATCH_PARENT,
        extra["key_height"] as? Int ?: LayoutParams.WRAP_CONTENT
    )
}
