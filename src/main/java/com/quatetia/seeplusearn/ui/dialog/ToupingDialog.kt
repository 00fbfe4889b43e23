/*
 * Gates screen casting behind rewarded ads. unlock runs the action at once if today's date string
 * is already stored, and otherwise shows this dialog. One ad unlocks a single cast. Watching
 * DAY_ADS ads, counted in watched, stores today's date under KEY_DAY, so later calls on the same
 * day skip the dialog. Each unlock path logs a success event, dismisses the dialog and runs
 * onUnlocked, and every button tap and the exposure are reported through report.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.databinding.ToupingDialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 投屏解锁弹窗：看 1 个激励广告解锁本次投屏，或看满 [DAY_ADS] 个解锁当天不限次投屏。
 */
class ToupingDialog(context: Context, private val onUnlocked: () -> Unit) :
    BaseDialog<ToupingDialogBinding>(context) {

    /**
     * Counts the ads watched in this dialog instance, so a new dialog starts again from 0.
     */
    private var watched = 0

    override fun getViewBinding(inflater: LayoutInflater) = ToupingDialogBinding.inflate(inflater)

    override fun initClick() {
        binding.close.setOnClickListener {
            report(BehaviorTrigger.TOUPING_CLOSE, "close", "关闭")
            dismissDialog()
        }
        binding.tvTip.setOnClickListener {
            report(BehaviorTrigger.TOUPING_SINGLE_CLICK, "click", "单次解锁")
            // The single unlock stores nothing, so the next cast asks again.
            watchAd { unlocked() }
        }
        binding.daysTouping.setOnClickListener {
            report(BehaviorTrigger.TOUPING_DAYS_CLICK, "click", "不限次解锁")
            watchAd {
                watched++
                showProgress()
                // With DAY_ADS at 3 the progress reads (1/3), then (2/3), and the third ad unlocks
                // the day.
                if (watched >= DAY_ADS) {
                    SpUtil.putString(context, KEY_DAY, today())
                    unlocked()
                }
            }
        }
    }

    override fun initData() {
        binding.tvTip.text = "观看1个广告，解锁本次投屏"
        binding.daysTouping.text = "观看${DAY_ADS}个广告，今日不限次投屏"
        showProgress()
        report(BehaviorTrigger.TOUPING_EXPOSE, "show", "曝光")
    }

    private fun showProgress() {
        binding.tvProgress.text = "($watched/$DAY_ADS)"
    }

    private fun unlocked() {
        report(BehaviorTrigger.TOUPING_UNLOCK_SUCCESS, "success", "解锁成功")
        dismissDialog()
        onUnlocked()
    }

    /**
     * The activity is resolved from the dialog's context for the ad.
     */
    private fun watchAd(onReward: () -> Unit) =
        AdShowManager.showRewardAdThenJump(App.getActivityFromContext(context), AdTrigger.TOUPING_UNLOCK_REWARDED.value, onReward)

    private fun report(trigger: BehaviorTrigger, type: String, button: String) =
        App.adsViewModel.behaviorAdd(trigger.value, "other", type, trigger.desc, "dialog", trigger.desc, button, "", "")

    companion object {
        private const val DAY_ADS = 3
        private const val KEY_DAY = "TOUPING_UNLOCK_DAY"

        // The yyyyMMdd string uses the device's time zone, so the stored day stops matching once
        // that date changes.
        private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

        /** Runs [onUnlocked] at once when casting is unlocked for today, else asks for the ad first. */
        fun unlock(context: Context, onUnlocked: () -> Unit) {
            if (SpUtil.getString(context, KEY_DAY) == today()) onUnlocked() else ToupingDialog(context, onUnlocked).show()
        }
    }
}
