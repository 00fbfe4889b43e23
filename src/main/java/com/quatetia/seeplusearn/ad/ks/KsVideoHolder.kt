/*
 * Keeps the Kuaishou app id and content id given to updateKuaishouConfig, initialises the Kuaishou
 * SDK with that app id, and mounts its content page into a container of a host fragment. Set the
 * config before the first ensureInit: once the SDK reports itself initialised, the stored app id
 * is no longer read. load starts at attempt 1 and either mounts the page or re-posts itself on the
 * main-thread handler.
 */
package com.quatetia.seeplusearn.ad.ks

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.quatetia.seeplusearn.common.utils.LogUtil

/**
 * 快手内容 SDK（短视频 Feed 流）的持有者：保存服务端下发的快手配置，初始化 SDK，
 * 把内容页放进宿主 Fragment 的容器里。
 */
object KsVideoHolder {
    private const val TAG = "KsVideoHolder"
    /**
     * With a limit of 3, attempts 1 and 2 each schedule a retry 1000 ms later, and a failed
     * attempt 3 ends with onLoaded(null).
     */
    private const val MAX_RETRY = 3
    private const val RETRY_DELAY_MS = 1000L

    private var kuaishouAppId: String? = null
    private var kuaishouContentId: String? = null
    private val handler = Handler(Looper.getMainLooper())

    fun updateKuaishouConfig(appId: String?, contentId: String?) {
        kuaishouAppId = appId
        kuaishouContentId = contentId
    }

    /** 按当前配置初始化 SDK；已初始化时不重复 */
    fun ensureInit(application: Application): Boolean {
        if (KsAdSDK.isInitialized()) return true
        val ok = KsAdSDK.init(application, kuaishouAppId)
        LogUtil.d(TAG, "ensureInit appId=$kuaishouAppId result=$ok")
        return ok
    }

    /**
     * 加载短视频内容页放入 [containerId]，失败时重试，最多 [MAX_RETRY] 次；
     * 视频暂停时回调 [onPause]，结束时回调 [onLoaded]（失败为 null）。
     */
    fun loadVideoFeedWithRetry(
        fragment: Fragment,
        containerId: Int,
        onPause: () -> Unit,
        onLoaded: (KsContentPage?) -> Unit
    ) = load(fragment, containerId, onPause, onLoaded, 1)

    private fun load(fragment: Fragment, containerId: Int, onPause: () -> Unit, onLoaded: (KsContentPage?) -> Unit, attempt: Int) {
        // Checked on every attempt, so a fragment that is detached during a retry delay ends the
        // chain with null.
        if (!fragment.isAdded) {
            onLoaded(null)
            return
        }
        val page = if (ensureInit(fragment.requireActivity().application)) KsAdSDK.loadContentPage(kuaishouContentId) else null
        if (page != null) {
            page.setVideoListener { onPause() }
            fragment.childFragmentManager.beginTransaction().replace(containerId, page.fragment).commitAllowingStateLoss()
            onLoaded(page)
        } else if (attempt < MAX_RETRY) {
            LogUtil.d(TAG, "loadVideoFeed failed, retry $attempt")
            handler.postDelayed({ load(fragment, containerId, onPause, onLoaded, attempt + 1) }, RETRY_DELAY_MS)
        } else {
            LogUtil.e(TAG, "loadVideoFeed failed after $MAX_RETRY attempts")
            onLoaded(null)
        }
    }

    fun destroy(page: KsContentPage?) {
        page?.destroy()
    }
}
