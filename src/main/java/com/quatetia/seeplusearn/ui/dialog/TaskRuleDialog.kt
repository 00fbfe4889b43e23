/*
 * Shows a rule dialog with a title, body text and a confirm button, built on the plain Dialog
 * class and inflated in onCreate. It also loads a native ad into an optional container. Any
 * dismissal triggers a closing interstitial through AdShowManager.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate

class TaskRuleDialog(context: Context, name: String, content: String) :
    Dialog(context, R.style.FullScreenDialog) {

    var txt: TextView? = null
    private var title: TextView? = null
    private var sure: Button? = null
    /**
     * name and content are read only once, in init, so changing them after onCreate does not
     * update the text.
     */
    var name: String? = name
    var content: String? = content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_task_rule)
        title = findViewById(R.id.title)
        txt = findViewById(R.id.txt)
        sure = findViewById(R.id.sure)
        // Fires on every dismissal, whether it comes from the sure button or any other path.
        setOnDismissListener { AdShowManager.showDialogCloseIntersAd(context) }
        init()
    }

    private fun init() {
        title?.text = name
        txt?.text = content
        sure?.setOnClickListener { dismiss() }
        initDialogAd()
    }

    private fun initDialogAd() {
        val container = findViewById<FrameLayout>(R.id.dialog_ad_container) ?: return
        val activity = App.getActivityFromContext(context) ?: return
        // The container is hidden before the ad request, which is posted to run on the container's
        // queue.
        container.visibility = View.GONE
        container.post {
            AdShowManager.showNativeAd(
                activity, container,
                object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.DIALOG_NATIVE.value) {},
                App.isVip(),
            )
        }
    }
}
