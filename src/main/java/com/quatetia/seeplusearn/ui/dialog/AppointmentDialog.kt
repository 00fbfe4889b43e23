/*
 * A home-screen appointment dialog whose two buttons each log a behavior event and dismiss it.
 * Close then hands control to onClose, and the appointment button plays a rewarded ad through
 * AdShowManager and toasts success in its callback. Opening it logs an exposure event.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.databinding.AppointmentBinding

/**
 * 首页预约弹窗（返回键触发）：立即预约 → 看激励视频完成预约并留在应用；
 * 关闭 → [onClose]（进入退出确认）。
 */
class AppointmentDialog(
    private val activity: Activity,
    private val onClose: () -> Unit
) : BaseDialog<AppointmentBinding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater) = AppointmentBinding.inflate(inflater)

    override fun initClick() {
        binding.ivClose.setOnClickListener {
            App.adsViewModel.behaviorAdd(BehaviorTrigger.APPOINTMENT_CLOSE.value, "other", "close",
                BehaviorTrigger.APPOINTMENT_CLOSE.desc, "dialog", BehaviorTrigger.APPOINTMENT_CLOSE.desc, "关闭", "", "")
            // Dismissed before onClose runs, so the exit flow that follows starts with this dialog
            // gone.
            dismissDialog()
            onClose()
        }
        binding.tvAppointment.setOnClickListener {
            App.adsViewModel.behaviorAdd(BehaviorTrigger.APPOINTMENT_CLICK.value, "other", "click",
                BehaviorTrigger.APPOINTMENT_CLICK.desc, "dialog", BehaviorTrigger.APPOINTMENT_CLICK.desc, "立即预约", "", "")
            dismissDialog()
            // The dialog is already gone here, and the success toast comes only from the ad
            // callback.
            AdShowManager.showRewardAdThenJump(activity, AdTrigger.APPOINTMENT_REWARDED.value) {
                ToastUtil.showMessage("预约成功")
            }
        }
    }

    override fun initData() {
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        App.adsViewModel.behaviorAdd(BehaviorTrigger.APPOINTMENT_EXPOSE.value, "other", "show",
            BehaviorTrigger.APPOINTMENT_EXPOSE.desc, "dialog", BehaviorTrigger.APPOINTMENT_EXPOSE.desc, "曝光", "", "")
    }
}
