/*
 * Wraps one shared rewarded-video ad that is created once by load with the reward placement from
 * ADManager.sdkConfig and later only reloaded. show either plays a ready ad or starts a load and
 * sets showAdAfterLoad, so the load callback plays the ad on the activity held in a weak
 * reference. adListener turns SDK events into RewardADShowListener calls, and uses isRewarded
 * (reset on each show) to decide at close whether the user skipped. Each play start begins a new
 * load, so the next show usually finds a cached ad.
 */
package com.quatetia.takuad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.quatetia.takuad.listener.DefaultAdRevenueListener
import com.quatetia.takuad.listener.DefaultAdSourceStatusListener
import com.quatetia.seeplusearn.common.utils.LogUtil
import java.lang.ref.WeakReference

/**
 * Because this is a process-wide singleton, one ad instance, one activity and one listener serve
 * all callers. A later show replaces the listener of an earlier one, so events still coming from
 * the first play go to the second caller.
 */
object RewardAdManager {
    private val TAG = "RewardAdManager"
    /**
     * load builds the ad from activity.applicationContext, so the static field holds the
     * application context and not an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private var atRewardVideoAd: ATRewardVideoAd? = null

    // 当前Activity的弱引用
    private var mActivity: WeakReference<Activity>? = null

    // 当前广告状态的回调监听
    private var rewardADShowListener: RewardADShowListener? = null

    // 关联展示前的广告请求；在广告不可展示时，需要先加载，在加载成功后进行回调，等待用户展示广告；这类情况下需要标记这次加载为：关联展示前的广告请求
    private var showAdAfterLoad: Boolean = false

    // 是否有效获取到了奖励
    private var isRewarded = false
    /**
     * There are three cases. With no instance yet, it creates one, attaches all listeners before
     * the first load and loads. With an instance that is not ready, it reloads. With a ready ad,
     * it does nothing, so the cached ad is kept. load never changes showAdAfterLoad, so a plain
     * preload that fails stays silent in onRewardedVideoAdFailed.
     */
    fun load(activity: Activity) {
        // 加载激励视频广告，判断广告是否存在
        if (atRewardVideoAd == null) {
            // If the SDK config is not set yet, the placement id is passed as null.
            atRewardVideoAd =
                ATRewardVideoAd(activity.applicationContext, ADManager.sdkConfig?.rewardId)
            atRewardVideoAd?.setAdRevenueListener(DefaultAdRevenueListener())
            atRewardVideoAd?.setAdSourceStatusListener(DefaultAdSourceStatusListener())
            atRewardVideoAd?.setAdListener(adListener)
            atRewardVideoAd?.load()
            LogUtil.e("load>>>")
        } else if (atRewardVideoAd != null && !atRewardVideoAd!!.isAdReady) {
            atRewardVideoAd?.load()
            LogUtil.e("load>>>")
        } else {
            LogUtil.e("load>>>: 存在可展示的广告，无需加载");
        }
    }


    /**
     * 展示激励视频广告
     */
    fun show(
        activity: Activity,
        rewardADShowListener: RewardADShowListener,
        showCustomExt: String? = null,
    ) {
        // Cleared first, so a reward from an earlier play cannot make this play's close count as
        // rewarded.
        isRewarded = false
        // Kept weakly so the singleton does not hold the activity while a load is pending;
        // onRewardedVideoAdLoaded drops the automatic show if the activity is gone or finishing.
        this.mActivity = WeakReference(activity)
        this.rewardADShowListener = rewardADShowListener
        if (atRewardVideoAd == null) {
            LogUtil.e("show: atRewardVideoAd is null")
            // With no instance the show must wait, and this flag makes the coming load callback
            // play the ad instead of only caching it.
            showAdAfterLoad = true
            load(activity)
        } else {
            if (atRewardVideoAd?.isAdReady == true) {
                // Cleared so that a load started later, such as the reload at play start, does not
                // play a second ad on its own.
                showAdAfterLoad = false
                // A null or blank string such as "  " falls back to the plain show call without a
                // show config.
                if (showCustomExt.isNullOrBlank()) {
                    atRewardVideoAd?.show(activity)
                } else {
                    // 携带透传字段showCustomExt进行展示
                    atRewardVideoAd?.show(
                        activity,
                        ATShowConfig.Builder().showCustomExt(showCustomExt).build()
                    )
                }
            } else {
                // 不可展示，则需要先加载广告，在加载后进行回调触发，等待用户展示
                atRewardVideoAd?.load()
                showAdAfterLoad = true
            }
        }
    }

    /**
     * Each handler reads rewardADShowListener when the event arrives, so events reach whoever
     * called show last. The again-play, download-confirm and deeplink hooks do nothing.
     */
    private val adListener = object : ATRewardVideoExListener {
        override fun onRewardFailed(adInfo: ATAdInfo?) {
            LogUtil.d(TAG, "onRewardFailed: $adInfo")
        }

        override fun onRewardedVideoAdLoaded() {
            LogUtil.d("onRewardedVideoAdLoaded>>>")
            //检测是否需要直接展示
            if (showAdAfterLoad) {
                // Cleared before showing, so the reload issued in onRewardedVideoAdPlayStart does
                // not start another ad when it completes.
                showAdAfterLoad = false
                val activity = mActivity?.get()
                // In this case the ad stays loaded and the caller gets no callback; a later show
                // finds isAdReady true and plays it directly.
                if (activity == null || activity.isFinishing) {
                    LogUtil.e("activity is null or finishing");
                    return
                } else {
                    atRewardVideoAd?.show(activity)
                }
            }
        }

        override fun onRewardedVideoAdAgainPlayStart(adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayEnd(adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {

        }

        override fun onRewardedVideoAdAgainPlayClicked(adInfo: ATAdInfo?) {

        }

        override fun onAgainReward(adInfo: ATAdInfo?) {

        }

        override fun onAgainRewardFailed(adInfo: ATAdInfo?) {

        }

        override fun onReward(adInfo: ATAdInfo) {
            LogUtil.d("onReward>>>${adInfo}")
            // Set before the callback so that onRewardedVideoAdClosed later reports a normal close
            // rather than a skip.
            isRewarded = true
            // The reward is reported as valid, with reward type 0 and no extra bundle.
            rewardADShowListener?.onRewardArrived(
                EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                adInfo.showId,
                true,
                0,
                null
            )
        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayStart: $adInfo")
            // Starts loading the next ad as soon as this one plays. showAdAfterLoad is already
            // false on both show paths, so this load only caches.
            atRewardVideoAd?.load()
            // transId is adInfo.showId, the same id passed to the reward, complete, click and
            // close callbacks of this play.
            rewardADShowListener?.onAdShow(EcpmInfo.convertRewardAdEcpmInfo(adInfo), adInfo.showId)
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayEnd>>>")
            rewardADShowListener?.onVideoComplete(
                EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                adInfo.showId
            )
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayFailed>>>")
            rewardADShowListener?.onVideoError(
                EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                adInfo.showId
            )
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdPlayClicked>>>")
            rewardADShowListener?.onAdVideoBarClick(
                EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                adInfo.showId
            )
        }

        override fun onRewardedVideoAdFailed(adError: AdError?) {
            LogUtil.d("onRewardedVideoAdFailed: $adError")
            // Only a show waiting for this load hears of the failure; a failed preload stays silent.
            if (!showAdAfterLoad) return
            // Cleared first, so a later successful load does not start a show that the caller
            // already saw fail.
            showAdAfterLoad = false
            // A null error is reported as code 0 with an empty message, a non-numeric code as -1.
            val errorCode = if (adError != null) adError.code.toIntOrNull() ?: -1 else 0
            val errorMsg = if (adError != null) adError.desc else ""
            rewardADShowListener?.onAdLoadError(errorCode, errorMsg)
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
            LogUtil.d("onRewardedVideoAdClosed>>>")
            //检测是否获取到了有效奖励
            if (isRewarded) {
                rewardADShowListener?.onAdClose(
                    EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                    adInfo.showId
                )
            } else {
                // Without a reward the caller gets onSkippedVideo and then onAdClose, so onAdClose
                // arrives on every close either way.
                rewardADShowListener?.onSkippedVideo(
                    EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                    adInfo.showId
                )
                //跳过激励
                rewardADShowListener?.onAdClose(
                    EcpmInfo.convertRewardAdEcpmInfo(adInfo),
                    adInfo.showId
                )
            }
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
     * The ecpmInfo and transId values this manager passes always come from
     * EcpmInfo.convertRewardAdEcpmInfo and showId of the SDK ad info.
     */
    interface RewardADShowListener : AdStateListener {
        /**
         * 视频类广告：广告奖励信息回调，该回调会携带有广告奖励校验信息
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId，与onAdShow触发时的transId是一致的
         * @param rewardVerify 奖励是否有效
         * @param rewardAmount 需要做奖励校验的情况下；这个参数就是指的奖励校验的金额
         * @param rewardName   需要做奖励校验的情况下；这个参数是指的奖励校验对应的奖励名称。
         * @param errorCode    奖励校验的错误码
         * @param errorMsg     奖励校验的错误信息
         */
        fun onRewardVerify(
            ecpmInfo: EcpmInfo,
            transId: String?,
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        )

        /**
         * 奖励到达时的回调
         *
         * @param ecpmInfo      收益信息
         * @param transId       当前广告对应的transId，与onAdShow触发时的transId是一致的
         * @param isRewardValid 奖励是否有效
         * @param rewardType    奖励类型
         * @param extraInfo     额外信息，可能为空
         */
        fun onRewardArrived(
            ecpmInfo: EcpmInfo,
            transId: String?,
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        )

        /**
         * 若为视频类广告，该回调反馈了播放完成信息
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId，与onAdShow触发时的transId是一致的
         */
        fun onVideoComplete(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 若为视频类广告，该回调会反馈广告播放异常
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId，与onAdShow触发时的transId是一致的
         */
        fun onVideoError(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 广告跳过时的回调
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId，与onAdShow触发时的transId是一致的
         */
        fun onSkippedVideo(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 广告关闭时的回调
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId，与onAdShow触发时的transId是一致的
         */
        fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 广告加载失败时的回调
         *
         * @param errorCode    错误码
         * @param errorMsg     错误信息
         */
        fun onAdLoadError(errorCode: Int, errorMsg: String)

        /**
         * 广告开始展示时的回调
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId
         */
        fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)

        /**
         * 广告被点击时的回调
         *
         * @param ecpmInfo     收益信息
         * @param transId      当前广告对应的transId，与onAdShow触发时的transId是一致的
         */
        fun onAdVideoBarClick(ecpmInfo: EcpmInfo, transId: String?)
    }

}
