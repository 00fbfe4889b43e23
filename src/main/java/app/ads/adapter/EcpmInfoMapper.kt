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
     * Entry point for the bridge; it simply delegates to buildAdInfo, so both produce the same
     * result.
     */
    fun toAdInfo(info: EcpmInfo): AdEcpmInfo {
        return buildAdInfo(info)
    }

    /**
     * Builds a new AdEcpmInfo on every call, so changing the result does not alter the fields
     * stored on ecpmInfo itself.
     */
    fun buildAdInfo(ecpmInfo: EcpmInfo): AdEcpmInfo {
        val ecpm = AdEcpmInfo()
        ecpm.placementId = ecpmInfo.placementId
        ecpm.adUniqueId = ecpmInfo.adUniqueId
        ecpm.networkPlacementId = ecpmInfo.networkPlacementId
        ecpm.networkId = ecpmInfo.networkId
        ecpm.networkName = ecpmInfo.networkName
        ecpm.groupId = ecpmInfo.groupId
        ecpm.abFlag = ecpmInfo.abFlag
        ecpm.loadPriority = ecpmInfo.loadPriority
        ecpm.playPriority = ecpmInfo.playPriority
        ecpm.ecpm = ecpmInfo.ecpm
        ecpm.currency = ecpmInfo.currency
        ecpm.headerBidding = ecpmInfo.isHeaderBidding
        ecpm.requestId = ecpmInfo.requestId
        ecpm.adType = ecpmInfo.adType
        ecpm.networkAdType = ecpmInfo.networkAdType
        ecpm.scene = ecpmInfo.scene
        ecpm.bidType = ecpmInfo.bidType
        ecpm.adSourceIndex = ecpmInfo.adSourceIndex
        // channelObject is stored as originData; the result and the SDK object share that same
        // value.
        ecpm.originData = ecpmInfo.channelObject
        return ecpm
    }
}
