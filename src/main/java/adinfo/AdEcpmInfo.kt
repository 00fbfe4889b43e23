package adinfo

/**
 * One ad event's info as the app reports it; every value is text. ecpm is the SDK's ecpm x 100.
 */
data class AdEcpmInfo(
    var placementId: String? = null,
    var adUniqueId: String? = null,
    var showId: String? = null,
    var networkPlacementId: String? = null,
    var networkId: String? = null,
    var networkName: String? = null,
    var groupId: String? = null,
    var abFlag: String? = null,
    var loadPriority: String? = null,
    var playPriority: String? = null,
    var ecpm: String? = null,
    var currency: String? = null,
    var headerBidding: String? = null,
    var requestId: String? = null,
    var adType: String? = null,
    var networkAdType: String? = null,
    var scene: String? = null,
    var bidType: String? = null,
    var adSourceIndex: String? = null,
    var originData: String? = null
)
