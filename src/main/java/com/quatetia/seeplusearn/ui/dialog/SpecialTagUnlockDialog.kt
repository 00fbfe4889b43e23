/*
 * Shows the special-tag unlock prompt. initData disables outside-touch cancellation, calls
 * scaleDialogContent on the content view and reports an exposure event. show then resizes the
 * window once the dialog is visible. Close reports, dismisses and then runs onClose, while the
 * unlock button reports and runs onUnlock but leaves the dialog open.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.DialogUnlockSpecialTagBinding

/**
 * 特殊标签解锁弹窗：立即解锁 / 关闭。
 */
class SpecialTagUnlockDialog(
    context: Context,
    private val onUnlock: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
) : BaseDialog<DialogUnlockSpecialTagBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogUnlockSpecialTagBinding {
        return DialogUnlockSpecialTagBinding.inflate(inflater)
    }

    override fun initClick() {
        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLOSE.value,
                "other",
                "close",
                BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLOSE.desc,
                "dialog",
                BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLOSE.desc,
                "关闭",
                "",
                "",
            )
            dismissDialog()
            onClose?.invoke()
        }
        // Nothing in this handler dismisses the dialog, so whoever supplies onUnlock must close it
        // if it should go away.
        binding.btnUnlock.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLICK.value,
                "other",
                "click",
                BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLICK.desc,
                "dialog",
                BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLICK.desc,
                "立即解锁",
                "",
                "",
            )
            onUnlock?.invoke()
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        scaleDialogContent(binding.dialogContent, 264)
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.SPECIAL_TAG_UNLOCK_EXPOSE.value,
            "other",
            "show",
            BehaviorTrigger.SPECIAL_TAG_UNLOCK_EXPOSE.desc,
            "dialog",
            BehaviorTrigger.SPECIAL_TAG_UNLOCK_EXPOSE.desc,
            "曝光",
            "",
            "",
        )
    }

    override fun show() {
        super.show()
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back to the window is what applies the new width and height.
            // Changing the returned object alone does not update the window.
            window?.attributes = this
        }
    }
}
