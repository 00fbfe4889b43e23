/*
 * Implements the ad source status listener with empty handlers for each bidding and loading stage,
 * so attempts, fills and failures are all accepted and dropped. None of the ad info or error
 * arguments are read, so null values lead to no action.
 */
package com.quatetia.takuad.listener

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

/**
 * 广告源状态监听器
 *
 * 监听广告加载、竞价过程中的各种状态变化，默认不做处理。
 */
class DefaultAdSourceStatusListener : ATAdSourceStatusListener {

    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
        // 竞价请求发出
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
        // 竞价成功
    }

    /**
     * The bidding error is discarded along with the ad info.
     */
    override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, chargeError: AdError?) {
        // 竞价失败
    }

    override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
        // 广告源开始加载
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
        // 广告源加载成功
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
        // 广告源加载失败
    }
}
