/*
 * Shows a full-screen risk notice that blocks back and outside taps, so the user can only leave
 * through its buttons. The exposure and every click are reported through
 * App.adsViewModel.behaviorAdd. initData locks the dialog, shows the community entry only when the
 * system config enables it, and fills the window. Community opens an external service link.
 * Change-device and close both go through exit, which reports, dismisses and calls onExit.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.databinding.ErrorNoticeBinding

/**
 * 风险通知弹窗
 *
 * 告知用户并提供两个入口：
 * 1. 更换设备：关闭弹窗并回调 [onExit]
 * 2. 进入社区：打开系统配置中的客服链接
 *
 * @param onExit 换设备／关闭弹窗时的回调（可选）
 */
class RiskNoticeDialog(
    context: Context,
    private val onExit: (() -> Unit)? = null,
) : BaseDialog<ErrorNoticeBinding>(
    context, R.style.FullScreenDialog
) {

    private val TAG = "RiskNoticeDialog"

    /**
     * 跳转客服界面
     *
     * 从系统配置信息中获取客服链接并打开。
     */
    private fun jumpToCustomerService() {
        // serviceUrl is preferred, and artificialUrl is used only when serviceUrl or its config is
        // null; an empty serviceUrl is not replaced and ends in the toast below.
        val link = AppDataManager.systemInfoData?.complaintConfig?.serviceUrl
            ?: AppDataManager.systemInfoData?.system?.artificialUrl
        if (link.isNullOrEmpty()) {
            ToastUtil.showMessage("客服链接暂不可用")
            return
        }
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // NEW_TASK allows the start even when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.showMessage("未安装微信或不支持该操作")
        }
    }

    /**
     * 初始化控件点击
     */
    override fun initClick() {
        binding.tvCommunity.setOnClickListener {
            // The click is reported before the link is opened, so it is recorded even when no link
            // is available.
            App.adsViewModel.behaviorAdd(BehaviorTrigger.RISK_NOTICE_COMMUNITY_CLICK.value, "other", "click", BehaviorTrigger.RISK_NOTICE_COMMUNITY_CLICK.desc, "dialog", BehaviorTrigger.RISK_NOTICE_COMMUNITY_CLICK.desc, "进入社区", "", "")
            jumpToCustomerService()
        }
        binding.tvChangeDevice.setOnClickListener {
            // 换设备
            exit()
        }
        binding.ivClose.setOnClickListener {
            // 关闭
            exit()
        }
    }

    /**
     * 初始化数据：设置对话框不可取消，并根据配置决定是否显示社区入口
     */
    override fun initData() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it, so back cannot close the dialog; other keys
        // pass through.
        setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        // A missing system config or a missing flag hides the community entry.
        val showCustomerService=AppDataManager.systemInfoData?.complaintConfig?.showCustomerService ?:false
        binding.tvCommunity.visibility =if(showCustomerService) View.VISIBLE else View.GONE
        App.adsViewModel.behaviorAdd(BehaviorTrigger.RISK_NOTICE_EXPOSE.value, "other", "show", BehaviorTrigger.RISK_NOTICE_EXPOSE.desc, "dialog", BehaviorTrigger.RISK_NOTICE_EXPOSE.desc, "曝光", "", "")

        val window = this.window
        // The window fills the screen with a transparent background, so only the inflated layout
        // is drawn.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 委托方法实现：创建并返回 ViewBinding
     *
     * @param inflater LayoutInflater 实例
     * @return ErrorNoticeBinding 视图绑定对象
     */
    override fun getViewBinding(inflater: LayoutInflater): ErrorNoticeBinding {
        return ErrorNoticeBinding.inflate(inflater)
    }
    
    /**
     * 更换设备／关闭：上报点击，关闭弹窗并回调 [onExit]
     */
    private fun exit() {
        App.adsViewModel.behaviorAdd(BehaviorTrigger.RISK_NOTICE_EXIT_CLICK.value, "other", "click", BehaviorTrigger.RISK_NOTICE_EXIT_CLICK.desc, "dialog", BehaviorTrigger.RISK_NOTICE_EXIT_CLICK.desc, "更换设备", "", "")
        // The isShowing check skips dismissing a dialog that is not shown, but onExit runs either
        // way.
        if (isShowing) dismiss()
        onExit?.invoke()
    }
    
}
