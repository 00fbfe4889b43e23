/*
 * Implements the SDK revenue listener with a callback that ignores every revenue event.
 */
package com.quatetia.takuad.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener

/**
 * 广告收益事件监听器
 *
 * 广告产生收益时由 SDK 回调，默认不做处理。
 */
class DefaultAdRevenueListener : ATAdRevenueListener {

    override fun onAdRevenuePaid(adInfo: ATAdInfo?) {
    }
}
