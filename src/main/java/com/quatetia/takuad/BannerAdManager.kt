/*
 * Places a banner ad in a white vertical LinearLayout that is appended to the given container, and
 * starts loading it as soon as the manager is constructed. The wrapper stays GONE until
 * onBannerLoaded makes it visible. SDK show, auto-refresh, click and close events are turned into
 * EcpmInfo and forwarded with the request ID to the optional listener. The placement ID comes from
 * ADManager.sdkConfig, so initAdSdk must have run first.
 */
package com.quatetia.takuad

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.quatetia.takuad.banner.NativeAdCustomRender
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import com.quatetia.seeplusearn.common.utils.LogUtil

class BannerAdManager(
   private val context: Context,
   private val container: ViewGroup,
   private val bannerAdShowListener: BannerAdShowListener?
) {
    private lateinit var mBannerView: ATBannerView

    private val TAG = "BannerAdManager"

    // Hidden until the banner has loaded (onBannerLoaded).
    private val mBannerContainer = LinearLayout(context).apply {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
        orientation = LinearLayout.VERTICAL
    }

    private val adListener = object : ATBannerExListener {
        override fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo?, isSuccess: Boolean) {

        }

        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
        }

        // Each auto-refresh is reported as a new show to the listener.
        override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
            LogUtil.d("onBannerAutoRefreshed>>>p0:$adInfo")
            bannerAdShowListener?.onAdShow(EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo?.requestId)
        }

        override fun onBannerAutoRefreshFail(adError: AdError?) {
            LogUtil.e(TAG, "onBannerAutoRefreshFail:${adError?.fullErrorInfo}")
        }

        override fun onBannerClicked(adInfo: ATAdInfo) {
            bannerAdShowListener?.onAdClick(
                EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo.requestId
            )
        }

        // Only the banner view is detached. The white wrapper stays in the container.
        override fun onBannerClose(adInfo: ATAdInfo) {
            if (mBannerView.parent != null) {
                (mBannerView.parent as ViewGroup).removeView(mBannerView)
            }
            bannerAdShowListener?.onAdClose(
                EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo.requestId
            )
        }

        // Failures are only logged, so the wrapper stays hidden and the listener is not told.
        override fun onBannerFailed(error: AdError?) {
            // 广告加载失败
            LogUtil.e(TAG, "onBannerFailed -> error: ${error?.fullErrorInfo}, code: ${error?.code}")
        }

        override fun onBannerLoaded() {
            // 广告加载完成, 显示

            LogUtil.d(TAG, "onBannerLoaded -> banner load success, showing banner")
            mBannerContainer.visibility = View.VISIBLE
        }

        override fun onBannerShow(adInfo: ATAdInfo) {
            LogUtil.d("onBannerShow>>>p0:$adInfo")
            bannerAdShowListener?.onAdShow(
                EcpmInfo.convertBannerAdEcpmInfo(adInfo), adInfo.requestId
            )
        }

    }

    init {
        mBannerView = ATBannerView(context).apply {
            visibility = View.VISIBLE
            setAdRevenueListener(DefaultAdRevenueListener())
            setAdSourceStatusListener(DefaultAdSourceStatusListener())
            setBannerAdListener(adListener)
            @Suppress("DEPRECATION")
            setNativeAdCustomRender(NativeAdCustomRender(context))
            // 根据实际情况设置 banner 的宽度, 建议使用屏幕等宽
            val bannerWidth = resources.displayMetrics.widthPixels
            ADManager.sdkConfig?.bannerId.let {
                LogUtil.d(TAG, "init banner -> placementId=[$it]")
                setPlacementId(it)
            }
            // Width is the screen width minus 12 dp on each side. On a 1080 px screen at density 3
            // that is 1080 - 2*36 = 1008 px, and the height of 70 dp becomes 210 px.
            val horizontalMargin = this@BannerAdManager.dip2px(12f)
            val localExtra: MutableMap<String, Any> = HashMap()
            localExtra["key_width"] = bannerWidth - horizontalMargin * 2
            localExtra["key_height"] = this@BannerAdManager.dip2px(70f)
            setLocalExtra(localExtra)
        }
        mBannerContainer.addView(
            mBannerView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        container.addView(mBannerContainer)
        // The load request starts inside the constructor, so merely creating the manager fetches
        // an ad.
        mBannerView.loadAd()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 12 dp at density 2.75 gives
     * 33.5, which becomes 33.
     */
    fun dip2px(dipValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * The transId argument carries the ad's requestId from the SDK callback.
     */
    interface BannerAdShowListener: AdStateListener {
        /**
         * 广告展示回调
         */
        fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 广告关闭回调
         */
        fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 广告点击回调
         */
        fun onAdClick(ecpmInfo: EcpmInfo, transId: String?)

    }
}
