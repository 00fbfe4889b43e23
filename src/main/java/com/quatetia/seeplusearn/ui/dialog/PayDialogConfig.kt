package com.quatetia.seeplusearn.ui.dialog

/**
 * 付费解锁弹窗配置
 */
data class PayDialogConfig(
    val categoryName: String,              // 分类标题
    val amountText: String? = null,        // 付费金额文字；为空时隐藏
    val content: CharSequence? = null,     // 说明文案（支持富文本）
    val highlight: String? = null,         // 需高亮的子串，为空则不高亮
    val onPay: () -> Unit,
    val onClose: () -> Unit
)
