/*
 * Process-wide holder that starts the ad SDK once and keeps the SdkConfig that BannerAdManager
 * later reads its placement ID from.
 */
package com.quatetia.takuad

import android.content.Context
import com.anythink.core.api.ATSDK
import com.quatetia.takuad.config.SdkConfig

object ADManager {
    private val TAG = "ADManager"
    var sdkConfig: SdkConfig? = null
    private var isSdkInit = false
    /**
     * Later calls return at once, so the first config passed in stays in effect.
     */
    fun initAdSdk(context: Context, sdkConfig: SdkConfig) {
        if (isSdkInit) {
            return
        }
        ADManager.sdkConfig = sdkConfig
        isSdkInit = true
        ATSDK.setLocalStrategyAssetPath(context.applicationContext, "localStrategy")
        ATSDK.setNetworkLogDebug(true)
        ATSDK.setPersonalizedAdStatus(1)
        ATSDK.init(context, sdkConfig.appId, sdkConfig.appKey)
        ATSDK.start()
    }
}
