// Stand-in for the older ad wrapper's native feed, com.zx.ad.feed, which can't be had: a feed ad
// is served into its container as a blank view and reported shown.
package com.zx.ad.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zx.ad.ADManager
import com.zx.ad.EcpmInfo
import com.zx.ad.serve

interface FeedAdShowListener {
    fun onAdClick(ecpmInfo: EcpmInfo, transId: String?)
    fun onAdShow(ecpmInfo: EcpmInfo, transId: String?)
    fun onAdClose(ecpmInfo: EcpmInfo, transId: String?)
}

class FeedAdManager(activity: Activity, container: ViewGroup, listener: FeedAdShowListener) {
    init {
        FeedAdGlobalManager.show(activity, container, listener)
    }
}

object FeedAdGlobalManager {
    fun show(activity: Activity, container: ViewGroup, listener: FeedAdShowListener) =
        serve(ADManager.config?.feedId) { info, transId ->
            container.removeAllViews()
            container.addView(View(activity))
            listener.onAdShow(info, transId)
        }
}
