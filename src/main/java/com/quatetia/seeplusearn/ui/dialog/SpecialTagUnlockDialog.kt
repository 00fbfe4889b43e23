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

    /**
     * Binding for the special tag unlock layout; dialogContent is scaled in initData.
     */
    override fun getViewBinding(inflater: LayoutInflater): DialogUnlockSpecialTagBinding {
        return DialogUnlockSpecialTagBinding.inflate(inflater)
    }

    override fun initClick() {
        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                behavior_trigger = BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLOSE.value,
                behavior_type = "other",
                header_action = "close",
                header_page = BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLOSE.desc,
                main_action = "dialog",
                main_page = BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLOSE.desc,
                main_extra = "关闭",
                follow_action = "",
                follow_extra = "",
            )
            dismissDialog()
            onClose?.invoke()
        }
        // This button does not dismiss; onUnlock must close the dialog itself, or it stays visible
        // behind whatever the callback opens.
        binding.btnUnlock.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                behavior_trigger = BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLICK.value,
                behavior_type = "other",
                header_action = "click",
                header_page = BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLICK.desc,
                main_action = "dialog",
                main_page = BehaviorTrigger.SPECIAL_TAG_UNLOCK_CLICK.desc,
                main_extra = "立即解锁",
                follow_action = "",
                follow_extra = "",
            )
            onUnlock?.invoke()
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        // The content is scaled against a 264 dp design width, with the scaling logic living in
        // the base class.
        scaleDialogContent(binding.dialogContent, 264)
        App.adsViewModel.behaviorAdd(
            behavior_trigger = BehaviorTrigger.SPECIAL_TAG_UNLOCK_EXPOSE.value,
            behavior_type = "other",
            header_action = "show",
            header_page = BehaviorTrigger.SPECIAL_TAG_UNLOCK_EXPOSE.desc,
            main_action = "dialog",
            main_page = BehaviorTrigger.SPECIAL_TAG_UNLOCK_EXPOSE.desc,
            main_extra = "曝光",
            follow_action = "",
            follow_extra = "",
        )
    }

    /**
     * Window attributes are set after super.show(), because the window is only fully set up once
     * the dialog is showing.
     */
    override fun show() {
        super.show()
        // Clearing the decor padding lets MATCH_PARENT width actually reach the screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning attributes is what applies the new width and height; mutating the object
            // alone does not update the window.
            window?.attributes = this
        }
    }
}
