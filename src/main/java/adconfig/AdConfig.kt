package adconfig

/** Which bridge app.ads.AdManager uses: Reward the com.zx.ad wrapper, any Kind the takuad (TopOn) one. */
sealed interface AdPlatform {
    /**
     * The com.zx.ad wrapper takes no sub-type, so one object is enough.
     */
    object Reward : AdPlatform
    enum class Kind : AdPlatform { KS }
}

/** The ad app id, key and placement ids, in the order App passes them. */
data class AdSlotConfig(
    val appId: String,
    val appKey: String,
    val rewardPlacementId: String,
    val interstitialPlacementId: String,
    val feedPlacementId: String,
    val bannerPlacementId: String,
    val splashPlacementId: String,
    val csjSplashPlacementId: String
)

/**
 * platform picks the bridge; sdkSettings holds the ids that bridge is set up with.
 */
data class AdConfig(val platform: AdPlatform, val sdkSettings: AdSlotConfig)
