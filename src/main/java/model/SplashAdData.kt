package model

import com.quatetia.seeplusearn.data.model.remote.AdData

/** The launch page's "watch N ads" task, read from the server's ad config. */
class SplashAdData(private val adData: AdData) {
    fun unlockCount(): Int = adData.numberOfAds

    fun openImgList(): List<String>? = adData.imageJson

    fun pressedImgList(): List<String>? = adData.progressImageJson

    /** Seconds between two accepted clicks on the watch button. */
    fun clickInterval(): Int = adData.buttonCooldown.toInt().coerceAtLeast(1)

    fun tipMsg(): String? = adData.titleOfAds

    /**
     * A null or empty title hides the tip.
     */
    fun showTip(): Boolean = !adData.titleOfAds.isNullOrEmpty()
}
