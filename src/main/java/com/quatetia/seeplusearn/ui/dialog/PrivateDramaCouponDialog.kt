/*
 * Shows a centered, full-width dialog with a gradient category title and leaves both the unlock
 * and close actions to the caller. onCreate builds the view and wires the clicks, and show() then
 * resizes the window. Every dismissal, whatever the route, triggers
 * AdShowManager.showDialogCloseIntersAd.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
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
 * 私密短剧购票券弹窗
 *
 * 解锁与关闭的点击逻辑外抛给调用方。
 */
class PrivateDramaCouponDialog(
    context: Context,
    private val categoryName: String,
    private val onPay: () -> Unit,
    private val onClose: () -> Unit
) : Dialog(context, R.style.media_BottomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_private_drama_coupon)
        setCanceledOnTouchOutside(false)

        setOnDismissListener {
            AdShowManager.showDialogCloseIntersAd(context)
        }

        // 分类标题：应用渐变标题样式
        val tvCategory = findViewById<TextView>(R.id.category_name)
        tvCategory.text = categoryName
        tvCategory.applyTitleGradient()

        // 关闭按钮：点击关闭弹窗
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Unlike the unlock button, close dismisses the dialog itself before notifying the
            // caller.
            dismiss()
            onClose()
        }

        // 解锁按钮：点击触发付费逻辑
        findViewById<View>(R.id.btn_unlock).setOnClickListener {
            // The dialog stays open here; the caller decides whether to dismiss it.
            onPay()
        }
    }

    override fun show() {
        // super.show() runs onCreate on first display, so the layout exists before the window is
        // widened to full width and content height.
        super.show()
        window?.let { w ->
            // 去除 DecorView 默认内边距
            w.decorView.setPadding(0, 0, 0, 0)
            w.setGravity(Gravity.CENTER)
            val lp = w.attributes
            lp?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                w.attributes = it
            }
        }
    }
}
