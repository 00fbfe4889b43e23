/*
 * Shows the red packet rules full-screen with a layout supplied through view binding. Taps outside
 * do not close it, and the close icon calls BaseDialog's dismissDialog.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.databinding.RedPacketRuleDialogBinding

/**
 * 红包规则弹窗
 */
class RedPacketRuleDialog(context: Context) : BaseDialog<RedPacketRuleDialogBinding>(context, R.style.FullScreenDialog)  {

    override fun initClick() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
    }

    override fun initData() {
        // Outside taps are ignored, so the close icon is the dialog's own way out.
        setCanceledOnTouchOutside(false)
    }

    override fun getViewBinding(inflater: LayoutInflater): RedPacketRuleDialogBinding {
        return RedPacketRuleDialogBinding.inflate(inflater)
    }
}
