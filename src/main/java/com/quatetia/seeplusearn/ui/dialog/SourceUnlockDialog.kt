/*
 * Shows the source-unlock prompt with three buttons. Each button reports its own BehaviorTrigger
 * event, dismisses the dialog and then runs its optional callback. Opening the dialog reports an
 * exposure event from initData, and touches outside the content do not cancel it.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.SearchLockBinding

/**
 * 所有来源引导解锁弹窗（BaseDialog）。
 *
 * - [onUnlockOne]：点击「解锁一个」。
 * - [onUnlockAll]：点击「解锁全部」。
 * - [onClose]：点击关闭（不解锁）。
 * 三个动作点击时以及弹窗曝光时均上报埋点。
 */
class SourceUnlockDialog(
    context: Context,
    private val onUnlockOne: (() -> Unit)? = null,
    private val onUnlockAll: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
) : BaseDialog<SearchLockBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): SearchLockBinding {
        return SearchLockBinding.inflate(inflater)
    }

    /**
     * Every handler passes the trigger's desc twice plus a fixed action label, and leaves the last
     * two arguments empty.
     */
    override fun initClick() {
        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SOURCE_UNLOCK_CLOSE.value,
                "other",
                "close",
                BehaviorTrigger.SOURCE_UNLOCK_CLOSE.desc,
                "dialog",
                BehaviorTrigger.SOURCE_UNLOCK_CLOSE.desc,
                "关闭",
                "",
                "",
            )
            // dismissDialog is called before onClose, and the two unlock buttons below keep the
            // same order.
            dismissDialog()
            onClose?.invoke()
        }
        binding.unlockOne.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SOURCE_UNLOCK_ONE_CLICK.value,
                "other",
                "click",
                BehaviorTrigger.SOURCE_UNLOCK_ONE_CLICK.desc,
                "dialog",
                BehaviorTrigger.SOURCE_UNLOCK_ONE_CLICK.desc,
                "解锁一个",
                "",
                "",
            )
            // A null callback is skipped by the safe call, so the button still reports and
            // dismisses when no handler was given.
            dismissDialog()
            onUnlockOne?.invoke()
        }
        binding.unlockAll.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SOURCE_UNLOCK_ALL_CLICK.value,
                "other",
                "click",
                BehaviorTrigger.SOURCE_UNLOCK_ALL_CLICK.desc,
                "dialog",
                BehaviorTrigger.SOURCE_UNLOCK_ALL_CLICK.desc,
                "解锁全部",
                "",
                "",
            )
            dismissDialog()
            onUnlockAll?.invoke()
        }
    }

    override fun initData() {
        // Tapping outside the content does not close the dialog, so it never closes that way
        // without a tracked click.
        setCanceledOnTouchOutside(false)
        // 弹窗触发时上报（曝光）。
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.SOURCE_UNLOCK_EXPOSE.value,
            "other",
            "show",
            BehaviorTrigger.SOURCE_UNLOCK_EXPOSE.desc,
            "dialog",
            BehaviorTrigger.SOURCE_UNLOCK_EXPOSE.desc,
            "曝光",
            "",
            "",
        )
    }
}
