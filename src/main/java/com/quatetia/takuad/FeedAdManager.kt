/*
 * Loads one native feed ad as soon as the manager is built, and half a second after the load
 * finishes puts `atNativeView` into the given container and renders the ad there. The constructor
 * creates the `ATNative` with a load callback, passes size hints, fires the request and gives
 * `atNativeView` layout params that match the container type. The load callback posts `showAd` on
 * `mainHandler`. `showAd` takes the loaded ad, releases any earlier one and routes impression,
 * click and close events to `feedAdShowListener`. It then renders the ad into `atNativeView`.
 * Pressing the ad's close button notifies the listener and then empties and hides the container.
 */
package com.quatetia.takuad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.takuad.util.mainHandler

/**
 * `context` supplies the screen density and width, and `container` is cleared and refilled by
 * `showAd`. `feedAdShowListener` may be null, in which case ad events are dropped.
 */
class FeedAdManager(
    private val context: Context,
    private val container: ViewGroup,
    private val feedAdShowListener: FeedAdShowListener?
) {
    private val TAG = "FeedAdManager"
    
    /**
     * Assigned once in `init` before the request is made, so it is a `val` with no initializer.
     */
    private val mATNative: ATNative
    /**
     * The ad currently shown. `showAd` destroys it before replacing it, and `destroyAd` destroys
     * it when the ad is closed.
     */
    private var mNativeAd: NativeAd? = null
    
    // 暴露给外部的 atNativeView
    val atNativeView = ATNativeView(context)

    /**
     * Each callback gets an `EcpmInfo` converted from the SDK's `ATAdInfo`, plus that info's
     * `requestId` as `transId`.
     */
    interface FeedAdShowListener : AdStateListener {
        fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)
        fun onAdClick(ecpmInfo: EcpmInfo, transId: String?)
        fun onClose(ecpmInfo: EcpmInfo, transId: String?)
    }

    private val mNativeAdEventListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            LogUtil.d(TAG + ":onNativeAdLoaded>>>")
            // The callback only schedules the display. The ad is fetched from `mATNative` inside
            // `showAd`, so nothing changes in the UI until the delayed post runs on
            // `mainHandler`'s thread.
            mainHandler.postDelayed({
                // 延迟 500ms 后展示广告
                showAd()
            }, 500L)
        }

        // Failure is only logged. The container keeps its current children and visibility, the
        // listener is not told, and no retry is made.
        override fun onNativeAdLoadFail(adError: AdError?) {
            LogUtil.d(TAG + ":onNativeAdLoadFail>>>" + adError?.code + "; " + adError?.fullErrorInfo)
        }
    }

    init {
        // 1. 初始化 ATNative
        mATNative = ATNative(context, ADManager.sdkConfig?.feedId, mNativeAdEventListener)
        // Set before `makeAdRequest` below, so it is in place for this manager's only request.
        mATNative.setAdSourceStatusListener(DefaultAdSourceStatusListener())

        // 2. 配置请求尺寸参数：container 尚无宽度时使用屏幕宽度
        val initWidth = if (container.width > 0) container.width else
            context.applicationContext.resources.displayMetrics.widthPixels
        
        // For example, at density 2.75 `dip2px(110f)` gives (302.5 + 0.5).toInt() = 303 px.
        val initHeight = dip2px(110f) // 默认高度

        // These entries reach the SDK through `setLocalExtra` before `makeAdRequest`. `key_width`
        // and `key_height` carry the size computed above, and the other two are passed as written.
        val localExtra = mutableMapOf<String, Any>()
        localExtra["key_width"] = initWidth
        localExtra["key_height"] = initHeight
        localExtra["tt_image_height"] = 0
        localExtra["gdtad_height"] = -2

        mATNative.setLocalExtra(localExtra)
        
        // 3. 立即请求广告
        mATNative.makeAdRequest()

        // 4. 设置 AtNativeView 的基础属性
        atNativeView.layoutParams = when (container) {
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        
        // atNativeView 在广告加载完成后于 showAd 中添加到 container
    }

    /**
     * Called only from the close-button callback. `removeAllViews` also detaches `atNativeView`,
     * and `GONE` frees the space the ad took.
     */
    private fun destroyAd() {
        mNativeAd?.destory()
        container.removeAllViews()
        container.visibility = View.GONE
    }

    /**
     * A new config with the same two fixed strings is built on every call and passed to
     * `getNativeAd`.
     */
    private fun getATShowConfig(): ATShowConfig {
        return ATShowConfig.Builder().apply {
            scenarioId("NATIVE_AD_SCENARIO")
            showCustomExt("NATIVE_AD_SHOW_CUSTOM_EXT")
        }.build()
    }

    // 展示已加载的广告
    private fun showAd() {
        LogUtil.d(TAG + ":showAd>>>")
        // Clearing first keeps `atNativeView` from being added twice and drops whatever the
        // container held. The container becomes visible before it is known whether an ad is
        // available.
        container.removeAllViews()
        container.addView(atNativeView)
        container.visibility = View.VISIBLE
        // A null result ends `showAd` here, leaving an empty `atNativeView` visible in the
        // container.
        val nativeAd = mATNative.getNativeAd(getATShowConfig())
        if (nativeAd != null) {
            if (mNativeAd != null) {
                // The previous ad is destroyed before its reference is overwritten, so only one
                // `NativeAd` is held at a time.
                mNativeAd?.destory()
            }
            mNativeAd = nativeAd
            mNativeAd?.setVideoMute(true)
            mNativeAd?.setAdRevenueListener(DefaultAdRevenueListener())
            // Only impression and click reach the listener. The video, deeplink and reward
            // callbacks are empty.
            mNativeAd?.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(
                    nativeAdView: ATNativeAdView?,
                    entity: ATAdInfo
                ) {
                    feedAdShowListener?.onAdShow(EcpmInfo.convertNativeAdEcpmInfo(entity), entity.requestId)
                }

                override fun onAdClicked(
                    nativeAdView: ATNativeAdView?,
                    entity: ATAdInfo
                ) {
                    feedAdShowListener?.onAdClick(EcpmInfo.convertNativeAdEcpmInfo(entity), entity.requestId)
                }

                override fun onAdVideoStart(nativeAdView: ATNativeAdView?) {
                }
                override fun onAdVideoEnd(nativeAdView: ATNativeAdView?) {
                }
                override fun onAdVideoProgress(nativeAdView: ATNativeAdView?, progress: Int) {
                }
                override fun onDeeplinkCallback(nativeAdView: ATNativeAdView?, adInfo: ATAdInfo?, isSuccess: Boolean) {
                }
                override fun onAdActReward(adInfo: ATAdInfo?, rewardAmount: Int) {
                }
                override fun onAdActRewardSuccess(adInfo: ATAdInfo?) {
                }
            })
            mNativeAd?.setDislikeCallbackListener(object: ATNativeDislikeListener(){
                override fun onAdCloseButtonClick(
                    nativeAdView: ATNativeAdView?,
                    entity: ATAdInfo
                ) {
                    // The listener is told before `destroyAd` runs, so it sees the close while the
                    // ad view is still in the container.
                    feedAdShowListener?.onClose(EcpmInfo.convertNativeAdEcpmInfo(entity), entity.requestId)
                    destroyAd()
                }
            })
            try {
                if (mNativeAd != null) {
                    // Express ads are first rendered into `atNativeView` with `renderAdContainer`.
                    // `prepare` is then called for every ad, express or not.
                    if (mNativeAd!!.isNativeExpress) {
                        // 模板渲染
                        mNativeAd?.renderAdContainer(atNativeView, null)
                    }
                    mNativeAd?.prepare(atNativeView, null)
                }
            } catch (e: Exception) {
                // A render failure is logged only. The container stays visible, and the listener
                // gets no callback.
                e.printStackTrace()
                LogUtil.e(TAG + ":renderError>>>" + e.message)
            }
        }
    }

    /** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */
    fun dip2px(dpValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before `toInt` rounds to the nearest pixel. For example, 110 dp at density
        // 3.0 gives 330.5, which truncates to 330.
        return (dpValue * scale + 0.5f).toInt()
    }
}
