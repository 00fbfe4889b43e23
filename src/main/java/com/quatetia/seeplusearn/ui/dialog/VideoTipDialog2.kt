/*
 * Shows a full-screen tip dialog that hosts a banner ad container and two controls that close it.
 * onCreate binds the views and registers a dismiss listener that asks AdShowManager for an
 * interstitial on every dismissal. It then wires the clicks and asks tipListener to fill the
 * banner. tipListener has to be set before the dialog is first created, because init reads it only
 * then.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager

class VideoTipDialog2(context: Context) : Dialog(context, R.style.FullScreenDialog) {
    var tipListener: TipListener? = null
    private var close: ImageView? = null
    private var button: Button? = null
    private var adsView: FrameLayout? = null
    private var isTip = true

    private fun init() {
        close?.setOnClickListener { dismiss() }
        // The button dismisses the dialog and, only when a listener is set, clears the banner
        // container before calling close. The close icon only dismisses, so it brings up the
        // interstitial but never notifies the listener.
        button?.setOnClickListener {
            dismiss()
            if (tipListener != null) {
                adsView?.removeAllViews()
                tipListener?.close()
            }
        }
        tipListener?.showBanner(adsView)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_video_tip2)

        // 初始化视图
        close = this.findViewById(R.id.close)
        button = this.findViewById(R.id.button)
        adsView = this.findViewById(R.id.adsView)

        // 设置监听器
        this.setOnDismissListener { dialog ->
            AdShowManager.showDialogCloseIntersAd(this@VideoTipDialog2.context)
        }

        // 初始化组件
        init()
    }

    interface TipListener {
        fun close()
        fun showBanner(adsView: FrameLayout?)
    }
}
