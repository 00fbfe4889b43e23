/*
 * Full-screen treasure-box dialog that logs a show event through App.adsViewModel.behaviorAdd when
 * its data is set up, and logs a close or click event before handling each button.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.BigTreasureBinding

/**
 * 大宝箱触发弹窗。
 */
class BigTreasureDialog(
    context: Context,
    private val onCommit: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null
) : BaseDialog<BigTreasureBinding>(context, R.style.FullScreenDialog) {

    override fun initClick() {
        binding.close.setOnClickListener {
            // Close path logs first, then dismisses, then notifies, so onClose runs after the
            // dialog is already gone.
            App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_CLOSE.value,
                "other", "close", "大宝箱触发弹窗", "dialog", "大宝箱触发弹窗", "关闭放弃", "", "")
            dismissDialog()
            onClose?.invoke()
        }
        binding.commit.setOnClickListener {
            App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_CLICK.value,
                "other", "click", BehaviorTrigger.BIG_BOX_CLICK.desc, "dialog",
                BehaviorTrigger.BIG_BOX_CLICK.desc, "立即领取", "", "")
            // Unlike close, commit does not dismiss; the dialog stays on screen until onCommit or
            // the caller closes it.
            onCommit?.invoke()
        }
    }

    override fun initData() {
        // Outside touches are disabled so the two buttons are the only exits; the show event is
        // logged once per initData call.
        setCanceledOnTouchOutside(false)
        App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_SHOW.value,
            "other", "show", "大宝箱触发弹窗", "dialog", "大宝箱触发弹窗", "曝光", "", "")
    }

    override fun getViewBinding(inflater: LayoutInflater) = BigTreasureBinding.inflate(inflater)

}
