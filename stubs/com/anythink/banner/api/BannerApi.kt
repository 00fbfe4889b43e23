// Stand-in for the TopOn (AnyThink) SDK's banner API, com.anythink.banner.api, which can't be had.
// The banner fills itself with a blank view of the requested size once it has loaded.
package com.anythink.banner.api

import android.content.Context
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNativeAdCustomRender
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.AdSlot
import com.anythink.core.api.adView

interface ATBannerExListener {
    fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo?, isSuccess: Boolean)
    fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?)
    fun onBannerAutoRefreshed(adInfo: ATAdInfo?)
    fun onBannerAutoRefreshFail(adError: AdError?)
    fun onBannerClicked(adInfo: ATAdInfo)
    fun onBannerClose(adInfo: ATAdInfo)
    fun onBannerFailed(adError: AdError?)
    fun onBannerLoaded()
    fun onBannerShow(adInfo: ATAdInfo)
}

class ATBannerView(context: Context) : FrameLayout(context) {
    private val slot = AdSlot(null)
    private var listener: ATBannerExListener? = null
    private var localExtra: Map<String, Any?> = emptyMap()

    fun setPlacementId(placementId: String?) {
        slot.placementId = placementId
    }

    fun setAdRevenueListener(listener: ATAdRevenueListener) {
        slot.revenueListener = listener
    }

    fun setAdSourceStatusListener(listener: ATAdSourceStatusListener) {
        slot.sourceStatusListener = listener
    }

    fun setBannerAdListener(listener: ATBannerExListener) {
        this.listener = listener
    }

    fun setNativeAdCustomRender(render: ATNativeAdCustomRender) {}

    fun setLocalExtra(extra: Map<String, Any?>) {
        localExtra = extra
    }

    /** A loaded banner shows at once in this view. */
    fun loadAd() = slot.load({
        // Here the load ends in one show and no refresh follows, so onBannerAutoRefreshed and
        // onBannerAutoRefreshFail are never called, unlike the SDK, whose banner can refresh
        // itself on a timer.
        listener?.onBannerLoaded()
        slot.show()?.let { info ->
            removeAllViews()
            addView(adView(context, localExtra))
            listener?.onBannerShow(info)
        }
    }, { listener?.onBannerFailed(it) })
}
