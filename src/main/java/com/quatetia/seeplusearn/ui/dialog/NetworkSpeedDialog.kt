/*
 * Shows a full-screen dialog offering two network lines, each unlocked by watching a rewarded ad.
 * Showing the dialog and every button tap are reported through App.adsViewModel.behaviorAdd. Both
 * line buttons go through playRewardAd. That method blocks repeat taps with the watching flag,
 * finds a live activity and hands a RewardAdStateDelegate to AdShowManager. When the ad closes
 * with the reward earned, the dialog dismisses, shows a toast and invokes the caller's callback
 * for the chosen line.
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
import com.quatetia.seeplusearn.databinding.NetworkSpeedBinding
import adinfo.AdEcpmInfo

/**
 * Both callbacks are optional; with a null one, a successful unlock only dismisses the dialog and
 * shows the toast.
 */
class NetworkSpeedDialog (
    context: Context,
    private val onSpecialLine: (() -> Unit)? = null,
    private val onVipLine: (() -> Unit)? = null
) : BaseDialog<NetworkSpeedBinding>(context,R.style.FullScreenDialog) {

    private val TAG = "NetworkSpeedDialog"

    /**
     * Set just before showRewardAd and cleared only in onAdClose, onAdLoadError and onVideoError,
     * so both line buttons are ignored while an ad is pending.
     */
    private var watching = false   // 防抖标志：true=广告正在加载/播放

    override fun initClick() {

        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.NETWORK_LINE_CLOSE.value, "other", "close",
                BehaviorTrigger.NETWORK_LINE_CLOSE.desc, "dialog", BehaviorTrigger.NETWORK_LINE_CLOSE.desc,
                "关闭", "", ""
            )
            // The close path reports its behaviour and never runs either line callback.
            dismiss()
        }

        // 特殊线路 -> 弹激励广告
        binding.tvSpecialLine.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.NETWORK_LINE_SPECIAL_CLICK.value, "other", "click",
                BehaviorTrigger.NETWORK_LINE_SPECIAL_CLICK.desc, "dialog", BehaviorTrigger.NETWORK_LINE_SPECIAL_CLICK.desc,
                "特殊线路", "", ""
            )
            // The success message also decides which callback onAdClose runs, so it must match the
            // literal compared there.
            playRewardAd(AdTrigger.SPECIAL_LINE_REWARDED.value, "已切换特殊线路")
        }

        // VIP线路 -> 弹激励广告
        binding.tvVipLine.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.NETWORK_LINE_VIP_CLICK.value, "other", "click",
                BehaviorTrigger.NETWORK_LINE_VIP_CLICK.desc, "dialog", BehaviorTrigger.NETWORK_LINE_VIP_CLICK.desc,
                "VIP线路", "", ""
            )
            playRewardAd(AdTrigger.VIP_LINE_REWARDED.value, "已切换VIP线路")
        }
    }

    override fun initData() {
        // Outside taps do not dismiss the dialog.
        setCanceledOnTouchOutside(false)
        // 曝光
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.NETWORK_LINE_EXPOSE.value, "other", "show",
            BehaviorTrigger.NETWORK_LINE_EXPOSE.desc, "dialog", BehaviorTrigger.NETWORK_LINE_EXPOSE.desc,
            "曝光", "", ""
        )
    }
    override fun getViewBinding(inflater: LayoutInflater): NetworkSpeedBinding {
        return NetworkSpeedBinding.inflate(inflater)
    }



    private fun playRewardAd(triggerPoint: String, successMsg: String) {
        //  防抖：正在播放广告时直接忽略点击
        if (watching) {
            LogUtil.d(TAG, "playRewardAd -> watching=true，忽略重复点击")
            return
        }
        // The dialog's context may not itself be an activity. A missing, finishing or destroyed
        // activity aborts before watching is set, so a later tap can retry.
        val activity = App.getActivityFromContext(context) ?: run {
            LogUtil.d(TAG, "playRewardAd -> activity 无效，终止")
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            LogUtil.d(TAG, "playRewardAd -> activity 无效，终止")
            return
        }

        watching = true
        // A LoadingDialog is created and shown before the request and handed to the delegate.
        // App.isVip() is read at call time.
        AdShowManager.showRewardAd(
            activity = activity,
            delegate = object : RewardAdStateDelegate(
                viewModel = App.adsViewModel,
                triggerPoint = triggerPoint,
                loadingDialog = LoadingDialog(activity).also { it.show() },
            ) {
                override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClose(adEcpmInfo, transId)
                    watching = false
                    // isRewardArrived is read after super.onAdClose. Closing early leaves the
                    // dialog open and the flag cleared, so the user can tap again.
                    if (isRewardArrived) {
                        LogUtil.d(TAG, "playRewardAd -> 解锁完成: $successMsg")
                        App.adsViewModel.behaviorAdd(
                            BehaviorTrigger.NETWORK_LINE_SUCCESS.value, "other", "success",
                            BehaviorTrigger.NETWORK_LINE_SUCCESS.desc, "dialog", BehaviorTrigger.NETWORK_LINE_SUCCESS.desc,
                            "切换成功", "", ""
                        )
                        this@NetworkSpeedDialog.dismiss()
                        ToastUtil.showMessage(successMsg)
                        // Any message other than the special-line text, including the VIP one,
                        // runs onVipLine.
                        if (successMsg == "已切换特殊线路") {
                            onSpecialLine?.invoke()
                        } else {
                            onVipLine?.invoke()
                        }
                    } else {
                        LogUtil.d(TAG, "playRewardAd -> 广告未完成")
                    }
                }
                override fun onAdLoadError(errorCode: Int, errorMsg: String) {
                    super.onAdLoadError(errorCode, errorMsg)
                    watching = false
                    LogUtil.d(TAG, "playRewardAd -> 广告加载失败: $errorCode $errorMsg")
                }
                override fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onVideoError(adEcpmInfo, transId)
                    watching = false
                }
            },
            isVip = App.isVip()
        )
    }
}
