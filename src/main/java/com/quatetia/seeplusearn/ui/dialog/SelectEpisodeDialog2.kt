/*
 * Lists the episodes of one video source in a full-screen dialog, with a native ad slot and an
 * interstitial when the dialog closes. onCreate sets the layout, finds the views and registers the
 * dismiss listener, then calls init to attach the adapter and layout manager, then initData to
 * load the list, wire the clicks and request the ad; views must be found before init or the ?.
 * calls skip them. Tapping an episode passes its position to the registered listener and
 * dismisses, and every dismissal, including the close button, triggers the interstitial.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsData
import com.quatetia.seeplusearn.ui.adapter.video.SelectEpisodeAdapter2

/**
 * 选择剧集dialog
 */
class SelectEpisodeDialog2(
    context: Context,
    videoDetailsData: VideoDetailsData?,
    sourceNum: Int,
    page: Int
) : Dialog(context, R.style.FullScreenDialog) {

    private var close: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var videoDetailsBean: VideoDetailsData? = null//视频详情数据
    private var sourceNum = 0//视频源
    private var page = 0//页

    private var selectEpisodeAdapter2: SelectEpisodeAdapter2? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var listener: OnItemClickListener? = null

    /**
     * The constructor values are copied into mutable fields that initData reads when the dialog is
     * created.
     */
    init {
        this.videoDetailsBean = videoDetailsData
        this.sourceNum = sourceNum
        this.page = page
    }

    private fun init() {
        selectEpisodeAdapter2 = SelectEpisodeAdapter2(context)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // If the layout has no recyclerView id the field is null and these calls do nothing.
        recyclerView?.setLayoutManager(linearLayoutManager)
        recyclerView?.setAdapter(selectEpisodeAdapter2)
    }

    private fun initData() {
        close?.setOnClickListener({ v -> dismiss() })

        // Null details or null sources pass a null list to the adapter.
        selectEpisodeAdapter2?.setList(
            videoDetailsBean?.sources?.get(sourceNum)?.episodes
        )
        selectEpisodeAdapter2?.setPage(page)
        selectEpisodeAdapter2?.notifyDataSetChanged()
        selectEpisodeAdapter2?.setOnItemClickListener(object :
            SelectEpisodeAdapter2.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // With no listener set the tap is not forwarded, but the dialog still dismisses.
                listener?.let {
                    listener?.onItemClick(v, position)
                }
                dismiss()
            }
        })
        initDialogAd()
    }

    /** 弹窗内嵌原生广告（dialog_native） */
    private fun initDialogAd() {
        // Without the container view or a resolvable Activity no ad is requested.
        val container = findViewById<FrameLayout>(R.id.dialog_ad_container) ?: return
        val activity = App.getActivityFromContext(context) ?: return
        // The container starts hidden, and post queues the ad request to run after the current
        // layout pass.
        container.visibility = View.GONE
        container.post {
            val delegate = object : NativeAdStateDelegate(
                App.adsViewModel,
                AdTrigger.DIALOG_NATIVE.value
            ) {}
            AdShowManager.showNativeAd(activity, container, delegate, App.isVip())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_episode2)
        close = findViewById(R.id.close)
        recyclerView = findViewById(R.id.recyclerView)

        // Registered once here, so the close button, an episode tap and any other dismissal all
        // run showDialogCloseIntersAd.
        setOnDismissListener(DialogInterface.OnDismissListener {
            AdShowManager.showDialogCloseIntersAd(context)
        })

        init()
        initData()
    }

    /**
     * The listener is read at click time, so setting it before or after show both take effect.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
    }

}
