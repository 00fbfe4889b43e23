package com.quatetia.seeplusearn.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 通用 Dialog 基类：创建时用 [getViewBinding] 生成布局，然后依次调用 initData、initClick。
 */
abstract class BaseDialog<VB : ViewBinding>(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    open fun initData() {}

    open fun initClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        initData()
        initClick()
    }

    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
