/*
 * Shows a full-screen dialog for a search with no results. On its first two phases the button
 * plays one rewarded ad, and from phase 2 on the same button becomes a switch action. The caller
 * moves the dialog forward with nextPhase, which redraws the image and text and shows the dialog
 * again. A fully watched ad dismisses the dialog and calls onAdWatched, while the switch action
 * dismisses it and calls onSwitchSource. Exposure, close, clicks and completion are each reported
 * through App.adsViewModel.behaviorAdd.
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
import com.quatetia.seeplusearn.databinding.SearchNoResultBinding
import adinfo.AdEcpmInfo

class SearchNoResultDialog(
    context: Context,
    private val onAdWatched: (() -> Unit)? = null,
    private val onSwitchSource: (() -> Unit)? = null
) : BaseDialog<SearchNoResultBinding>(context, R.style.FullScreenDialog) {

    private val TAG = "SearchNoResultDialog"

    /**
     * True from just before showRewardAd until onAdClose or onVideoError, so a second tap while an
     * ad loads or plays is ignored in playRewardAd; the click event is still recorded because
     * onWatchNowClick logs before calling it.
     */
    private var isWatching = false

    /**
     * 当前阶段：0、1 时点击看广告，之后点击去切换。
     */
    private var phase = 0

    override fun getViewBinding(inflater: LayoutInflater) = SearchNoResultBinding.inflate(inflater)

    override fun initClick() {
        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SEARCH_NO_RESULT_CLOSE.value,
                "other",
                "close",
                BehaviorTrigger.SEARCH_NO_RESULT_CLOSE.desc,
                "dialog",
                BehaviorTrigger.SEARCH_NO_RESULT_CLOSE.desc,
                "关闭",
                "",
                ""
            )
            dismiss()
        }
        binding.watchNow.setOnClickListener { onWatchNowClick() }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        // With phase 0 no branch matches, so the image and button text keep their layout values.
        updatePhaseUi(phase)
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.SEARCH_NO_RESULT_EXPOSE.value,
            "other",
            "show",
            BehaviorTrigger.SEARCH_NO_RESULT_EXPOSE.desc,
            "dialog",
            BehaviorTrigger.SEARCH_NO_RESULT_EXPOSE.desc,
            "曝光",
            "",
            ""
        )
    }

    /**
     * 进入下一阶段，更新界面后重新显示弹窗。
     */
    fun nextPhase() {
        // There is no upper bound and no reset: two calls from the start reach phase 2 (switch
        // UI), and further calls keep that UI and the switch behaviour.
        phase++
        updatePhaseUi(phase)
        // show() displays the dialog again after a dismiss, such as the one done when an ad
        // completes.
        show()
    }

    /**
     * Phase 1 only swaps the image, and phase 2 also relabels the button and hides tvProgress;
     * other values change nothing, so the last applied look remains.
     */
    private fun updatePhaseUi(p: Int) {
        when (p) {
            1 -> {
                binding.searchText.setImageResource(R.drawable.search_second)
            }
            2 -> {
                binding.searchText.setImageResource(R.drawable.search_third)
                binding.watchNow.text = "去切换"
                binding.tvProgress.visibility = View.GONE
            }
            else -> Unit
        }
    }

    private fun onWatchNowClick() {
        when (phase) {
            // Phases 0 and 1 both lead to an ad, so the user can watch up to two ads before the
            // button switches.
            0, 1 -> {
                App.adsViewModel.behaviorAdd(
                    BehaviorTrigger.SEARCH_NO_RESULT_WATCH_CLICK.value,
                    "other",
                    "click",
                    BehaviorTrigger.SEARCH_NO_RESULT_WATCH_CLICK.desc,
                    "dialog",
                    BehaviorTrigger.SEARCH_NO_RESULT_WATCH_CLICK.desc,
                    "看广告",
                    "",
                    ""
                )
                playRewardAd()
            }
            else -> {
                App.adsViewModel.behaviorAdd(
                    BehaviorTrigger.SEARCH_NO_RESULT_SWITCH_CLICK.value,
                    "other",
                    "click",
                    BehaviorTrigger.SEARCH_NO_RESULT_SWITCH_CLICK.desc,
                    "dialog",
                    BehaviorTrigger.SEARCH_NO_RESULT_SWITCH_CLICK.desc,
                    "去切换",
                    "",
                    ""
                )
                // The dialog is dismissed first, and only then does onSwitchSource run; if no
                // callback was given, the tap just closes the dialog.
                dismiss()
                onSwitchSource?.invoke()
            }
        }
    }

    private fun playRewardAd() {
        // A request already in flight blocks a new one; the flag is set further down, once the
        // activity check passes.
        if (isWatching) return
        val activity = App.getActivityFromContext(context)
        // The ad needs a live Activity, so a context that doesn't resolve to one, or one that is
        // finishing or destroyed, ends the attempt without setting isWatching.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            LogUtil.d(TAG, "playRewardAd -> activity 无效，终止")
            return
        }

        isWatching = true
        // A LoadingDialog is created and shown at once and passed to the delegate; lookAdNum is 0
        // because only this one ad is played per attempt.
        AdShowManager.showRewardAd(
            activity,
            object : RewardAdStateDelegate(
                App.adsViewModel,
                AdTrigger.SEARCH_NO_RESULT_REWARDED.value,
                loadingDialog = LoadingDialog(activity).also { it.show() },
                lookAdNum = 0
            ) {
                override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClose(adEcpmInfo, transId)
                    isWatching = false
                    // isRewardArrived comes from the base delegate; if the ad was closed early the
                    // dialog stays open and the user can tap again.
                    if (isRewardArrived) {
                        LogUtil.d(TAG, "playRewardAd -> 广告完成，进入 loading")
                        App.adsViewModel.behaviorAdd(
                            BehaviorTrigger.SEARCH_NO_RESULT_SUCCESS.value,
                            "other",
                            "success",
                            BehaviorTrigger.SEARCH_NO_RESULT_SUCCESS.desc,
                            "dialog",
                            BehaviorTrigger.SEARCH_NO_RESULT_SUCCESS.desc,
                            "广告完成",
                            "",
                            ""
                        )
                        dismiss()
                        onAdWatched?.invoke()
                    } else {
                        LogUtil.d(TAG, "playRewardAd -> 广告未完成")
                    }
                }

                override fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onVideoError(adEcpmInfo, transId)
                    // Clearing the flag on error lets the next tap retry; the phase and UI stay as
                    // they were.
                    isWatching = false
                }
            },
            App.isVip()
        )
    }
}
