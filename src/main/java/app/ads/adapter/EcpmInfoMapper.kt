/*
 * Turns an SDK EcpmInfo into the app's AdEcpmInfo by copying eighteen fields one by one, plus the
 * channel object. App listeners therefore never handle the SDK type.
 */
package app.ads.adapter

import com.zx.ad.EcpmInfo
import adinfo.AdEcpmInfo

/**
 * ================================================================================================
 *  ECPM INFO MAPPER
 * ================================================================================================
 * 将 SDK 的 EcpmInfo 逐字段复制为应用层的 AdEcpmInfo。
 * ================================================================================================
 */
object EcpmInfoMapper {
    /**
     * Delegates to buildAdInfo, so both give the same result; AdBridgeImpl calls this one.
     */
    fun toAdInfo(info: EcpmInfo): AdEcpmInfo {
        return buildAdInfo(info)
    }

    fun buildAdInfo(ecpmInfo: EcpmInfo): AdEcpmInfo {
        // A fresh AdEcpmInfo is built on every call, so each relayed callback gets its own object.
        val adInfo = AdEcpmInfo()
        adInfo.placementId = ecpmInfo.placementId
        adInfo.adUniqueId = ecpmInfo.adUniqueId
        adInfo.networkPlacementId = ecpmInfo.networkPlacementId
        adInfo.networkId = ecpmInfo.networkId
        adInfo.networkName = ecpmInfo.networkName
        adInfo.groupId = ecpmInfo.groupId
        adInfo.abFlag = ecpmInfo.abFlag
        adInfo.loadPriority = ecpmInfo.loadPriority
        adInfo.playPriority = ecpmInfo.playPriority
        adInfo.ecpm = ecpmInfo.ecpm
        adInfo.currency = ecpmInfo.currency
        // Apart from channelObject, this is the only field whose name changes: the SDK's
        // isHeaderBidding is stored as headerBidding.
        adInfo.headerBidding = ecpmInfo.isHeaderBidding
        adInfo.requestId = ecpmInfo.requestId
        adInfo.adType = ecpmInfo.adType
        adInfo.networkAdType = ecpmInfo.networkAdType
        adInfo.scene = ecpmInfo.scene
        adInfo.bidType = ecpmInfo.bidType
        adInfo.adSourceIndex = ecpmInfo.adSourceIndex
        // channelObject is stored as originData; the result and the SDK object share that same
        // value.
        adInfo.originData = ecpmInfo.channelObject
        return adInfo
    }
}
