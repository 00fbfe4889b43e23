/*
 * A guide prompt that logs an exposure through TrackUtil when set up. Its one go button logs the
 * tap, dismisses, and then runs the optional onGo callback.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.utils.TrackUtil
import com.quatetia.seeplusearn.databinding.SecondDialogBinding

class LaunchPrivateGuideDialog(
    context: Context,
    private val onGo: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null
) : BaseDialog<SecondDialogBinding>(context, R.style.FullScreenDialog) {
    override fun getViewBinding(inflater: LayoutInflater): SecondDialogBinding {
        return SecondDialogBinding.inflate(inflater)
    }

    override fun initClick() {
        binding.goNow.setOnClickListener {
            TrackUtil.onEvent("私密短剧引导弹窗 - 立刻前往")
            dismissDialog()
            onGo?.invoke()
        }
    }

    override fun initData() {
        TrackUtil.onEvent("私密短剧引导弹窗 - 曝光")
        // Touches outside do not close it, so the go button is the only control wired here.
        setCanceledOnTouchOutside(false)
    }

}
