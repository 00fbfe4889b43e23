/*
 * Copies text to the system clipboard and tells the user by toast.
 */
package com.quatetia.seeplusearn.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /** 复制文本到剪贴板并提示；文本为空时只提示 */
    fun clip(context: Context, text: String?, label: String) {
        if (text.isNullOrEmpty()) {
            ToastUtil.showMessage("暂无$label")
            return
        }
        // The label names the clip and is also appended to the text of both toast messages.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(label, text))
        ToastUtil.showMessage("已复制$label")
    }
}
