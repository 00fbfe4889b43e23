/*
 * Converts the ad SDK's EcpmInfo into the app's AdEcpmInfo by setting each of its fields on a
 * fresh instance, so the app's listeners receive AdEcpmInfo and never the SDK type.
 */
package app.ads.adapter

import com.quatetia.takuad.EcpmInfo
import adinfo.AdEcpmInfo

/**
 * Every listener adapter in the package calls this, and it just delegates to buildAdInfo.
 */
fun toAdInfo(ecpmInfo: EcpmInfo): AdEcpmInfo {
    return buildAdInfo(ecpmInfo)
}

fun buildAdInfo(ecpmInfo: EcpmInfo): AdEcpmInfo {
    return AdEcpmInfo().apply {
        placementId = ecpmInfo.placementId
        adUniqueId = ecpmInfo.adUniqueId
        showId = ecpmInfo.showId
        networkPlacementId = ecpmInfo.networkPlacementId
        networkId = ecpmInfo.networkId
        networkName = ecpmInfo.networkName
        groupId = ecpmInfo.groupId
        abFlag = ecpmInfo.abFlag
        loadPriority = ecpmInfo.loadPriority
        playPriority = ecpmInfo.playPriority
        ecpm = ecpmInfo.ecpm
        currency = ecpmInfo.currency
        // The source property is isHeaderBidding, and it lands on headerBidding.
        headerBidding = ecpmInfo.isHeaderBidding
        requestId = ecpmInfo.requestId
        adType = ecpmInfo.adType
        networkAdType = ecpmInfo.networkAdType
        scene = ecpmInfo.scene
        bidType = ecpmInfo.bidType
        adSourceIndex = ecpmInfo.adSourceIndex
        // The SDK calls this field channelObject, and it is stored as originData.
        originData = ecpmInfo.channelObject
    }
}
