/*
 * Shows a dialog in which the background image and the close button both dismiss it and then lead
 * on to onWatched. When needRewardAd is false, onWatched runs at once. Otherwise a reward ad for
 * the COVER_TO_SEARCH trigger is requested through AdShowManager.showRewardAdThenJump, which
 * receives onWatched.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.databinding.VpnDialogBinding

class VpnDialog(
    context: Context,
    private val needRewardAd: Boolean = true,
    private val onWatched: () -> Unit
) : BaseDialog<VpnDialogBinding>(context) {

    override fun initClick() {

        fun handleClick() {
            dismiss()
            if (!needRewardAd) {
                onWatched()
                return
            }
            // If no activity can be resolved from the context, the click ends after dismissing and
            // onWatched is never called.
            val activity = App.getActivityFromContext(context) ?: return
            AdShowManager.showRewardAdThenJump(activity, AdTrigger.COVER_TO_SEARCH.value, onWatched)
        }

        // 背景点击
        binding.bgImg.setOnClickListener { handleClick() }

        // 关闭按钮
        binding.ivClose.setOnClickListener { handleClick() }
    }

    override fun getViewBinding(inflater: LayoutInflater) = VpnDialogBinding.inflate(inflater)
}
