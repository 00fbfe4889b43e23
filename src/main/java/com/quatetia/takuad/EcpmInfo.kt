/*
 * Turns an ad callback's ATAdInfo into a flat, all-string EcpmInfo record. Each per-format wrapper
 * takes its placement id from ADManager.sdkConfig and its AdType id, then hands off to convert,
 * which copies and stringifies the callback fields. A null callback yields a default record
 * instead.
 */
package com.quatetia.takuad

import com.anythink.core.api.ATAdInfo

/**
 * Every field is a mutable String. The network fields and requestId have non-null defaults ("未知"
 * and "0"), so callers can read them without null checks.
 */
data class EcpmInfo(
    var placementId: String? = null,
    var adUniqueId: String? = null,
    var showId: String? = "",
    var networkPlacementId: String = "未知",
    var networkId: String = "未知",
    var networkName: String = "未知",
    var groupId: String? = null,
    var abFlag: String? = null,
    var loadPriority: String? = null,
    var playPriority: String? = null,
    var ecpm: String? = null,
    var currency: String? = null,
    var isHeaderBidding: String? = null,
    var requestId: String = "0",
    var adType: String? = null,
    var networkAdType: String? = null,
    var scene: String? = null,
    var bidType: String? = null,
    var adSourceIndex: String? = null,
    var channelObject: String? = null
) {

    companion object {

        /**
         * Each wrapper reads ADManager.sdkConfig at call time. If the config is still null,
         * placementId ends up null while the rest is filled from info.
         */
        @JvmStatic
        fun convertSplashAdEcpmInfo(info: ATAdInfo?): EcpmInfo {
            return convert(ADManager.sdkConfig?.splashId, info, AdType.SPLASH.id)
        }

        @JvmStatic
        fun convertRewardAdEcpmInfo(info: ATAdInfo?): EcpmInfo {
            return convert(ADManager.sdkConfig?.rewardId, info, AdType.REWARD.id)
        }

        @JvmStatic
        fun convertIntersAdEcpmInfo(info: ATAdInfo?): EcpmInfo {
            return convert(ADManager.sdkConfig?.insertId, info, AdType.INTERSTITIAL.id)
        }

        @JvmStatic
        fun convertNativeAdEcpmInfo(info: ATAdInfo?): EcpmInfo {
            return convert(ADManager.sdkConfig?.feedId, info, AdType.NATIVE.id)
        }

        @JvmStatic
        fun convertBannerAdEcpmInfo(info: ATAdInfo?): EcpmInfo {
            return convert(ADManager.sdkConfig?.bannerId, info, AdType.BANNER.id)
        }

        /**
         * adid becomes placementId, and adType is stored as given. Nothing here checks that the
         * two match.
         */
        @JvmStatic
        fun convert(adid: String?, info: ATAdInfo?, adType: String): EcpmInfo {
            // With null info, the adid and adType arguments are dropped. The result has null
            // placementId and adType, an empty showId, "未知" network fields and requestId "0".
            return if (info == null) EcpmInfo() else {
                // Fields not named here stay null: adUniqueId, loadPriority, currency,
                // networkAdType, bidType, adSourceIndex and channelObject. playPriority is forced
                // to an empty string. Numeric ids are turned into text with toString, so they are
                // never null. For example, an ecpm of 1.5 is stored as "150.0".
                EcpmInfo(
                    placementId = adid,
                    showId = info.showId,
                    networkPlacementId = info.networkPlacementId ?: "未知",
                    networkId = info.networkFirmId.toString(),
                    networkName = info.networkName ?: "未知",
                    groupId = info.segmentId.toString(),
                    abFlag = info.abTestId.toString(),
                    playPriority = "",
                    // reported ecpm is scaled by 100
                    ecpm = (info.ecpm * 100).toString(),
                    isHeaderBidding = info.isHeaderBiddingAdsource.toString(),
                    requestId = info.requestId ?: "0",
                    adType = adType,
                    scene = info.scenarioId
                )
            }
        }
    }

    /**
     * Every field is wrapped in single quotes. A null field shows up as 'null', because string
     * concatenation turns null into the text "null".
     */
    override fun toString(): String {
        return "EcpmInfo{" +
                "placementId='" + placementId + '\'' +
                ", adUniqueId='" + adUniqueId + '\'' +
                ", showId='" + showId + '\'' +
                ", networkPlacementId='" + networkPlacementId + '\'' +
                ", networkId='" + networkId + '\'' +
                ", networkName='" + networkName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", abFlag='" + abFlag + '\'' +
                ", loadPriority='" + loadPriority + '\'' +
                ", playPriority='" + playPriority + '\'' +
                ", ecpm='" + ecpm + '\'' +
                ", currency='" + currency + '\'' +
                ", isHeaderBidding='" + isHeaderBidding + '\'' +
                ", requestId='" + requestId + '\'' +
                ", adType='" + adType + '\'' +
                ", networkAdType='" + networkAdType + '\'' +
                ", scene='" + scene + '\'' +
                ", bidType='" + bidType + '\'' +
                ", adSourceIndex='" + adSourceIndex + '\'' +
                ", channelObject='" + channelObject + '\'' +
                '}'
    }
}
