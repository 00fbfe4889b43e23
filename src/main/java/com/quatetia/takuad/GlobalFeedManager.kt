/*
 * Runs one process-wide native feed ad pipeline, so an ad can be preloaded before any screen asks
 * for it and then shown in whichever container asks next. `load` computes size hints, reuses a
 * single `ATNativeView` and a single `ATNative`, and fires a request. `showAd` either serves a
 * cached ad at once (case A) and requests another, or marks the container with `tag = true` and
 * calls `load`. In the second case `onNativeAdLoaded` calls `showAd` again when the ad arrives.
 * `containerRef` and `feedAdShowListener` are overwritten by every `showAd`, so the load callback
 * and `destroyAd` act for the most recent caller.
 */
package com.quatetia.takuad

import android.annotation.SuppressLint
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
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object GlobalFeedManager {
    internal val TAG = "GlobalFeedManager"

    /**
     * Null until the first `load`, after which the same instance serves every later request.
     */
    private var mATNative: ATNative? = null
    /**
     * Created from the context passed to the first `load` and reused for every container
     * afterwards.
     */
    private var atNativeView: ATNativeView? = null
    /**
     * The ad currently displayed. It is replaced, and the old one destroyed, on each case-A
     * `showAd`.
     */
    private var mNativeAd: NativeAd? = null

    /**
     * A weak reference, so the singleton does not keep a finished screen's views alive. Once the
     * view is collected, `load` falls back to the screen width and `onNativeAdLoaded` shows
     * nothing.
     */
    internal var containerRef: WeakReference<ViewGroup>? = null
    /**
     * Read by `onNativeAdLoaded` to pass the latest caller's listener back into `showAd`.
     */
    internal var feedAdShowListener: FeedAdManager.FeedAdShowListener? = null

    /**
     * Called from the close-button callback. It clears and hides whichever container
     * `containerRef` holds at that moment, which is the latest one passed to `showAd`.
     */
    internal fun destroyAd() {
        mNativeAd?.destory()

        containerRef?.get()?.removeAllViews()
        containerRef?.get()?.visibility = View.GONE
    }

    private fun getATShowConfig(): ATShowConfig {
        return ATShowConfig.Builder().apply {
            scenarioId("NATIVE_AD_SCENARIO")
            showCustomExt("NATIVE_AD_SHOW_CUSTOM_EXT")
        }.build()
    }

    /**
     * Rounds to the nearest pixel. For example, 110 dp at density 2.75 gives (302.5 + 0.5).toInt()
     * = 303.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun load(context: Context) {
        // Null before any `showAd`, or after the container has been garbage-collected.
        val targetView = containerRef?.get()
        // 1. 配置尺寸参数：没有 container 时使用屏幕宽度
        val initWidth = if (targetView != null  && targetView.width > 0) targetView.width else
            context.applicationContext.resources.displayMetrics.widthPixels

        val initHeight = dip2px(context, 110f) // 默认一个初始高度

        val localExtra = mutableMapOf<String, Any>()
        localExtra["key_width"] = initWidth
        localExtra["key_height"] = initHeight
        localExtra["tt_image_height"] = 0
        localExtra["gdtad_height"] = -2

        // 2. 设置 View 的 LayoutParams
        val layoutParams = when {
            (targetView is RelativeLayout)  -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (targetView is FrameLayout) -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        if (atNativeView == null) {
            atNativeView = ATNativeView(context)
        }
        // 复用 View：如果之前创建过，可以直接更新 LayoutParams
        atNativeView?.layoutParams = layoutParams

        // 3. 初始化 ATNative
        if (mATNative == null) {
            mATNative = ATNative(context, ADManager.sdkConfig?.feedId, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    LogUtil.d(TAG + ":onNativeAdLoaded>>>")
                    // 容器正在等待广告时直接展示
                    val container = containerRef?.get()
                    // Only case B of `showAd` sets the tag to true, and `showAd` resets it to
                    // false at once. A load that finishes for a preload therefore stays cached
                    // until the next `showAd`. A container waiting in case B gets `showAd` called
                    // again, which now takes case A.
                    if (container != null && container.tag == true) {
                        showAd(container, feedAdShowListener)
                    }
                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    LogUtil.d(TAG + ":onNativeAdLoadFail>>>" + adError?.code + "; " + adError?.fullErrorInfo)
                }
            })
            mATNative?.setAdSourceStatusListener(DefaultAdSourceStatusListener())
        }

        // Refreshed on every `load`, so the requested width follows the current container.
        mATNative?.setLocalExtra(localExtra)

        // 4. 发起预加载请求
        mATNative?.makeAdRequest()
    }

    /**
     * Callers pass the target container, and the listener that will receive this ad's events.
     */
    fun showAd(container: ViewGroup, feedAdShowListener: FeedAdManager.FeedAdShowListener?) {
        LogUtil.e(TAG + ":showAd>>>")

        // 更新回调
        this.feedAdShowListener = feedAdShowListener

        // Clearing the previous container detaches `atNativeView` from it before it is added to
        // the new one. If the same container is passed again, it is cleared too.
        containerRef?.get()?.removeAllViews()
        containerRef = WeakReference(container)
        // Reset here, so a load that arrives later does not show again unless case B sets the tag
        // once more.
        containerRef?.get()?.tag = false

        // 尝试从预缓存池中直接获取
        val nativeAd = mATNative?.getNativeAd(getATShowConfig())
        if (nativeAd != null) {
            // A new request is made right after taking the cached ad, so the next showAd can be
            // served from the cache. In case B, load makes the request.
            mATNative?.makeAdRequest()
            // === 情况A：预加载成功，立即展示 ===
            container.addView(atNativeView)
            container.visibility = View.VISIBLE

            // 释放旧的广告对象资源 (如果存在)
            mNativeAd?.destory()
            mNativeAd = nativeAd
            mNativeAd?.setVideoMute(true)
            mNativeAd?.setAdRevenueListener(DefaultAdRevenueListener())
            // These callbacks capture this call's `feedAdShowListener` parameter, not the field.
            // An ad's events keep going to the listener given when it was shown, even if a later
            // `showAd` changes the field.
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
            mNativeAd?.setDislikeCallbackListener(
                object : ATNativeDislikeListener() {
                    override fun onAdCloseButtonClick(
                        nativeAdView: ATNativeAdView?,
                        entity: ATAdInfo
                    ) {
                        feedAdShowListener?.onClose(EcpmInfo.convertNativeAdEcpmInfo(entity), entity.requestId)
                        // `destroyAd` acts on `containerRef`, which may point to a newer container
                        // than the one this ad was shown in.
                        destroyAd()
                    }
                }
            )
            try {
                if (mNativeAd != null) {
                    if (mNativeAd!!.isNativeExpress) {
                        // 模板渲染
                        mNativeAd?.renderAdContainer(atNativeView, null)
                    }
                    mNativeAd?.prepare(atNativeView, null)
                }
            } catch (e: Exception) {
                // Errors from rendering or preparing are logged only, and the container stays
                // visible with `atNativeView` added.
                e.printStackTrace()
                LogUtil.e(TAG + ":renderError>>>" + e.message)
            }
        } else {
            // === 情况B：无预加载，实时获取广告 ===
            // 标记容器等待广告，并发起新请求
            container.tag = true
            // `load` takes the container's context. After the first load, that context is used
            // only for the density and screen-width lookups.
            load(container.context)
        }
    }
}
