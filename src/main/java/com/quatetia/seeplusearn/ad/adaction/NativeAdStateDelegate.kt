/*
 * Reports a native feed ad's lifecycle to AdsViewModel.uploadAdBehavior: onAdRequest builds a
 * request record, and the FeedAdListener callbacks report show, close and click with the
 * SDK-supplied AdEcpmInfo. Each record from one instance shares groupId, triggerPoint, lookAdNum,
 * isPreAd, package name and adUniqueId. Null AdEcpmInfo in a callback means no upload. The show
 * upload is posted 100 ms later, while close and click upload immediately.
 */
package com.quatetia.seeplusearn.ad.adaction

import com.quatetia.takuad.AdType
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdBehavior
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.mainHandler
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import adlistener.FeedAdListener
import adinfo.AdEcpmInfo
import java.util.UUID

/**
 * groupId defaults to a new random UUID per delegate, so callers pass one explicitly to group
 * several ads; lookAdNum defaults to -1.
 */
open class NativeAdStateDelegate(
    val viewModel: AdsViewModel,
    private val triggerPoint: String,
    private val groupId: String = UUID.randomUUID().toString(),
    private val isPreAd: Boolean = false,
    private val lookAdNum: Int = -1
) : FeedAdListener {

    // 客户端生成的唯一 ID
    private val adUniqueId = UUID.randomUUID().toString()
    // requestId 为空或为 "0" 时使用的请求 ID
    private val ksRequestId = UUID.randomUUID().toString()

    /**
     * Open so subclasses can change the request report; the record built here has adUniqueId,
     * adType and placementId set but no requestId.
     */
    open fun onAdRequest() {
        val adEcpmInfo = AdEcpmInfo()
        adEcpmInfo.adUniqueId = adUniqueId
        adEcpmInfo.adType = AdType.NATIVE.id
        adEcpmInfo.placementId = Config.feedPlacementID
        LogUtil.d("NativeAdStateDelegate", "onAdRequest -> adEcpmInfo: $adEcpmInfo")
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
        // Stamping mutates the object passed in, so the caller sees the same adUniqueId
        // afterwards.
        adEcpmInfo.adUniqueId = adUniqueId
        // A null, empty or "0" requestId maps to one fallback requestId per instance, so repeated
        // shows share it.
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d("NativeAdStateDelegate", "onAdShow -> adEcpmInfo: $adEcpmInfo, transId: $transId")
        // The upload is deferred about 100 ms through mainHandler and uses the adEcpmInfo object
        // stamped above; a close or click in that window uploads before it.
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
        // Close uses the same adUniqueId and fallback requestId as show, so both records of one ad
        // match.
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d("NativeAdStateDelegate", "onClose -> adEcpmInfo: $adEcpmInfo, transId: $transId")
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
        // Click is stamped the same way and uploaded at once as AD_CLICK.
        adEcpmInfo.adUniqueId = adUniqueId
        if (adEcpmInfo.requestId.isNullOrEmpty() || adEcpmInfo.requestId == "0") {
            adEcpmInfo.requestId = ksRequestId
        }
        LogUtil.d("NativeAdStateDelegate", "onAdClick -> adEcpmInfo: $adEcpmInfo, transId: $transId")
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
