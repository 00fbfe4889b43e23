/*
 * Shows the coins just won and the doubled amount, and logs exposure, close and double-tap events.
 * Close dismisses the dialog and calls onClose. The double button only logs and calls onDouble,
 * leaving the dialog open for its caller. Both callbacks are optional.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.databinding.BigTreasure2Binding

/**
 * 大宝箱翻倍弹窗：领取后展示所得金币与翻倍按钮，关闭即放弃翻倍。
 * 翻倍回调不关闭弹窗，由 onDouble 的处理方决定何时关闭。
 */
class BigTreasureDoubleDialog(
    context: Context,
    private val totalCoins: Long,
    private val doubleCoins: Long,
    private val onDouble: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
) : BaseDialog<BigTreasure2Binding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater) = BigTreasure2Binding.inflate(inflater)

    override fun initClick() {
        binding.close.setOnClickListener {
            // 大宝箱的领取弹窗与翻倍弹窗共用一个关闭放弃埋点
            App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_CLOSE.value,
                "other", "close", "大宝箱翻倍弹窗", "dialog", "大宝箱翻倍弹窗", "关闭放弃", "", "")
            dismissDialog()
            onClose?.invoke()
        }
        binding.doubleCommit.setOnClickListener {
            App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_DOUBLE_CLICK.value,
                "other", "click", "大宝箱翻倍弹窗", "dialog", "大宝箱翻倍弹窗", "立即翻倍", "", "")
            onDouble?.invoke()
        }
    }

    override fun initData() {
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false)
        // For totalCoins 100 this reads 恭喜获得100金币, while doubleCoins is shown alone in a font
        // loaded from the app's assets on each initData.
        binding.bigCoinText.text = "恭喜获得" + totalCoins + "金币"
        binding.bigDoubleCoin.text = "$doubleCoins"
        binding.bigDoubleCoin.typeface = Typeface.createFromAsset(context.assets, "zihunxingmouhei_trial.ttf")
        // totalCoins goes as the last field of the exposure event.
        App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_DOUBLE_SHOW.value,
            "other", "show", "大宝箱翻倍弹窗", "dialog", "大宝箱翻倍弹窗", "曝光", "", totalCoins.toString())
    }
}
