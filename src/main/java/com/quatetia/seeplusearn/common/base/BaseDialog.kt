/*
 * Base for dialogs that use the FullScreenDialog style unless another theme is passed. A subclass
 * supplies the view binding and optional click and data setup, and scaleDialogContent fits content
 * designed at a fixed dp width to the screen.
 */
package com.quatetia.seeplusearn.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.quatetia.seeplusearn.R

/**
 * 通用 Dialog 基类：布局由 [getViewBinding] 生成（显示前也可访问 binding），
 * 创建时依次调用 initClick、initData。
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context, themeResId: Int = R.style.FullScreenDialog) :
    Dialog(context, themeResId) {

    val binding: VB by lazy { getViewBinding(layoutInflater) }

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    open fun initClick() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same lazily built binding is installed here, so views touched before showing are the
        // ones displayed.
        setContentView(binding.root)
        initClick()
        initData()
    }

    fun dismissDialog() {
        if (isShowing) dismiss()
    }

    /** 按设计稿宽度 [designWidthDp] 把内容等比缩放到屏宽的 80%（以顶部中点为支点） */
    fun scaleDialogContent(view: View, designWidthDp: Int) {
        view.post {
            val dm = context.resources.displayMetrics
            // Example: 1080 px wide, density 3, design 300 dp gives 864 / 900 = 0.96.
            val scale = dm.widthPixels * 0.8f / (designWidthDp * dm.density)
            view.pivotX = view.width / 2f
            view.pivotY = 0f
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
