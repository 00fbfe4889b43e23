// Stand-in for the older ad wrapper's banner, com.zx.ad.banner, which can't be had: a banner is
// served into its container as a blank view and reported shown.
package com.zx.ad.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zx.ad.ADManager
import com.zx.ad.EcpmInfo
import com.zx.ad.serve

interface BannerAdShowListener {
    fun onAdClick(ecpmInfo: EcpmInfo, transId: String?)
    fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)
    fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)
}

class BannerManager(activity: Activity, container: ViewGroup, listener: BannerAdShowListener) {
    init {
        serve(ADManager.config?.bannerId) { info, transId ->
            container.addView(View(activity))
            listener.onAdShow(info, transId)
        }
    }
}
