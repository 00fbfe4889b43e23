/*
 * Listens to a reward-video ad's callbacks and turns them into behaviour reports through
 * AdsViewModel.uploadAdBehavior, each sent with the same groupId, triggerPoint, package name,
 * lookAdNum and isPreAd. onAdRequest resets the reward and prompt flags and reports the request.
 * onReward then sets isRewardArrived, which onAdClose reads to report either a close or a skip.
 * Every report carries this instance's adUniqueId, and a missing or "0" requestId is replaced by
 * one fixed random id. Show, close and error callbacks also hide or restore the treasure float and
 * dismiss the optional loading dialog.
 */
package com.quatetia.seeplusearn.ad.adaction

import android.app.Dialog
import android.os.Bundle

import com.quatetia.takuad.AdType
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdBehavior
import com.quatetia.seeplusearn.ad.AdFreeManager
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.mainHandler
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.view.treasure.TreasureFloatManager
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel

import adlistener.InterstitialListener

import adinfo.AdEcpmInfo

import java.util.UUID

/**
 * 激励视频广告状态
 */
open class RewardAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    val groupId: String = UUID.randomUUID().toString(),
    private val isPreAd: Boolean = false,
    private val lookAdNum: Int = -1,
    private val loadingDialog: Dialog? = null,
    /** 免广告激励：奖励到账后开启的免广告时长（分钟），0 表示不是免广告激励 */
    private val adFreeDuration: Int = 0
) :
    InterstitialListener {
    private val TAG = "RewardAdStateDelegate"
    /**
     * True only after onReward with isRewardValid, and reset by onAdRequest. onAdClose uses it to
     * choose AD_CLOSE over AD_SKIP, and both prompt sites use it to stay silent once the reward
     * has arrived.
     */
    var isRewardArrived: Boolean = false
    /**
     * Shared by onAdClose and onSkippedVideo, so a skip followed by a close shows the
     * incomplete-watch toast once rather than twice; only onAdRequest clears it.
     */
    private var incompletePrompted: Boolean = false

    /**
     * Stamped onto every AdEcpmInfo this instance reports, from the request through the close, so
     * all of them share one id; it is a var, so it can be replaced from outside.
     */
    var adUniqueId: String = UUID.randomUUID().toString()
    /**
     * Fallback requestId, fixed for the instance, so every event that lacks a real id (null, empty
     * or "0") gets the same value.
     */
    private val ksRequestId = UUID.randomUUID().toString()

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        if (adEcpmInfo == null) return
        LogUtil.d(TAG, "onAdClick -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId
                .isNullOrEmpty() || adEcpmInfo.requestId == "0"
        ) adEcpmInfo.requestId = ksRequestId
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_CLICK.type,
            App.getInstance().packageName, lookAdNum, isPreAd, adEcpmInfo
        )
    }

    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        // 提示仅限未完成状态且首次触发
        if (!isRewardArrived && !incompletePrompted) {
            incompletePrompted = true  // 标记已提示
            ToastUtil.showMessage("未完成广告观看，请重试")
        }

        // With no ad info nothing else runs: the float stays hidden and paused, the dialog stays
        // open and no report is sent.
        if (adEcpmInfo == null) return
        LogUtil.d(TAG, "onAdClose -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        TreasureFloatManager.showFloat()
        TreasureFloatManager.resumeForAd()

        loadingDialog?.dismiss()
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId
                .isNullOrEmpty() || adEcpmInfo.requestId == "0"
        ) adEcpmInfo.requestId = ksRequestId

        // Example: a close after onReward(isRewardValid = true) reports AD_CLOSE, while an early
        // close with no valid reward reports AD_SKIP.
        if (isRewardArrived) {
            viewModel.uploadAdBehavior(
                groupId,
                triggerPoint,
                AdBehavior.AD_CLOSE.type,
                App.getInstance().packageName, lookAdNum, isPreAd, adEcpmInfo
            )
        } else {
            viewModel.uploadAdBehavior(
                groupId,
                triggerPoint,
                AdBehavior.AD_SKIP.type,
                App.getInstance().packageName, lookAdNum, isPreAd, adEcpmInfo
            )
        }
    }

    override fun onAdLoadError(errorCode: Int, errorMsg: String) {
        LogUtil.d(TAG, "onAdLoadError -> errorCode: $errorCode, errorMsg: $errorMsg")
        TreasureFloatManager.showFloat()
        TreasureFloatManager.resumeForAd()

        loadingDialog?.dismiss()
        ToastUtil.showMessage("广告加载中，请稍后重试！")
    }

    open fun onAdRequest() {
        // Both flags are cleared on each request; otherwise a reused delegate would report the
        // next unrewarded close as AD_CLOSE and suppress its toast.
        isRewardArrived = false
        incompletePrompted = false  // 重置提示标志
        //开始请求广告上报
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.REWARD.id
        adEcpmInfo.placementId = Config.rewardPlacementID
        LogUtil.d("RewardAdStateDelegate", "onAdRequest -> adEcpmInfo: $adEcpmInfo")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_REQUEST.type,
            App.getInstance().packageName,
            lookAdNum,
            isPreAd,
            adEcpmInfo
        )
    }

    override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        if (adEcpmInfo == null) return
        LogUtil.d(TAG, "onAdShow -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        TreasureFloatManager.hideFloat()//隐藏悬浮窗
        TreasureFloatManager.pauseForAd()

        loadingDialog?.dismiss()
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId
                .isNullOrEmpty() || adEcpmInfo.requestId == "0"
        ) adEcpmInfo.requestId = ksRequestId

        // The show report runs 100 ms later on the main handler, after this callback has returned,
        // and it sends the same adEcpmInfo object as modified above.
        mainHandler.postDelayed({
            viewModel.uploadAdBehavior(
                groupId,
                triggerPoint,
                AdBehavior.AD_SHOW.type,
                App.getInstance().packageName, lookAdNum, isPreAd, adEcpmInfo
            )
        }, 100)
    }

    override fun onReward(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?,
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?
    ) {
        if (adEcpmInfo == null) return
        LogUtil.d(
            TAG,
            "onReward -> adEcpmInfo: $adEcpmInfo, transId: $transId, isRewardValid: $isRewardValid, rewardType: $rewardType, extraInfo: $extraInfo"
        )
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId
                .isNullOrEmpty() || adEcpmInfo.requestId == "0"
        ) adEcpmInfo.requestId = ksRequestId

        // An invalid reward leaves isRewardArrived false, so the later close counts as a skip.
        // startAdFree is called with the constructor's adFreeDuration on each valid reward.
        if (isRewardValid) {
            isRewardArrived = true
            AdFreeManager.startAdFree(adFreeDuration)
        }
    }

    /**
     * Reports nothing itself: the close that follows a skip reports it, once, in onAdClose.
     */
    override fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        LogUtil.d(TAG, "onSkippedVideo -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // 提示仅限未完成状态且首次触发
        if (!isRewardArrived && !incompletePrompted) {
            incompletePrompted = true  // 标记已提示
            ToastUtil.showMessage("未完成广告观看，请重试")
        }

        loadingDialog?.dismiss()
    }

    override fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        LogUtil.d(TAG, "onVideoComplete -> adEcpmInfo: $adEcpmInfo, transId: $transId")
    }

    override fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        LogUtil.d(TAG, "onVideoError -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // Undoes the hideFloat and pauseForAd from onAdShow, as onAdLoadError and a close with ad
        // info also do.
        TreasureFloatManager.showFloat()
        TreasureFloatManager.resumeForAd()

        loadingDialog?.dismiss()
        ToastUtil.showMessage("广告获取失败，请稍后重试！")
    }
}
