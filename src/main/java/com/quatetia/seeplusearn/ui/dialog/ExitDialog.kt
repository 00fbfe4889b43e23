/*
 * Shows a retention prompt when the user tries to leave, at 80% of the screen width and centered.
 * Showing the prompt, tapping continue and tapping leave each report a behavior event through
 * App.adsViewModel.behaviorAdd. The close icon and the continue button only dismiss. The leave
 * button dismisses and then runs the optional onExit callback, so the caller decides what exiting
 * does.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.ExitDialogBinding

class ExitDialog(
    context: Context,
    private val onExit: (() -> Unit)? = null
) : BaseDialog<ExitDialogBinding>(context, R.style.FullScreenDialog) {
    override fun getViewBinding(inflater: LayoutInflater): ExitDialogBinding {
        return ExitDialogBinding.inflate(inflater)
    }

    /**
     * The close icon dismisses without reporting any event, unlike the two text buttons.
     */
    override fun initClick() {
        binding.ivClose.setOnClickListener { dismissDialog() }
        binding.tvContinue.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.EXIT_CONTINUE_WATCHING.value,
                "other",
                "click",
                "退出挽留弹窗",
                "",
                "退出挽留弹窗",
                "继续观看",
                "",
                ""
            )
            dismissDialog()
        }
        binding.tvExit.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.EXIT_REGRET_LEAVE.value,
                "other",
                "click",
                "退出挽留弹窗",
                "",
                "退出挽留弹窗",
                "遗憾离开",
                "",
                ""
            )
            dismissDialog()
            // This runs after dismissDialog, so with a null onExit the leave button differs from
            // continue only in the event it reports.
            onExit?.invoke()
        }
    }

    override fun initData() {
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
        // 上报挽留弹窗展示行为
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.EXIT_RETENTION_SHOW.value,
            "other",
            "show",
            "退出挽留弹窗",
            "dialog",
            "退出挽留弹窗",
            "曝光",
            "",
            ""
        )
    }

    override fun show() {
        super.show()
        // window is nullable, so sizing is skipped when the dialog has no window.
        window?.apply {
            // Example: a 1080-pixel-wide screen gives 864 pixels, and toInt drops any fraction.
            val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // Only the layout's own background is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
