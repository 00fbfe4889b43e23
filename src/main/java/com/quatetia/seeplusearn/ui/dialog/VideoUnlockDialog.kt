/*
 * Shows a full-width unlock dialog whose wording and tracked triggers depend on unlockType. The
 * exact string "ENDING" selects the finale texts and the END_UNLOCK_* triggers. Any other value,
 * including "ending" in a different case, falls back to the episode texts and the
 * PRE_PLAY_UNLOCK_* triggers. initData sets the texts, schedules the title gradient for just
 * before drawing, and records the exposure. The close button records and then dismisses before
 * calling onClose. The unlock button records and calls onUnlock without dismissing.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnPreDraw
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.DialogVideoUnlockBinding

/**
 * 视频解锁对话框
 *
 * @param unlockType 解锁场景，"ENDING" 为大结局
 */
class VideoUnlockDialog(
    context: Context,
    private val unlockType: String,
    private val onUnlock: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null
) : BaseDialog<DialogVideoUnlockBinding>(context, R.style.FullScreenDialog) {


    /**
     * Paints tv horizontally from startColor at x=0 to endColor at the view's full width, not the
     * text's width. When the text is narrower than the view, the glyphs cover only part of the
     * colour range. Returns without changing anything while the view has no width yet, for example
     * before layout.
     */
    fun applyGradientText(tv: TextView, startColor: Int, endColor: Int) {
        val paint = tv.paint
        val width = tv.width.toFloat()
        if (width <= 0f) return
        paint.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        tv.invalidate()
    }

    override fun initClick() {
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            // For example, unlockType "ENDING" reports END_UNLOCK_CLOSE, and "EPISODE" or an empty
            // string reports PRE_PLAY_UNLOCK_CLOSE.
            val trigger = when (unlockType) {
                "ENDING" -> BehaviorTrigger.END_UNLOCK_CLOSE
                else -> BehaviorTrigger.PRE_PLAY_UNLOCK_CLOSE
            }
            App.adsViewModel.behaviorAdd(
                trigger.value,
                "other", "close",
                trigger.desc,
                "dialog",
                trigger.desc,
                "关闭", "", ""
            )
            // dismissDialog is called before onClose, so anything the callback starts happens
            // after the dialog has been asked to close.
            dismissDialog()
            onClose?.invoke()
        }
        // 解锁按钮
        binding.btnUnlock.setOnClickListener {
            val trigger = when (unlockType) {
                "ENDING" -> BehaviorTrigger.END_UNLOCK_SUCCESS
                else -> BehaviorTrigger.PRE_PLAY_UNLOCK_SUCCESS
            }
            App.adsViewModel.behaviorAdd(
                trigger.value,
                "other", "success",
                trigger.desc,
                "dialog",
                trigger.desc,
                "解锁成功", "", ""
            )
            // This path does not dismiss the dialog. Closing it after an unlock is left to
            // onUnlock or its caller.
            onUnlock?.invoke()
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        scaleDialogContent(binding.dialogContent, 300)
        // For "ENDING", the title reads "高燃大结局" and the body spans two lines. Any other type gets
        // "解锁本次剧集" and only the single reward line.
        val unlockTypeText = if(unlockType == "ENDING") "高燃大结局" else "解锁本次剧集"
        val contentText = if(unlockType == "ENDING") "解锁大结局\n并领取额外金币奖励" else "并领取额外金币奖励"
        // 提示文字
        binding.tvContent.text = contentText
        binding.categoryName.text = unlockTypeText
        // 标题渐变
        binding.categoryName.doOnPreDraw {
            applyGradientText(
                binding.categoryName,
                "#CF1018".toColorInt(),
                "#F86708".toColorInt()
            )
        }
        val exposeTrigger = when (unlockType) {
            "ENDING" -> BehaviorTrigger.END_UNLOCK_EXPOSE
            else -> BehaviorTrigger.PRE_PLAY_UNLOCK_EXPOSE
        }
        App.adsViewModel.behaviorAdd(
            exposeTrigger.value,
            "other", "show",
            exposeTrigger.desc,
            "dialog",
            exposeTrigger.desc,
            "曝光", "", ""
        )
    }

    override fun show() {
        super.show()
        // Runs after super.show() so full width, content height and centring override the style's
        // window settings. Reassigning attributes applies them; nothing happens when there is no
        // window.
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

    override fun getViewBinding(inflater: LayoutInflater) = DialogVideoUnlockBinding.inflate(inflater)
}
