/*
 * Reports named analytics events to MobclickAgent with the application instance. The constants
 * below are the exact event names sent, so editing a value reports under a new event name. Both
 * onEvent overloads catch exceptions from the SDK call and log them as warnings, so tracking never
 * throws to the caller.
 */
package com.quatetia.seeplusearn.common.utils

import com.quatetia.seeplusearn.App
import com.umeng.analytics.MobclickAgent

/**
 * 友盟事件统计工具
 */
object TrackUtil {

    private const val TAG = "TrackUtil"

    // 每日签到弹窗
    const val EVENT_SIGN_IN_EXPOSE = "每日签到弹窗 - 曝光"
    /**
     * Each constant is sent verbatim as the event identifier, including its spaces and the " - "
     * separator.
     */
    const val EVENT_SIGN_IN_CLOSE = "每日签到弹窗 - 关闭"
    const val EVENT_SIGN_IN_DO = "每日签到弹窗 - 立即签到"

    // 私密短剧弹窗
    const val EVENT_PRIVATE_GUIDE_EXPOSE = "私密短剧引导弹窗 - 曝光"
    const val EVENT_PRIVATE_GUIDE_GO = "私密短剧引导弹窗 - 立刻前往"
    const val EVENT_PRIVATE_GUIDE_CLOSE = "私密短剧引导弹窗 - 关闭"

    // 新人首次赠送金币弹窗
    const val EVENT_LAUNCH_GIFT_EXPOSE = "新人首次赠送金币弹窗 - 曝光"

    // 私密短剧挽留弹窗
    const val EVENT_PD_RETENTION_START = "私密短剧挽留 - 开始看广告"
    const val EVENT_PD_RETENTION_COMPLETE = "私密短剧挽留 - 看完解锁"
    const val EVENT_PD_RETENTION_MID_EXIT = "私密短剧挽留 - 中途退出"
    const val EVENT_PD_FIRST_HOOK_PAY = "私密短剧首单1元 - 付费"
    const val EVENT_PD_COUPON_PAY = "私密短剧优惠券 - 付费"

    // 支付事件
    const val EVENT_PD_SINGLE_PAY = "私密短剧单品类 - 付费"
    const val EVENT_PD_UPGRADE_PAY = "私密短剧全品类 - 付费"
    const val EVENT_PD_ULTIMATE_PAY = "私密短剧全站 - 付费"

    /**
     * 无参事件
     */
    fun onEvent(eventName: String) {
        try {
            // Any exception is logged with the event name and swallowed; the caller gets no sign
            // of failure.
            MobclickAgent.onEvent(App.instance, eventName)
        } catch (e: Exception) {
            LogUtil.w(TAG, "onEvent error: $eventName -> ${e.message}")
        }
    }

    /**
     * 带参事件
     */
    fun onEvent(eventName: String, params: Map<String, String>) {
        try {
            // params is passed through unchanged, and its keys and values must both be Strings.
            MobclickAgent.onEvent(App.instance, eventName, params)
        } catch (e: Exception) {
            LogUtil.w(TAG, "onEvent error: $eventName -> ${e.message}")
        }
    }
}
