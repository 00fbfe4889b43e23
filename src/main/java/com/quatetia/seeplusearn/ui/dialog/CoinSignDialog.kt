/*
 * Full-screen dialog with two layouts chosen by mode. EXCHANGE shows the cash gained and a
 * continue button that dismisses. SIGN_IN shows an ad-progress line and an action button that
 * leaves the dialog open. The private constructor forces callers through the exchange or signIn
 * factories, which fill the other mode's fields with zeros or null. In SIGN_IN the caller pushes
 * new counts through updateAdProgress, which redraws the text only while the dialog is showing.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.utils.applyTitleGradient
import com.quatetia.seeplusearn.databinding.CoinSignDialogBinding

/**
 * adCurrent and adTotal are var so updateAdProgress can replace them after construction.
 */
class CoinSignDialog private constructor(
    context: Context,
    private val mode: Mode,
    private val gainedCash: Double,
    private var adCurrent: Int,
    private var adTotal: Int,
    private val onContinue: (() -> Unit)?,
    private val onClose: (() -> Unit)? = null,
    private val onSignInAction: (() -> Unit)?
) : BaseDialog<CoinSignDialogBinding>(context, R.style.FullScreenDialog) {

    enum class Mode { EXCHANGE, SIGN_IN }

    companion object {

        /**
         * 金币兑换成功弹窗。
         *
         * @param gainedCash 本次兑换获得的现金。
         */
        fun exchange(
            context: Context,
            gainedCash: Double,
            onContinue: (() -> Unit)? = null,
            onClose: (() -> Unit)? = null
        ): CoinSignDialog = CoinSignDialog(
            context = context,
            mode = Mode.EXCHANGE,
            gainedCash = gainedCash,
            adCurrent = 0,
            adTotal = 0,
            onContinue = onContinue,
            onClose = onClose,
            onSignInAction = null
        )

        /**
         * 签到广告进度弹窗。
         *
         * @param current 已完成广告数。
         * @param total 总广告数。
         * @param onSignInAction 「立即完成」按钮点击回调。
         * @param onClose 关闭回调。
         */
        fun signIn(
            context: Context,
            current: Int,
            total: Int,
            onSignInAction: () -> Unit,
            onClose: (() -> Unit)? = null
        ): CoinSignDialog = CoinSignDialog(
            context = context,
            mode = Mode.SIGN_IN,
            gainedCash = 0.0,
            adCurrent = current,
            adTotal = total,
            onContinue = onClose,
            onSignInAction = onSignInAction
        )
    }

    /** 去除末尾无意义的 0 */
    private fun formatCash(value: Double): String {
        // toLong truncates, so equality holds only for whole values, e.g. 5.0 gives "5". Other
        // values are rounded to two places and trailing zeros are trimmed, e.g. 1.5 gives "1.50"
        // then "1.5", and 0.126 gives "0.13".
        val intPart = value.toLong()
        return if (value == intPart.toDouble()) {
            intPart.toString()
        } else {
            String.format("%.2f", value).trimEnd('0').trimEnd('.')
        }
    }

    /** 更新广告进度文字 */
    private fun updateProgressText() {
        // The count sits on its own line; current 1 and total 3 render as (1/3).
        binding.tvSignTask.text = "完成激励视频任务\n($adCurrent/$adTotal)"
    }

    override fun initClick() {

        binding.ivClose.setOnClickListener {
            // signIn stores the caller's onClose as onContinue and leaves onClose null, so this
            // fallback is what delivers it. In EXCHANGE, an explicit onClose takes priority over
            // onContinue.
            dismissDialog()
            (onClose ?: onContinue)?.invoke()
        }

        binding.tvContinue.setOnClickListener {
            when (mode) {
                Mode.EXCHANGE -> {
                    dismissDialog()
                    onContinue?.invoke()
                }
                Mode.SIGN_IN -> {
                    // No dismiss here, so the dialog can keep showing progress refreshed by
                    // updateAdProgress.
                    onSignInAction?.invoke()
                }
            }
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        // Both modes use one layout, and each mode shows either llReward or tvSignTask and hides
        // the other.
        when (mode) {
            Mode.EXCHANGE -> {
                binding.ivCoin.setImageResource(R.drawable.big_coin)
                binding.tvTitle.setText("金币兑换成功")
                binding.tvTitle.applyTitleGradient()
                binding.llReward.visibility = View.VISIBLE
                binding.tvSignTask.visibility = View.GONE
                binding.tvAmount.setText(formatCash(gainedCash))
                binding.tvAmount.typeface = Typeface.createFromAsset(
                    context.assets, "zihunxingmouhei_trial.ttf"
                )
                binding.tvAmount.setTextColor(Color.parseColor("#FF4A00"))
                binding.tvContinue.setImageResource(R.drawable.continue_coin)
            }
            Mode.SIGN_IN -> {
                binding.ivCoin.setImageResource(R.drawable.rili)
                binding.tvTitle.setText("签到任务")
                binding.tvTitle.applyTitleGradient()
                binding.llReward.visibility = View.GONE
                binding.tvSignTask.visibility = View.VISIBLE
                updateProgressText()
                binding.tvContinue.setImageResource(R.drawable.complete_now)
            }
        }
    }

    /** 更新广告进度后调用，刷新弹窗上的进度文字。 */
    fun updateAdProgress(current: Int, total: Int) {
        adCurrent = current
        adTotal = total
        // When the dialog is not showing, the new counts are only stored and the view is left
        // untouched.
        if (isShowing) {
            updateProgressText()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater) = CoinSignDialogBinding.inflate(inflater)

}
