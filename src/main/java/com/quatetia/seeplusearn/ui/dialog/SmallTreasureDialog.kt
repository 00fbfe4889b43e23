/*
 * Shows the small-treasure reward dialog. initData fills in the won and doubled coin amounts,
 * hides the double button when canDouble is false, scales the treasure artwork to the screen and
 * reports an exposure event. Each button reports its own BehaviorTrigger event through
 * App.adsViewModel before acting. Close also dismisses the dialog, while double only hands off to
 * onDouble.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseDialog
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.databinding.SmallTreasureBinding

class SmallTreasureDialog(
    context: Context,
    private val totalCoins: Long,
    private val doubleCoins: Long,
    private val onDouble: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
    /** 为 false 时不展示翻倍按钮，仅保留关闭按钮 */
    private val canDouble: Boolean = true,
) : BaseDialog<SmallTreasureBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): SmallTreasureBinding {
        return SmallTreasureBinding.inflate(inflater)
    }

    override fun initClick() {
        // Reports the close event first, then calls dismissDialog, and only after that runs
        // onClose.
        binding.close.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SMALL_BOX_DOUBLE_CLOSE.value,
                "other",
                "close",
                "小宝箱翻倍弹窗",
                "dialog",
                "小宝箱翻倍弹窗",
                "关闭",
                "",
                "",
            )
            dismissDialog()
            onClose?.invoke()
        }
        // Unlike close, this handler never dismisses the dialog, so closing it after a double is
        // left to the caller's onDouble.
        binding.doubleCommit.setOnClickListener {
            App.adsViewModel.behaviorAdd(
                BehaviorTrigger.SMALL_BOX_DOUBLE_CLICK.value,
                "other",
                "click",
                "小宝箱翻倍弹窗",
                "dialog",
                "小宝箱翻倍弹窗",
                "立即翻倍",
                "",
                "",
            )
            onDouble?.invoke()
        }
    }

    override fun initData() {
        setCanceledOnTouchOutside(false)
        binding.smallCoinText.text = "恭喜获得" + totalCoins + "金币"
        val typeface = Typeface.createFromAsset(context.assets, "zihunxingmouhei_trial.ttf")
        // The doubled amount is shown as a bare number in the asset font, while totalCoins is
        // embedded in a sentence in the default font.
        binding.smallDoubleCoin.text = "$doubleCoins"
        binding.smallDoubleCoin.typeface = typeface
        // GONE rather than INVISIBLE, so the hidden button takes no layout space and only close
        // remains.
        if (!canDouble) {
            binding.doubleCommit.visibility = View.GONE
        }
        scaleTreasureCanvas()
        // The exposure event carries totalCoins as its last argument, where both click events pass
        // an empty string.
        App.adsViewModel.behaviorAdd(
            BehaviorTrigger.SMALL_BOX_DOUBLE_SHOW.value,
            "other",
            "show",
            "小宝箱翻倍弹窗",
            "dialog",
            "小宝箱翻倍弹窗",
            "曝光",
            "",
            totalCoins.toString(),
        )
    }

    /**
     * 小宝箱图以 [SMALL_TREASURE_CONTENT_BASE_DP] dp 为基准宽，按屏宽 72% 同比例放大（上限 [SMALL_TREASURE_SCALE_CAP]）。
     * 以顶部为缩放支点，放大后向下溢出的高度通过 [ViewGroup.MarginLayoutParams.bottomMargin] 留出空间。
     */
    private fun scaleTreasureCanvas() {
        val canvas = binding.treasureCanvas
        // Posted so it runs after the view has been laid out. Before that, canvas.width and
        // canvas.height are 0, and the pivot and overflow would be computed from zero.
        canvas.post {
            val dm = context.resources.displayMetrics
            val screenWidthPx = dm.widthPixels
            val targetWidthPx = screenWidthPx * 0.72f
            val baseWidthPx = SMALL_TREASURE_CONTENT_BASE_DP * dm.density
            // Example: a 1080 px wide screen at density 3 gives 777.6 / 693 ≈ 1.12. A 1440 px
            // screen at density 2 gives 1036.8 / 462 ≈ 2.24, which is capped to 1.4. There is no
            // lower bound, so a narrow screen can shrink the art below 1.
            val scale = (targetWidthPx / baseWidthPx).coerceAtMost(SMALL_TREASURE_SCALE_CAP)
            canvas.pivotX = canvas.width / 2f
            canvas.pivotY = 0f
            canvas.scaleX = scale
            canvas.scaleY = scale
            // 缩放后视觉高度=原高*scale；只抵消"底向溢出"，顶已对齐不需处理
            val extraH = ((scale - 1f) * canvas.height).toInt().coerceAtLeast(0)
            val lp = canvas.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = extraH
            // Reassigning layoutParams makes the parent lay out again with the new bottom margin.
            canvas.layoutParams = lp
            LogUtil.d("SmallTreasureDialog", "scale=$scale screenW=$screenWidthPx overflowPx=$extraH")
        }
    }

    companion object {
        /** 小宝箱图排版基准宽（dp） */
        private const val SMALL_TREASURE_CONTENT_BASE_DP = 231f
        /** 最大整体放大倍数（同比放大，不独立拉伸） */
        private const val SMALL_TREASURE_SCALE_CAP = 1.4f
    }
}
