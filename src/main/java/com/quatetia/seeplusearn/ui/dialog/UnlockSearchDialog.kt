/*
 * Shows a full-width, centred confirmation dialog for unlocking search, with a gradient-tinted
 * title and two buttons. Three moments report to App.adsViewModel.behaviorAdd, each with its own
 * SEARCH_UNLOCK_* trigger: the setup in initData, a tap on close, and a tap on unlock. The close
 * button dismisses the dialog before calling onClose. The unlock button leaves the dialog open and
 * only calls onUnlock, so closing it after an unlock falls to the caller. Both callbacks are
 * optional and are skipped when null.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.DialogUnlockSearchBinding

/**
 * 搜索解锁确认对话框
 *
 * @param onUnlock 点击解锁按钮回调
 * @param onClose  点击关闭回调
 */
class UnlockSearchDialog(
    context: Context,
    private val onUnlock: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null
) : BaseDialog<DialogUnlockSearchBinding>(context, R.style.FullScreenDialog) {

    companion object {
        private const val TITLE_START = "#9F1339" // 红色 gradient start
        private const val TITLE_END = "#531420"   // 红色 gradient end
    }

    /** 给标题文字涂渐变色 */
    private fun applyTitleGradient() {
        // Posting defers the measurement to the view's message queue, so the text and paint read
        // are the ones current when the runnable runs. The shader spans from x=0 to the measured
        // text width: a 120 px title fades from the start colour to the end colour across exactly
        // those 120 px. CLAMP keeps any pixels past that width in the end colour.
        binding.tvTitle.post {
            val text = binding.tvTitle.text.toString()
            val paint = binding.tvTitle.paint
            val textWidth = paint.measureText(text)
            val shader = LinearGradient(
                0f, 0f, textWidth, 0f,
                intArrayOf(Color.parseColor(TITLE_START), Color.parseColor(TITLE_END)),
                null,
                Shader.TileMode.CLAMP
            )
            binding.tvTitle.paint.shader = shader
            // The view must be redrawn for the new shader to take effect. Without this call, the
            // title keeps its old flat colour until something else triggers a draw.
            binding.tvTitle.invalidate()
        }
    }

    override fun initClick() {
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SEARCH_UNLOCK_CLOSE.value,
                "other", "close",
                BehaviorTrigger.SEARCH_UNLOCK_CLOSE.desc,
                "dialog",
                BehaviorTrigger.SEARCH_UNLOCK_CLOSE.desc,
                "关闭", "", ""
            )
            // dismissDialog is called before onClose, so anything the callback starts happens
            // after the dialog has been asked to close.
            dismissDialog()
            onClose?.invoke()
        }
        // 解锁按钮
        binding.btnUnlock.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SEARCH_UNLOCK_SUCCESS.value,
                "other", "success",
                BehaviorTrigger.SEARCH_UNLOCK_SUCCESS.desc,
                "dialog",
                BehaviorTrigger.SEARCH_UNLOCK_SUCCESS.desc,
                "解锁成功", "", ""
            )
            // Unlike close, this path does not dismiss the dialog. It stays up until the onUnlock
            // handler or other code closes it.
            onUnlock?.invoke()
        }
    }

    override fun initData() {
        // Taps outside the dialog no longer cancel it, so the buttons are the intended way out.
        setCanceledOnTouchOutside(false)
        scaleDialogContent(binding.dialogContent, 252)
        applyTitleGradient()

        // 曝光行为上报
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.SEARCH_UNLOCK_EXPOSE.value,
            "other", "show",
            BehaviorTrigger.SEARCH_UNLOCK_EXPOSE.desc,
            "dialog",
            BehaviorTrigger.SEARCH_UNLOCK_EXPOSE.desc,
            "曝光", "", ""
        )
    }

    override fun show() {
        super.show()
        // These changes run after super.show(), so full width, content height and centring
        // override whatever the style gave the window. Reassigning attributes is what applies the
        // edited params; the block is skipped when there is no window.
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            val layoutParams = attributes
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = layoutParams
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater) = DialogUnlockSearchBinding.inflate(inflater)
}
