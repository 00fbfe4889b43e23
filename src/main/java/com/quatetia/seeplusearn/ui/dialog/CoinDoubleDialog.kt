/*
 * Full-screen dialog showing the obtained and doubled coin amounts in a font from assets, with a
 * close icon and a continue button. While doubled is false, continue fires onDouble.
 * onDoubleSuccess sets the flag, dismisses and fires onClose, and after that continue also closes.
 * Every close path dismisses first and then invokes onClose.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.databinding.CoinDoubleDialogBinding

/**
 * 金币翻倍弹窗。
 *
 * 展示奖励值、翻倍值及继续按钮，处理关闭和翻倍回调。
 */
class CoinDoubleDialog(
    context: Context,
    private val obtainCoins: Long,
    private val doubleCoins: Long,
    private val onClose: (() -> Unit)? = null,
    private val onDouble: (() -> Unit)? = null
) : BaseDialog<CoinDoubleDialogBinding>(context, R.style.FullScreenDialog) {

    /** 标记翻倍是否完成，完成后「继续」按钮变为关闭操作 */
    private var doubled = false

    override fun initClick() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
            onClose?.invoke()
        }
        binding.tvContinue.setOnClickListener {
            // Until doubled is set, each tap invokes onDouble again, so repeated taps produce
            // repeated double requests.
            if (doubled) {
                // 翻倍完成后点继续 → 关闭
                dismissDialog()
                onClose?.invoke()
            } else {
                // 未翻倍 → 触发翻倍回调
                onDouble?.invoke()
            }
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        scaleDialogContent(binding.dialogContent, 277)
        // One typeface is shared by both number fields; createFromAsset throws if the asset cannot
        // be found.
        val typeface = Typeface.createFromAsset(context.assets, "zihunxingmouhei_trial.ttf")
        binding.tvTitleNum.text = obtainCoins.toString()
        binding.tvTitleNum.typeface = typeface
        binding.tvSignTask.text = doubleCoins.toString()
        binding.tvSignTask.typeface = typeface
    }

    /**
     * 翻倍成功后调用，关闭弹窗并通知关闭回调。
     */
    fun onDoubleSuccess(totalCoins: Long) {
        // The flag is set before dismissing so that any later continue tap takes the close branch
        // instead of requesting doubling again.
        doubled = true
        dismissDialog()
        onClose?.invoke()
    }

    override fun getViewBinding(inflater: LayoutInflater) = CoinDoubleDialogBinding.inflate(inflater)

}
