/*
 * Reports a banner ad's lifecycle to AdsViewModel.uploadAdBehavior: onAdRequest builds a request
 * record itself, and the BannerAdListener callbacks report show, close and click using the
 * AdEcpmInfo the callback supplies. Every record from one instance carries the same groupId,
 * triggerPoint, lookAdNum, isPreAd, package name and adUniqueId, so the four event kinds can be
 * joined per instance. A callback that gets null AdEcpmInfo reports nothing. The show upload is
 * held back 100 ms while close and click upload at once, so a close or click arriving within that
 * window reaches uploadAdBehavior first.
 */
package com.quatetia.seeplusearn.ad.adaction

import com.quatetia.takuad.AdType
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdBehavior
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.mainHandler
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import adlistener.BannerAdListener
import adinfo.AdEcpmInfo
import java.util.UUID

/**
 * groupId defaults to a new random UUID, so records from two delegates share a group only when the
 * caller passes the same groupId; lookAdNum defaults to -1 and is passed through unchanged.
 */
open class BannerAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UUID.randomUUID().toString(),
    private val isPreAd: Boolean = false,
    private val lookAdNum: Int = -1
) : BannerAdListener {
    // 客户端生成的唯一 ID
    private val adUniqueId = UUID.randomUUID().toString()
    // requestId 为空或为 "0" 时使用的请求 ID
    private val ksRequestId = UUID.randomUUID().toString()

    /**
     * No SDK info exists yet, so a new AdEcpmInfo is built here with only adUniqueId, adType and
     * placementId set; requestId is not filled with ksRequestId in this record.
     */
    fun onAdRequest() {
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.BANNER.id
        adEcpmInfo.placementId = Config.bannerAdId
        LogUtil.d("BannerAdStateDelegate", "onAdRequest -> adEcpmInfo: $adEcpmInfo")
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
        if (null == adEcpmInfo)
            return
        LogUtil.d("BannerAdStateDelegate", "onAdShow -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // The stamping changes the SDK-supplied object itself, so the caller's AdEcpmInfo carries
        // these values afterwards too.
        adEcpmInfo.adUniqueId = adUniqueId
        // Example: a requestId of null, "" or "0" becomes ksRequestId, while "123" is kept; show,
        // close and click of one instance all fall back to the same ksRequestId.
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        // The upload runs about 100 ms later through mainHandler, using the same adEcpmInfo object
        // already stamped above.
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
        if (null == adEcpmInfo)
            return
        LogUtil.d("BannerAdStateDelegate", "onAdClose -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        viewModel.uploadAdBehavior(
            groupId,
            triggerPoint,
            AdBehavior.AD_CLOSE.type,
            App.instance.packageName,
            lookAdNum,
            isPreAd,
            adEcpmInfo
        )
    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        if (null == adEcpmInfo)
            return
        LogUtil.d("BannerAdStateDelegate", "onAdClick -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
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
}
