/*
 * Collects a typed anime title and passes it to tipListener. onCreate looks up the views,
 * registers the close-interstitial ad on dismiss, then calls init. init must run after the
 * lookups, because the views stay null until then. The sure button never dismisses the dialog;
 * closing is left to the close button or the listener.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.common.utils.ToastUtil

class QiuFanDialog(
    context: Context,
) : Dialog(context, R.style.FullScreenDialog) {
    private var title: TextView? = null
    private var content: EditText? = null
    private var sure: Button? = null
    var close: Button? = null
    /**
     * When this is null, close still dismisses the dialog and sure does nothing for valid input.
     */
    var tipListener: TipListener?=null
    interface TipListener {
        fun sure(animeTitle: String?)
        fun close()
    }

    private fun init() {
            close?.setOnClickListener {
                this.dismiss()
                tipListener?.close()
            }
            sure?.setOnClickListener {
                // The predicate trims leading and trailing characters up to and including space,
                // so "  abc \n" becomes "abc".
                val animeTitle = content?.text.toString().trim { it <= ' ' }
                if (animeTitle.length > 0) {
                    tipListener?.let { listener -> listener.sure(animeTitle) }

                } else {
                    // Empty or whitespace-only input shows a toast and keeps the dialog open.
                    ToastUtil.showMessage("请输入番名")
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_qiufan)
        title = findViewById<TextView>(R.id.title)
        content = findViewById<EditText>(R.id.content)
        sure = findViewById<Button>(R.id.sure)
        close = findViewById<Button>(R.id.close)
        setOnDismissListener {
            AdShowManager.showDialogCloseIntersAd(context) // 弹窗关闭插屏
        }
        init()
    }

}
