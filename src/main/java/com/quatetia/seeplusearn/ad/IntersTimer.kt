/*
 * Runs a 60-second countdown that, each time it expires, asks AdShowManager to show the global
 * interstitial for the current activity, passing the user's VIP status. The running flag keeps
 * countdowns from overlapping. It is cleared when a round ends, and the next round starts at once
 * if showIntersAd returns false, or later via notifyAdClosed once the shown ad closes. cancel
 * stops the current countdown.
 */
package com.quatetia.seeplusearn.ad

import android.os.CountDownTimer
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel

/**
 * 全局插屏广告计时器
 */
object IntersTimer {
    /** 全局触发间隔（秒）*/
    private const val GLOBAL_INTERS_INTERVAL_SEC = 60L

    private var countDownTimer: CountDownTimer? = null
    private var running = false
    private var showing = false

    private const val TAG = "IntersTimer"

    /** 插屏广告ViewModel（延迟加载） */
    private val adsViewModel: AdsViewModel by lazy {
        App.adsViewModel
    }


    /** 是否正在计时中，供外部查询 */
    fun isRunning(): Boolean = running

    /**
     * 广告关闭后立即开始下一轮计时
     */
    fun notifyAdClosed() {
        LogUtil.d(TAG, "notifyAdClosed -> 上一轮全局插屏已关闭，开启下一轮计时")
        showing = false
        start()
    }

    /**
     * Clears running so a later start() builds a new countdown; it does not stop an ad already on
     * screen.
     */
    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
        running = false
    }

    fun start() {
        // 若已在运行，跳过重复启动
        if (running) {
            LogUtil.d(TAG, "start -> 已在运行，跳过重复启动")
            return
        }
        LogUtil.d(TAG, "start -> interval: ${GLOBAL_INTERS_INTERVAL_SEC}s")
        countDownTimer?.cancel()
        // 60 × 1000 = 60000 ms in 1000 ms steps; onTick does nothing, so only onFinish matters.
        countDownTimer = object : CountDownTimer(GLOBAL_INTERS_INTERVAL_SEC * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // The next round begins when the ad closes (notifyAdClosed), or at once when no ad is
            // shown: skipped here, or its load failed (IntersAdStateDelegate.onAdLoadError).
            override fun onFinish() {
                // 一轮计时结束，等待插屏展示并关闭后再开启下一轮
                running = false
                showing = true
                val delegate =
                    object : IntersAdStateDelegate(adsViewModel, AdTrigger.GLOBAL_TIME.value, startTimer = true) {}
                // IntersTimer.start, not this CountDownTimer's own start
                if (!AdShowManager.showIntersAd(App.getCurrentActivity(), delegate, App.isVip())) IntersTimer.start()
            }
        }.also { it.start() }
        running = true
    }

}
