/*
 * Shows a full-screen dialog that asks the user to watch a fixed number of rewarded ads in a row
 * before fast download is unlocked. One tap on accelerate starts playRewardAds. Its ad delegate
 * calls it again after each rewarded close, so the ads chain until watchedCount reaches
 * totalCount. The click handler and the ad callbacks share watchedCount and the watching flag.
 * Every ad-ending callback must clear watching, or later taps are ignored. Exposure, click, leave
 * and success events are each reported through App.adsViewModel.behaviorAdd.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.databinding.DownloadReminderBinding
import adinfo.AdEcpmInfo

/**
 * 下载提醒弹窗（高速下载，看 3 个广告后解锁）。
 *
 * 文案：「观看 3 个广告，即可开启高速下载 (0/3)」。
 * 按钮「立即加速」：依次播放 3 个完整激励广告 -> 解锁；
 * 按钮「狠心离开」：关闭弹窗。
 *
 * @param onAccelerated 解锁成功后回调，可空
 * @param onLeave 点击「狠心离开」回调，可空
 */
class DownloadReminderDialog constructor(
    context: Context,
    private val onAccelerated: (() -> Unit)? = null,
    private val onLeave: (() -> Unit)? = null,
) : BaseDialog<DownloadReminderBinding>(context, R.style.FullScreenDialog) {

    private val TAG = "DownloadReminderDialog"

    /** 需完整观看的必看广告数 */
    private val totalCount = 3

    /** 已完整观看的广告数 */
    private var watchedCount = 0

    /** 是否正在播放广告（防连点） */
    private var watching = false

    override fun getViewBinding(inflater: LayoutInflater): DownloadReminderBinding {
        return DownloadReminderBinding.inflate(inflater)
    }

    override fun initClick() {
        binding.btnAccelerate.setOnClickListener {
            // 点击【立即加速】上报（无论是否看完广告都计入）
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.DOWNLOAD_ACCELERATE_CLICK.value, "other", "click",  BehaviorTrigger.DOWNLOAD_ACCELERATE_CLICK.desc, "dialog",  BehaviorTrigger.DOWNLOAD_ACCELERATE_CLICK.desc, "立即加速", "", ""
            )
            // Each tap resumes from the current watchedCount. If an ad closed without a reward at
            // 1/3, the next tap plays only the two remaining ads.
            playRewardAds()
        }
        binding.btnLeave.setOnClickListener {
            // 点击【狠心离开】上报
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.DOWNLOAD_REMINDER_LEAVE.value, "other", "click",  BehaviorTrigger.DOWNLOAD_REMINDER_LEAVE.desc, "dialog",  BehaviorTrigger.DOWNLOAD_REMINDER_LEAVE.desc, "狠心离开", "", ""
            )
            // The dialog is dismissed before onLeave runs, so the callback sees it already closed.
            dismiss()
            onLeave?.invoke()
        }
    }

    override fun initData() {
        // Outside taps do not close the dialog, even while the ad sequence is in progress.
        setCanceledOnTouchOutside(false)
        // Renders the starting 0/3 progress before the exposure event is sent.
        updateProgressText()
        // 弹窗曝光
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.DOWNLOAD_REMINDER_EXPOSE.value, "other", "show",  BehaviorTrigger.DOWNLOAD_REMINDER_EXPOSE.desc, "dialog",  BehaviorTrigger.DOWNLOAD_REMINDER_EXPOSE.desc, "曝光", "", ""
        )
    }



    /** 更新进度文案：（已看/总数） */
    private fun updateProgressText() {
        // With totalCount 3 and watchedCount 1, the first line names 3 ads and the second line
        // reads 1/3.
        binding.tvContent.text = "观看 $totalCount 个广告，即可开启高速下载\n（$watchedCount/$totalCount)"
    }

    /**
     * 播放激励广告:未完整观看 -> 播放第1个
     * 完整观看后 -> 继续播放下一个,直至 [totalCount] 个完成 -> 解锁
     */
    private fun playRewardAds() {
        // Ignores a second tap while an ad is showing. The flag is cleared only in onAdClose and
        // onVideoError.
        if (watching) return
        // Once every ad is counted, further calls do nothing, which also ends the recursive chain.
        if (watchedCount >= totalCount) return

        // 广告需在有效的 Activity 中展示
        val activity = App.getActivityFromContext(context)
        // An Activity that is finishing or destroyed cannot host the ad. The method returns with
        // watching still false, so the user can tap again.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            LogUtil.d(TAG, "playRewardAds -> activity 无效，终止")
            return
        }

        // Set only after every check passes, so an early return never leaves taps locked out.
        watching = true
        // lookAdNum is the number already counted: 0, 1 or 2 for the first, second or third ad.
        AdShowManager.showRewardAd(
            activity,
            object : RewardAdStateDelegate(
                viewModel = App.adsViewModel,
                triggerPoint = AdTrigger.VIDEO_DOWNLOAD_REWARDED.value,
                lookAdNum = watchedCount
            ) {
                // Runs for each closed ad. isRewardArrived comes from RewardAdStateDelegate and
                // decides whether this close counts.
                override fun onAdClose(fromAdEcpmInfo: AdEcpmInfo?, transactionId: String?) {
                    super.onAdClose(fromAdEcpmInfo, transactionId)
                    // Must be cleared before the recursive playRewardAds call below, or that call
                    // would return at the watching guard and the chain would stop.
                    watching = false
                    if (isRewardArrived) {
                        // 完整观看一个广告，计数加一
                        watchedCount++
                        updateProgressText()
                        // On the third rewarded close, watchedCount goes from 2 to 3. This branch
                        // then reports success, dismisses the dialog and calls onAccelerated.
                        if (watchedCount >= totalCount) {
                            // 广告全部完整观看，解锁高速下载
                            ToastUtil.showMessage("已解锁高速下载，下载速度已提升")
                            LogUtil.d(TAG, "playRewardAds -> 3 个广告完成，解锁高速下载")
                            // 行为上报：加速解锁成功
                            App.adsViewModel.behaviorAdd(
                                BehaviorTrigger.DOWNLOAD_ACCELERATE_SUCCESS.value, "other", "success",  BehaviorTrigger.DOWNLOAD_ACCELERATE_SUCCESS.desc, "dialog",  BehaviorTrigger.DOWNLOAD_ACCELERATE_SUCCESS.desc, "加速解锁成功", "", ""
                            )
                            dismiss()
                            onAccelerated?.invoke()
                        } else {
                            // 未完成,继续播放下一个
                            playRewardAds()
                        }
                    } else {
                        // 提前关闭或未发放奖励 -> 不计数，可再次点击
                        LogUtil.d(TAG, "playRewardAds -> 广告未完成，不推进")
                    }
                }

                // An ad error releases the watching lock without counting, so a retry starts from
                // the same progress.
                override fun onVideoError(fromAdEcpmInfo: AdEcpmInfo?, transactionId: String?) {
                    super.onVideoError(fromAdEcpmInfo, transactionId)
                    watching = false
                }
            },
            App.isVip()
        )
    }
}
