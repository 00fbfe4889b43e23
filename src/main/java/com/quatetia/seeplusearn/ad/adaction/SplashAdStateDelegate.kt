/*
 * Reports a splash ad's request, show, click and close to AdsViewModel.uploadAdBehavior, each with
 * this instance's groupId, triggerPoint, package name, lookAdNum and isPreAd. Unlike the reward
 * delegate, it keeps no reward or prompt state and touches no float or dialog, and it ignores load
 * and show failures. Every reported AdEcpmInfo gets the instance's fixed adUniqueId, and a null,
 * empty or "0" requestId is replaced by one fixed random id.
 */
package com.quatetia.seeplusearn.ad.adaction

import com.quatetia.takuad.AdType
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdBehavior
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.mainHandler
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel

import adlistener.SplashAdListener2

import adinfo.AdEcpmInfo

import java.util.UUID

open class SplashAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UUID.randomUUID().toString(),
    private val isPreAd: Boolean = false,
    private val lookAdNum: Int = -1,
) :
    SplashAdListener2 {
    /**
     * Fixed at construction, so all events from one instance, the request included, share this id;
     * a new id needs a new instance.
     */
    private val adUniqueId = UUID.randomUUID().toString()
    private val ksRequestId = UUID.randomUUID().toString()

    override fun onAdClick(adsInfo: AdEcpmInfo?) {
        if (adsInfo == null) return
        adsInfo.adUniqueId = adUniqueId
        if (adsInfo.requestId
                .isNullOrEmpty() || adsInfo.requestId == "0"
        ) adsInfo.requestId = ksRequestId
        LogUtil.d("SplashAdStateDelegate", "clickAd -> adEcpmInfo: $adsInfo")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_CLICK.type,
            App.getInstance().packageName, lookAdNum, isPreAd, adsInfo
        )
    }


    /**
     * closeType is not read: every close that carries ad info reports AD_CLOSE, whatever ended the
     * splash.
     */
    override fun onAdClose(closeType: Int, adsInfo: AdEcpmInfo?) {
        if (adsInfo == null) return
        adsInfo.adUniqueId = adUniqueId
        if (adsInfo.requestId
                .isNullOrEmpty() || adsInfo.requestId == "0"
        ) adsInfo.requestId = ksRequestId
        LogUtil.d("SplashAdStateDelegate", "adClose -> adEcpmInfo: $adsInfo")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_CLOSE.type,
            App.getInstance().packageName, lookAdNum, isPreAd, adsInfo
        )
    }

    override fun onLoadSuccess(adsInfo: AdEcpmInfo?) {
    }

    override fun onLoadFail(errMsg: String) {
    }

    override fun onShowSuccess(adsInfo: AdEcpmInfo?) {
        if (adsInfo == null) return
        adsInfo.adUniqueId = adUniqueId
        if (adsInfo.requestId
                .isNullOrEmpty() || adsInfo.requestId == "0"
        ) adsInfo.requestId = ksRequestId
        LogUtil.d("SplashAdStateDelegate", "showSuccess -> adEcpmInfo: $adsInfo")
        // The report is deferred by 100 ms on the main handler and sends the adsInfo object as
        // modified above.
        mainHandler.postDelayed({
            viewModel.uploadAdBehavior(
                groupId,
                triggerPoint,
                AdBehavior.AD_SHOW.type,
                App.getInstance().packageName, lookAdNum, isPreAd, adsInfo
            )
        }, 100)
    }

    override fun onShowFail(errMsg: String) {
    }

    /**
     * Builds a fresh AdEcpmInfo, because no SDK object exists yet, and fills its type and
     * placement from AdType.SPLASH and Config.splashAdId; unlike the reward delegate, it resets no
     * state.
     */
    fun onAdRequest() {
        //开始请求广告上报
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.SPLASH.id
        adEcpmInfo.placementId = Config.splashAdId
        LogUtil.d("SplashAdStateDelegate", "onAdRequest -> adEcpmInfo: $adEcpmInfo")
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_REQUEST.type,
            App.getInstance().packageName,
            lookAdNum, isPreAd, adEcpmInfo
        )
    }
}
