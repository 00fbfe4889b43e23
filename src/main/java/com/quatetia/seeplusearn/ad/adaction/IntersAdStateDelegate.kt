/*
 * Reports an interstitial ad's lifecycle (request, show, close, click, skip) to
 * AdsViewModel.uploadAdBehavior, stamping each SDK-supplied AdEcpmInfo with this instance's
 * adUniqueId and fallback requestId. When startTimer is set, the callbacks also drive IntersTimer.
 * onAdShow cancels it, onAdClose notifies it after the upload, and onAdLoadError starts it again.
 * An optional loading dialog is dismissed on show or on load failure. Callbacks with null
 * AdEcpmInfo upload nothing. The show upload alone is delayed by 100 ms.
 */
package com.quatetia.seeplusearn.ad.adaction

import android.app.Dialog
import com.quatetia.takuad.AdType
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdBehavior
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.ad.IntersTimer
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.mainHandler
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import adlistener.InterstitialAdListener
import adinfo.AdEcpmInfo
import java.util.UUID

/**
 * With startTimer false no callback touches IntersTimer, and a null loadingDialog means nothing is
 * dismissed; lookAdNum defaults to 0 here, whereas the banner and native delegates default it to
 * -1.
 */
open class IntersAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UUID.randomUUID().toString(),
    private val isPreAd: Boolean = false,
    private val lookAdNum: Int = 0,
    private val loadingDialog: Dialog? = null,
    private val startTimer: Boolean = false // 是否启动 IntersTimer
) : InterstitialAdListener {
    private val TAG: String = "IntersAdStateDelegate"
    /**
     * Readable outside the class; it is the ID stamped on every record this instance uploads,
     * including the request record.
     */
    val adUniqueId = UUID.randomUUID().toString()
    // requestId 为空或为 "0" 时使用的请求 ID
    private val ksRequestId = UUID.randomUUID().toString()

    /**
     * Builds its own AdEcpmInfo with only adUniqueId, adType and placementId, so the request
     * record has no requestId from ksRequestId.
     */
    fun onAdRequest() {
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.INTERSTITIAL.id
        adEcpmInfo.placementId = Config.insertAdId
        LogUtil.d(TAG, "onAdRequest -> adEcpmInfo: $adEcpmInfo")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_REQUEST.type,
            App.instance.packageName,
            lookAdNum,
            isPreAd,
            adEcpmInfo
        )
    }

    override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        // 取消计时器
        if (startTimer) IntersTimer.cancel()
        // The timer is cancelled before this null check, so a show with null info still cancels
        // it, but then nothing is uploaded and the loading dialog is not dismissed.
        if (null == adEcpmInfo)
            return
        adEcpmInfo.adUniqueId = adUniqueId
        // An empty or "0" requestId gets the per-instance fallback ID, shared by every event this
        // instance reports.
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d(TAG, "onAdShow -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // 关闭加载对话框
        loadingDialog?.dismiss()
        // The dialog is dismissed immediately; only the upload waits about 100 ms on mainHandler,
        // using the already stamped adEcpmInfo.
        mainHandler.postDelayed({
            viewModel.uploadAdBehavior(
                groupId,
                triggerPoint,
                AdBehavior.AD_SHOW.type,
                App.instance.packageName,
                lookAdNum,
                isPreAd,
                adEcpmInfo
            )
        }, 100)
    }

    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        // Returning here skips both the upload and IntersTimer.notifyAdClosed, so the timer is not
        // told of a close that arrives with null info.
        if (null == adEcpmInfo)
            return
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d(TAG, "onAdClose -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // This upload completes its call before notifyAdClosed runs, so the close record is handed
        // to the view model ahead of any timer reaction.
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_CLOSE.type,
            App.instance.packageName,
            lookAdNum,
            isPreAd,
            adEcpmInfo
        )
        // 通知广告已关闭
        if (startTimer) IntersTimer.notifyAdClosed()
    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        if (null == adEcpmInfo)
            return
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d(TAG, "onAdVideoBarClick -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_CLICK.type,
            App.instance.packageName,
            lookAdNum,
            isPreAd,
            adEcpmInfo
        )
    }


    /**
     * Reported as AD_SKIP with the same stamping as the other events; neither the timer nor the
     * dialog is touched.
     */
    override fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        if (null == adEcpmInfo)
            return
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d(TAG, "onSkippedVideo -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_SKIP.type,
            App.instance.packageName,
            lookAdNum,
            isPreAd,
            adEcpmInfo
        )
    }

    /** 广告加载失败未展示：计时插屏开启下一轮计时 */
    override fun onAdLoadError(errorCode: Int, errorMsg: String) {
        LogUtil.d(TAG, "onAdLoadError -> errorCode: $errorCode, errorMsg: $errorMsg")
        // No AdEcpmInfo is available on load failure, so no record is uploaded; only the dialog
        // and timer are handled.
        loadingDialog?.dismiss()
        if (startTimer) IntersTimer.start()
    }

    override fun onVideoComplete(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?
    ) {
    }
}
