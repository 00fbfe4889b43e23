/*
 * Daily sign-in prompt. Exposure, the sign-in tap and the close tap each log through both
 * TrackUtil and App.adsViewModel.behaviorAdd, using the matching BehaviorTrigger's value and desc.
 * The whole main content area acts as the sign-in button. It and the close icon both dismiss
 * before running their optional callback, onSignIn or onClose, so the caller carries out the
 * sign-in or any follow-up.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.TrackUtil
import com.quatetia.seeplusearn.databinding.ThirdDialogBinding

class LaunchSignInDialog(
    context: Context,
    private val onSignIn: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null
) : BaseDialog<ThirdDialogBinding>(context, R.style.FullScreenDialog) {
    override fun getViewBinding(inflater: LayoutInflater): ThirdDialogBinding {
        return ThirdDialogBinding.inflate(inflater)
    }

    override fun initClick() {
        binding.mainContent.setOnClickListener {
            TrackUtil.onEvent("每日签到弹窗 - 立即签到")
            // desc goes in the fourth and sixth arguments, the slots the other dialogs fill with a
            // fixed label.
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.DAILY_SIGN_DO.value,
                "other",
                "click",
                BehaviorTrigger.DAILY_SIGN_DO.desc,
                "dialog",
                BehaviorTrigger.DAILY_SIGN_DO.desc,
                "立即签到",
                "",
                ""
            )
            dismissDialog()
            onSignIn?.invoke()
        }
        binding.ivClose.setOnClickListener {
            TrackUtil.onEvent("每日签到弹窗 - 关闭")
            // This is reported with the action "close", not "click" as on the sign-in path.
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.DAILY_SIGN_CLOSE.value,
                "other",
                "close",
                BehaviorTrigger.DAILY_SIGN_CLOSE.desc,
                "dialog",
                BehaviorTrigger.DAILY_SIGN_CLOSE.desc,
                "关闭",
                "",
                ""
            )
            dismissDialog()
            onClose?.invoke()
        }
    }

    override fun initData() {
        TrackUtil.onEvent("每日签到弹窗 - 曝光")
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.DAILY_SIGN_EXPOSE.value,
            "other",
            "show",
            BehaviorTrigger.DAILY_SIGN_EXPOSE.desc,
            "dialog",
            BehaviorTrigger.DAILY_SIGN_EXPOSE.desc,
            "曝光",
            "",
            ""
        )
        // Outside touches are ignored, so closing goes through the close icon or the sign-in area.
        setCanceledOnTouchOutside(false)
    }

}
