/*
 * Shows the new-user coin gift, with coinAmount (10000 by default) drawn in a bundled font. Setup
 * reports an exposure event through both TrackUtil and behaviorAdd. Tapping the root view or the
 * close icon goes through closeAndGrant, which dismisses and then passes coinAmount to onClosed.
 * The caller does the actual granting.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.TrackUtil
import com.quatetia.seeplusearn.databinding.FirstDialogBinding

class LaunchGiftDialog(
    context: Context,
    private val coinAmount: Long = 10000L,
    private val onClosed: ((Long) -> Unit)? = null
) : BaseDialog<FirstDialogBinding>(context, R.style.FullScreenDialog) {
    override fun getViewBinding(inflater: LayoutInflater): FirstDialogBinding {
        return FirstDialogBinding.inflate(inflater)
    }

    /**
     * Both close paths share this method, so onClosed gets the same amount whichever control was
     * tapped.
     */
    private fun closeAndGrant() {
        dismissDialog()
        onClosed?.invoke(coinAmount)
    }

    override fun initClick() {
        binding.rootView.setOnClickListener { closeAndGrant() }
        binding.ivClose.setOnClickListener { closeAndGrant() }
    }

    override fun initData() {
        TrackUtil.onEvent("新人首次赠送金币弹窗 - 曝光")
        // 上报新人金币弹窗展示行为
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.NEW_USER_GIFT.value,
            "other",
            "show",
            "新人首次赠送金币弹窗",
            "dialog",
            "新人首次赠送金币弹窗",
            "曝光",
            "",
            ""
        )
        setCanceledOnTouchOutside(false)
        // 使用项目自带字体
        val typeface = Typeface.createFromAsset(context.assets, "zihunxingmouhei_trial.ttf")
        binding.tvCoin.typeface = typeface
        // Example: the default amount shows as "+10000" followed by the coin label.
        binding.tvCoin.text = "+${coinAmount}金币"
    }
}
