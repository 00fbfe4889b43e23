/*
 * Shows a category name and a two-line unlock progress text in a centered dialog that spans the
 * screen width. The "(watched/required)" part of the progress text is drawn in a fixed color.
 * onCreate inflates the layout, applies the title gradient to the name and starts progress at 0.
 * Callers then update progress through setProgress, which only works after onCreate because
 * tvContent is looked up lazily from the inflated layout. Every dismissal triggers the
 * close-interstitial ad.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.common.utils.applyTitleGradient

/**
 * 私剧视频解锁弹窗：显示类目名称 [categoryName] 与观看进度
 */
class PrivateDramaVideoDialog(
    context: Context,
    private val categoryName: String,
    private val progressPrefix: String = "视频任务解锁",
    private val progressRequired: Int,
    private val onPay: () -> Unit,
    private val onClose: () -> Unit
) : Dialog(context, R.style.media_BottomDialog) {

    /**
     * This is resolved on first access, so reading it before setContentView in onCreate would find
     * no view.
     */
    private val tvContent: TextView by lazy { findViewById(R.id.tv_content) }

    /**
     * For example, with the prefix "视频任务解锁", watched 2 and required 5, the text is "视频任务解锁\n(2/5)"
     * and only "(2/5)" is colored; indexOf takes the first match of the suffix.
     */
    private fun buildProgress(watched: Int): CharSequence {
        val suffix = "($watched/$progressRequired)"
        val text = "$progressPrefix\n$suffix"
        val start = text.indexOf(suffix)
        return SpannableString(text).apply {
            if (start >= 0) {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4A00")),
                    start, start + suffix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_private_drama_video)
        // Taps outside do not close the dialog, but cancelable is left unchanged, so the back key
        // can still cancel it.
        setCanceledOnTouchOutside(false)
        // This runs for every dismissal path, including the close icon and back.
        setOnDismissListener {
           AdShowManager.showDialogCloseIntersAd(context) // 弹窗关闭插屏
        }
        findViewById<TextView>(R.id.category_name).also { tv ->
            tv.text = categoryName
            tv.applyTitleGradient()
        }
        tvContent.text = buildProgress(0)

        // The dialog is dismissed before onClose is called.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            onClose()
        }

        // onPay leaves the dialog open, so the caller decides whether to dismiss it or call
        // setProgress.
        findViewById<View>(R.id.btn_unlock).setOnClickListener { onPay() }
    }

    fun setProgress(watched: Int) {
        tvContent.text = buildProgress(watched)
    }

    override fun show() {
        super.show()
        // The window is adjusted after super.show(): padding is removed and the width fills the
        // screen, while the height follows the content.
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setGravity(Gravity.CENTER)
            val attributes = it.attributes
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning the attributes back is what applies the new width and height to the
                // window.
                window?.attributes = attributes
            }
        }
    }
}
