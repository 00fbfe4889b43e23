/*
 * Shows a pay-to-unlock dialog whose title, optional amount, description and button actions all
 * come from a PayDialogConfig. onCreate fills the views from the config and uses buildContent to
 * color the highlight inside the description. show() then centers the window at full width. Any
 * dismissal triggers the close interstitial request, and the unlock button leaves dismissal to
 * config.onPay.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.common.utils.applyTitleGradient

/**
 * 通用付费解锁弹窗
 * 按 config 动态展示标题、金额、说明与按钮回调
 */
class PrivateDramaPayDialog(
    context: Context,
    private val config: PayDialogConfig
) : Dialog(context, R.style.media_BottomDialog) {

    // 金额展示字体
    private val amountTypeface: Typeface by lazy {
        // Loaded on first access, which happens only when an amount is shown.
        Typeface.createFromAsset(context.assets, "zihunxingmouhei_trial.ttf")
    }

    /**
     * Lazy, so the lookup happens after setContentView, on first use in onCreate.
     */
    private val tvContent: TextView by lazy { findViewById(R.id.tv_content) }

    /** 处理说明文案的高亮 */
    private fun buildContent(): CharSequence {
        // Null content yields an empty string. An empty or absent highlight, or one not found in
        // the text, returns the original sequence with its spans.
        val raw = config.content ?: return ""
        val highlightText = config.highlight
        if (highlightText.isNullOrEmpty()) return raw
        val text = raw.toString()
        val start = text.indexOf(highlightText)
        if (start < 0) return raw
        // Only the first match is colored, and rebuilding from toString drops any spans already on
        // content. For example, content "Pay 10 coins" with highlight "10" gives start 4 and a
        // span from 4 up to 6.
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF4A00")),
            start,
            start + highlightText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_private_drama_pay)
        setCanceledOnTouchOutside(false)

        setOnDismissListener {
            AdShowManager.showDialogCloseIntersAd(context)
        }

        // 标题
        findViewById<TextView>(R.id.category_name).apply {
            text = config.categoryName
            applyTitleGradient()
        }

        // 金额：空则隐藏，有值则展示
        findViewById<TextView>(R.id.tv_amount).apply {
            // An empty string hides the amount just like null.
            if (config.amountText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = config.amountText
                typeface = amountTypeface
            }
        }

        // 说明文案
        tvContent.visibility = View.VISIBLE
        tvContent.text = buildContent()

        // 关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Close dismisses before calling config.onClose; the unlock button below does not
            // dismiss.
            dismiss()
            config.onClose()
        }

        // 解锁按钮
        findViewById<View>(R.id.btn_unlock).setOnClickListener {
            config.onPay()
        }
    }

    override fun show() {
        super.show()
        window?.let { w ->
            w.decorView.setPadding(0, 0, 0, 0)
            w.setGravity(Gravity.CENTER)
            w.attributes?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                w.attributes = it
            }
        }
    }

}
