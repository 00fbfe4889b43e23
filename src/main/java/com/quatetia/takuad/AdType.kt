package com.quatetia.takuad

/** Ad formats; id is the format code reported as the ad type (TopOn's format numbers). */
enum class AdType(val id: String) {
    /**
     * These ids are reported as text for the ad type. Changing one changes every event that
     * carries it.
     */
    NATIVE("0"),
    REWARD("1"),
    BANNER("2"),
    INTERSTITIAL("3"),
    SPLASH("4")
}
