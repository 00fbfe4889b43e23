/*
 * Shows a single tappable image. A tap closes the dialog and starts a rewarded ad through
 * AdShowManager.showRewardAdThenJump. The callback passed to that call switches MainActivity to
 * its video tab.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.databinding.FirstFuliDialogBinding
import com.quatetia.seeplusearn.ui.activity.MainActivity

class FirstFuliDialog(context: Context) : BaseDialog<FirstFuliDialogBinding>(context, R.style.FullScreenDialog) {
    override fun getViewBinding(inflater: LayoutInflater): FirstFuliDialogBinding {
        return FirstFuliDialogBinding.inflate(inflater)
    }

    override fun initClick() {
        binding.ivFirstFuli.setOnClickListener {
            // Uses plain dismiss rather than the dismissDialog used by the other dialogs here.
            dismiss()
            // 看激励广告后跳转
            val activity = App.getActivityFromContext(context)
            // If the context does not resolve to an activity, the tap only closes the dialog.
            if (activity != null) {
                // Because of the as? cast, a host that is not MainActivity still gets the ad but
                // no tab switch.
                AdShowManager.showRewardAdThenJump(activity, AdTrigger.COVER_TO_SEARCH.value) {
                    // 看完激励视频后跳到影视页
                    (activity as? MainActivity)?.selectVideoTab()
                }
            }
        }
    }
}
