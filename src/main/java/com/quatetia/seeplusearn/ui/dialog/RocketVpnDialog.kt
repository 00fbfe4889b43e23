package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.databinding.RocketVpnDialogBinding

/**
 * 小火箭 VPN 引导弹窗
 *
 * 点击打开按钮：关闭对话框后回调 [onOpen]
 *
 * @param onOpen 用户点击打开按钮时回调
 */
class RocketVpnDialog(
    context: Context,
    private val onOpen: () -> Unit
) : BaseDialog<RocketVpnDialogBinding>(context) {
    
    /**
     * 初始化控件点击
     */
    override fun initClick() {
        // Dismisses first so onOpen can start other UI without this dialog on top.
        binding.tvOpen.setOnClickListener {
            dismiss()
            onOpen()
        }
    }
    
    /**
     * 委托方法实现：创建并返回 ViewBinding
     *
     * @param inflater LayoutInflater 实例
     * @return RocketVpnDialogBinding 视图绑定对象
     */
    override fun getViewBinding(inflater: LayoutInflater): RocketVpnDialogBinding {
        return RocketVpnDialogBinding.inflate(inflater)
    }
}
