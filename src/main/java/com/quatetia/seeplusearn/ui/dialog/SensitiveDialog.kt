/*
 * Locks sensitive content until the user has watched totalCount rewarded ads, 3 by default. Each
 * ad whose reward arrives raises watchedCount and updates the "n/total" progress text. Reaching
 * the total reports success, dismisses the dialog and calls onUnlocked. The watching flag stops
 * overlapping ad requests and is cleared when an ad closes or fails. Exposure, close, go-watch
 * clicks and success are each reported through App.adsViewModel.behaviorAdd.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.databinding.SensitiveDialogBinding
import adinfo.AdEcpmInfo

/**
 * With totalCount 0 the go-watch guard is met at once (0 >= 0), so no ad plays and onUnlocked is
 * never reached through the button.
 */
class SensitiveDialog(
    context: Context,
    private val totalCount: Int = 3,
    private val onUnlocked: (() -> Unit)? = null
) : BaseDialog<SensitiveDialogBinding>(context, R.style.FullScreenDialog) {

    private val TAG = "SensitiveDialog"

    /**
     * Counts only ads whose reward arrived; it is never reset and is passed to each ad request as
     * lookAdNum.
     */
    private var watchedCount = 0
    private var watching = false

    override fun getViewBinding(inflater: LayoutInflater) = SensitiveDialogBinding.inflate(inflater)

    override fun initClick() {
        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SENSITIVE_CLOSE.value,
                "other",
                "close",
                BehaviorTrigger.SENSITIVE_CLOSE.desc,
                "dialog",
                BehaviorTrigger.SENSITIVE_CLOSE.desc,
                "关闭",
                "",
                ""
            )
            dismiss()
        }
        binding.btnGoWatch.setOnClickListener {
            // Checked before logging, so taps during an ad, or after all ads are watched, neither
            // record a click nor start an ad.
            if (watching || watchedCount >= totalCount) return@setOnClickListener
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SENSITIVE_GO_WATCH_CLICK.value,
                "other",
                "click",
                BehaviorTrigger.SENSITIVE_GO_WATCH_CLICK.desc,
                "dialog",
                BehaviorTrigger.SENSITIVE_GO_WATCH_CLICK.desc,
                "去观看",
                "",
                ""
            )
            playNextRewardAd()
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        // Sets the texts to zero progress (e.g. "0/3") and shows the watch controls while hiding
        // tvContent and btnUnlock; watchedCount itself is not touched.
        resetProgressUi()
        scaleDialogContent(binding.dialogContent, 264)
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.SENSITIVE_EXPOSE.value,
            "other",
            "show",
            BehaviorTrigger.SENSITIVE_EXPOSE.desc,
            "dialog",
            BehaviorTrigger.SENSITIVE_EXPOSE.desc,
            "曝光",
            "",
            ""
        )
    }

    /**
     * 重置为“观看 N 个激励视频解锁”状态，并重置进度。
     */
    private fun resetProgressUi() {
        binding.tvUnlockProgress.text = "0/$totalCount"
        binding.tvUnlockTip.text = "需要观看 $totalCount 个激励视频解锁"
        binding.tvUnlockTip.visibility = View.VISIBLE
        binding.tvUnlockProgress.visibility = View.VISIBLE
        binding.btnGoWatch.visibility = View.VISIBLE
        binding.tvContent.visibility = View.GONE
        binding.btnUnlock.visibility = View.GONE
    }

    /**
     * One ad per call; the user taps again for each following ad until the count reaches
     * totalCount.
     */
    private fun playNextRewardAd() {
        if (watching) return
        val activity = App.getActivityFromContext(context)
        // An unusable Activity aborts before watching is set, so the next tap can try again.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            LogUtil.d(TAG, "playNextRewardAd -> activity 无效，终止")
            return
        }

        // Set before the request so repeat taps are dropped while the LoadingDialog and ad are up.
        watching = true
        AdShowManager.showRewardAd(
            activity,
            object : RewardAdStateDelegate(
                App.adsViewModel,
                AdTrigger.SENSITIVE_UNLOCK_REWARDED.value,
                loadingDialog = LoadingDialog(activity).also { it.show() },
                lookAdNum = watchedCount
            ) {
                override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClose(adEcpmInfo, transId)
                    watching = false
                    if (isRewardArrived) {
                        // With totalCount 3, the third rewarded close raises the count from 2 to
                        // 3, shows "3/3" and passes the check below.
                        watchedCount++
                        binding.tvUnlockProgress.text = "$watchedCount/$totalCount"
                        // Below the total the dialog stays open with the updated progress and
                        // waits for the next tap.
                        if (watchedCount >= totalCount) {
                            LogUtil.d(TAG, "playNextRewardAd -> 全部解锁完成")
                            App.adsViewModel.behaviorAdd(
                                BehaviorTrigger.SENSITIVE_UNLOCK_SUCCESS.value,
                                "other",
                                "success",
                                BehaviorTrigger.SENSITIVE_UNLOCK_SUCCESS.desc,
                                "dialog",
                                BehaviorTrigger.SENSITIVE_UNLOCK_SUCCESS.desc,
                                "解锁成功",
                                "",
                                ""
                            )
                            dismiss()
                            onUnlocked?.invoke()
                        }
                    } else {
                        // An ad closed without reward leaves watchedCount and the progress text
                        // unchanged.
                        LogUtil.d(TAG, "playNextRewardAd -> 广告未完成，不推进")
                    }
                }

                override fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onVideoError(adEcpmInfo, transId)
                    // Only the flag is cleared on a video error, so progress is kept and a retry
                    // is possible.
                    watching = false
                }
            },
            App.isVip()
        )
    }
}
