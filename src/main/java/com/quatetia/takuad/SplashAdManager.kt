/*
 * Creates a new splash ad on every show, sized to the full screen width and the height given to
 * the constructor, and loads it with a 5000 ms timeout. Load, timeout and no-fill results go to
 * the caller's SplashADLoadStatusListener. A load that succeeds in time is shown at once into the
 * stored container, on the UI thread of the weakly held activity. Show, click and dismiss events
 * are passed on with ecpm info from EcpmInfo.convertSplashAdEcpmInfo. Each show replaces the
 * activity, container, listener and current ad, and callbacks read these fields when they fire, so
 * they use the latest ones.
 */
package com.quatetia.takuad

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import com.quatetia.seeplusearn.common.utils.LogUtil
import java.lang.ref.WeakReference

/**
 * 开屏广告加载封装类
 */
class SplashAdManager(
    val splashHeight: Int,
) {
    private val TAG = "SplashAdManager"
    /**
     * Replaced on each show; onAdLoaded checks readiness and shows through this field, so it acts
     * on the most recent ad.
     */
    private var atSplashAd: ATSplashAd? = null

    // 当前Activity的弱引用
    private var mActivity: WeakReference<Activity>? = null
    /**
     * Held strongly until the next show replaces it, because onAdLoaded needs it as the view the
     * ad is shown into.
     */
    private var mContainer: ViewGroup? = null

    // 当前广告状态的回调监听
    private var mSplashADLoadStatusListener: SplashADLoadStatusListener? = null

    /**
     * 展示开屏广告
     */
    fun show(
        activity: Activity,
        container: ViewGroup,
        splashADLoadStatusListener: SplashADLoadStatusListener,
    ) {
        this.mActivity = WeakReference(activity)
        this.mContainer = container
        this.mSplashADLoadStatusListener = splashADLoadStatusListener

        // Only the orientation is read from this configuration.
        val mConfiguration = activity.getApplication().getResources().getConfiguration(); //获取设置的配置信息
        val mDisplayMetrics = activity.getApplication().getResources().getDisplayMetrics(); //获取屏幕信息
        //广告宽高：宽为屏幕宽度，高为构造时传入的高度
        val adWidth: Int
        val adHeight: Int
        //横纵屏判断
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            adWidth = mDisplayMetrics.widthPixels
            adHeight = splashHeight
        } else { //竖屏
            adWidth = mDisplayMetrics.widthPixels
            adHeight = splashHeight
        }
        //step1:创建ATSplashAd实例对象
        //参数: Application上下文、广告位id、状态监听、请求超时时间
        val ad = ATSplashAd(
            activity.getApplication(), ADManager.sdkConfig?.splashId,
            splashAdListener, 5000 //超时时间：5000毫秒
        )
        //设置开屏广告的宽高
        val extraMap: MutableMap<String, Any?> = HashMap()
        // The width comes from widthPixels, so splashHeight is taken as a pixel value as well.
        extraMap["key_width"] = adWidth
        extraMap["key_height"] = adHeight
        ad.setLocalExtra(extraMap)

        //step2:设置广告源状态监听与收益监听
        ad.setAdSourceStatusListener(DefaultAdSourceStatusListener())
        ad.setAdRevenueListener(DefaultAdRevenueListener())

        // Assigned before loadAd(), so that a load reported at once (a cached ad) finds it.
        atSplashAd = ad
        //step3:开始请求开屏广告
        ad.loadAd()
    }

    private val splashAdListener = object : ATSplashExListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            // A load that finished after the timeout has already been reported as a failure.
            if (isTimeout) return
            // The load reports no ad info yet, only the placement that was filled.
            mSplashADLoadStatusListener?.loadSuccess(EcpmInfo(placementId = ADManager.sdkConfig?.splashId, adType = AdType.SPLASH.id))
            //广告加载成功，展示广告
            if (atSplashAd != null && atSplashAd!!.isAdReady) {
                // If the activity has already been collected, the loaded ad is not shown and the
                // caller hears nothing after loadSuccess.
                mActivity?.get()?.let { activity ->
                    //在UI线程展示开屏广告
                    activity.runOnUiThread {
                        atSplashAd?.show(
                            activity, mContainer
                        )
                    }
                }
            }
        }

        // Fires when the 5000 ms passed in show run out; the caller gets the fixed message
        // "timeout".
        override fun onAdLoadTimeout() {
            mSplashADLoadStatusListener?.loadFail("timeout")
        }

        override fun onNoAdError(adError: AdError?) {
            // Falls back to "no ad" when the SDK passes no error object.
            mSplashADLoadStatusListener?.loadFail(adError?.fullErrorInfo ?: "no ad")
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            mSplashADLoadStatusListener?.showSuccess(EcpmInfo.convertSplashAdEcpmInfo(adInfo))
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
            LogUtil.d("onAdDismiss>>>>po:${adInfo}")
            // The close type is always 0 here, and the dismiss extra info is not passed on.
            mSplashADLoadStatusListener?.adClose(
                0, EcpmInfo.convertSplashAdEcpmInfo(adInfo)
            )
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            LogUtil.d("onAdClick>>>>po:${adInfo}")
            mSplashADLoadStatusListener?.clickAd(EcpmInfo.convertSplashAdEcpmInfo(adInfo))
        }

        override fun onSplashAdReward(adInfo: ATAdInfo?) {

        }

        override fun onDownloadConfirm(
            context: Context?,
            adInfo: ATAdInfo?,
            networkConfirmInfo: ATNetworkConfirmInfo?
        ) {

        }


        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {

        }
    }

    /**
     * 开屏广告状态回调类
     */
    interface SplashADLoadStatusListener {
        /**
         * 开屏广告加载成功
         *
         * @param adsInfo 收益信息
         */
        fun loadSuccess(adsInfo: EcpmInfo)

        /**
         * 开屏广告点击
         *
         * @param adsInfo 收益信息
         */
        fun clickAd(adsInfo: EcpmInfo)

        /**
         * 开屏广告显示失败
         *
         * @param errMsg 错误信息
         */
        fun showFail(errMsg: String)

        /**
         * 开屏广告展示成功
         *
         * @param adsInfo 收益信息
         */
        fun showSuccess(adsInfo: EcpmInfo)

        /**
         * 开屏广告加载失败
         *
         * @param errMsg 错误信息
         */
        fun loadFail(errMsg: String)

        /**
         * 开屏广告关闭
         *
         * @param closeType 关闭方式
         * @param adsInfo   收益信息
         */
        fun adClose(closeType: Int, adsInfo: EcpmInfo)
    }
}
