/*
 * Shows an error screen with an optional customer-service button, asks its view model to load
 * system info on entry, and ends the whole process when the user goes back.
 */
package com.quatetia.seeplusearn.ui.activity

import android.view.View
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.utils.ClipboardUtils
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.databinding.ActivityErrorBinding
import com.quatetia.seeplusearn.viewmodel.ErrorViewModel
import kotlin.system.exitProcess

/**
 * 错误页面
 */
class ErrorActivity : BaseActivity<ActivityErrorBinding, ErrorViewModel>() {

    override fun getViewModelClass(): Class<ErrorViewModel> {
        return ErrorViewModel::class.java
    }

    override fun getViewBinding(): ActivityErrorBinding {
        return ActivityErrorBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val systemInfoData = AppDataManager.systemInfoData
        // A null anywhere in systemInfoData, complaintConfig or showCustomerService falls back to
        // false, so the button stays hidden when no system info is held.
        val shouldShowCustomerService = systemInfoData?.complaintConfig?.showCustomerService ?: false
        binding.button.visibility = if (shouldShowCustomerService) View.VISIBLE else View.GONE

        // 绑定客服按钮点击事件：点击后复制客服QQ到剪贴板
        binding.button.setOnClickListener {
            // The QQ value is read when the button is tapped, not captured in initData, so it
            // reflects whatever system info is held at that moment.
            val qq = AppDataManager.systemInfoData?.system?.qq
            ClipboardUtils.clip(this, qq, "客服QQ")
        }

        // 错误页进入时，请求系统信息
        viewModel.loadingInitialSystemInfo()
    }

    override fun initObserver() {
        // 监听系统信息加载结果，当前不做处理
        viewModel.systemInfoResult.observe(this) {
        }
    }

    override fun onBackPressed() {
        // super runs first so the activity finishes normally, then exitProcess(0) stops the whole
        // process.
        super.onBackPressed()
        // 退出应用
        exitProcess(0)
    }
}
