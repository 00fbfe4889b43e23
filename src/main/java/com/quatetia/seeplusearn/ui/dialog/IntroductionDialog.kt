/*
 * Shows a full-screen dialog over the video details screen, with an introduction pane and an
 * episode-picker pane that replace each other. onCreate binds the views, then init fills in text,
 * cover images, favourite icons and click handlers, and initData builds the source grid, the
 * episode grid and the tabs that split episodes into blocks of 30. A chosen source or episode is
 * reported through tipListener, and then the dialog dismisses itself. Every dismissal asks
 * AdShowManager for an interstitial ad. The favourite buttons call into the hosting activity,
 * which later updates their icons through changeCollect.
 */
package com.quatetia.seeplusearn.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsData
import com.quatetia.seeplusearn.ui.activity.video.VideoPlayDetailsActivity
import com.quatetia.seeplusearn.ui.adapter.video.VideoLevelAdapter
import com.quatetia.seeplusearn.ui.adapter.video.VideoSourceAdapter
import com.google.android.material.tabs.TabLayout

/**
 * mContext must be non-null, because the superclass call forces it with !!. sourceNum selects
 * which source's episodes are listed, page is the zero-based index of the current episode, and
 * isTop picks the pane shown first.
 */
class IntroductionDialog(private var mContext: Context?,private var videoDetailsBean: VideoDetailsData?,private var sourceNum:Int,var page:Int,private var isTop:Boolean) :
    Dialog(mContext!!, R.style.FullScreenDialog) {

    private var detail: TextView? = null
    var level: TextView? = null
    private var close: LinearLayout? = null
    private var cancel: ImageView? = null
    var detailL: LinearLayout? = null
    var levelL: LinearLayout? = null
    private var tabLayout: TabLayout? = null

    var img1: ImageView? = null
    var img2: ImageView? = null
    var name1: TextView? = null
    var name2: TextView? = null
    var type1: TextView? = null
    var type2: TextView? = null
    var performer_tv: TextView? = null
    var director_tv: TextView? = null
    var type_tv: TextView? = null
    var content_tv: TextView? = null
    private var sourceRecyclerView : RecyclerView? = null
    var levelRecyclerView : RecyclerView? = null
    private var videoSourceAdapter: VideoSourceAdapter? = null
    private var videoLevelAdapter : VideoLevelAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null

    var collect_ll1:LinearLayout? = null
    var collect_img1:ImageView? = null
    var collect_ll2:LinearLayout? = null
    var collect_img2:ImageView? = null
/**
 * Shows the introduction pane and hides the episode pane. It also marks the detail label as active
 * (white, 18sp, bold) and dims the level label (16sp, normal). clickLevel does the mirror image,
 * so the two labels always end up in opposite styles.
 */
private fun clickDetail(){
    detailL!!.visibility =  View.VISIBLE
    levelL!!.visibility =  View.GONE
    detail!!.setTextColor(mContext!!.getColor(R.color.white))
    detail!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    detail!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    level!!.setTextColor(mContext!!.getColor(R.color.white_aphabf))
    level!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    level!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
}
    private fun clickLevel(){
        detailL!!.visibility =  View.GONE
        levelL!!.visibility =  View.VISIBLE
        level!!.setTextColor(mContext!!.getColor(R.color.white))
        level!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        level!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        detail!!.setTextColor(mContext!!.getColor(R.color.white_aphabf))
        detail!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        detail!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    }

    /**
     * Must run after onCreate has bound the views. The ?. calls leave any view that the layout
     * lacks unchanged.
     */
    private fun init(){
        name1?.text = videoDetailsBean?.name
        name2?.text = videoDetailsBean?.name

        ImageLoader.instance.loadImage(mContext!!,videoDetailsBean?.img_url,img1)
        ImageLoader.instance.loadImage(mContext!!,videoDetailsBean?.img_url,img2)

        content_tv?.text = videoDetailsBean?.info?.description
        performer_tv?.text = videoDetailsBean?.info?.actors

        type1?.text = videoDetailsBean?.info?.update_status
        type2?.text = videoDetailsBean?.info?.update_status

        type_tv?.text = videoDetailsBean?.info?.type

        // A null collect flag, like false, shows the not-collected icon.
        if (videoDetailsBean?.collect == true){
            collect_img1?.setImageResource(R.drawable.ic_collect_true)
            collect_img2?.setImageResource(R.drawable.ic_collect_true)
        }else{
            collect_img1?.setImageResource(R.drawable.ic_collect)
            collect_img2?.setImageResource(R.drawable.ic_collect)

        }

        // isTop true opens the introduction pane; false opens the episode pane.
        if (isTop){//介绍
            clickDetail()
        }else{//剧集
            clickLevel()

        }

        close?.setOnClickListener {
            this.dismiss()
        }

        detail?.setOnClickListener {
            clickDetail()
        }
        level?.setOnClickListener {
            clickLevel()
        }
        close?.setOnClickListener {
            this@IntroductionDialog.dismiss()
        }
        cancel?.setOnClickListener {
            this@IntroductionDialog.dismiss()
        }
        // These favourite buttons need the dialog to have been built with a
        // VideoPlayDetailsActivity as its context, because of the cast.
        collect_ll1?.setOnClickListener {
            (mContext as VideoPlayDetailsActivity).clickCollect()
        }
        collect_ll2?.setOnClickListener {
            (mContext as VideoPlayDetailsActivity).clickCollect()
        }
        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE

    }


    /**
     * Only valid after onCreate, since the !! calls throw while the image views are still unbound.
     */
    fun changeCollect(isCollect:Boolean){
        if (isCollect){
            collect_img1!!.setImageResource(R.drawable.ic_collect_true)
            collect_img2!!.setImageResource(R.drawable.ic_collect_true)
        }else{
            collect_img1!!.setImageResource(R.drawable.ic_collect)
            collect_img2!!.setImageResource(R.drawable.ic_collect)
        }
    }


    /**
     * Runs after init. It expects the views to be bound and videoDetailsBean, sourceNum and page
     * to be set.
     */
    private fun initData() {

        videoSourceAdapter= VideoSourceAdapter(mContext!!)
        gridLayoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        sourceRecyclerView?.layoutManager = gridLayoutManager
        sourceRecyclerView?.adapter = videoSourceAdapter

        videoLevelAdapter= VideoLevelAdapter(mContext!!)
         // Reuses the field. From here on it holds the 6-column episode manager, while the source
         // grid keeps the 4-column instance set above.
         gridLayoutManager = GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false)
        levelRecyclerView?.layoutManager = gridLayoutManager
        levelRecyclerView?.adapter = videoLevelAdapter

        var list = ArrayList<String>()
        // Builds labels "1" to "n" for the episodes of source sourceNum. If the sources or
        // episodes are null, n is 0 and the list is empty.
        for (i in 0 until (videoDetailsBean?.sources?.get(sourceNum)?.episodes?.size?:0)) {
            list.add((i+1).toString())
        }
        tabLayout?.removeAllTabs()
        // Adds one tab per full block of 30. For example, 75 episodes give two tabs, "1-30" and
        // "31-60".
        for (i in 0 until (list.size/30)) {//30一分页
            tabLayout?.addTab(tabLayout!!.newTab().setText("${(i*30)+1}-${(i*30)+30}"))
        }
        // Adds a tab for the remainder. With 75 episodes, tabCount is 2, so this tab reads
        // "61-75". At exactly 60 episodes no extra tab is added, and with 0 episodes no tabs exist
        // at all.
        if (list.size%30!=0) {
            tabLayout!!.addTab(tabLayout!!.newTab().setText("${(tabLayout!!.tabCount*30)+1}-${list.size}"))
        }
        videoSourceAdapter!!.setList(videoDetailsBean?.sources)
        videoSourceAdapter!!.setPage(sourceNum)
        videoSourceAdapter!!.notifyDataSetChanged()

        // Puts the grid on the block that holds the current episode. For example, page 45 gives
        // block 1 ("31-60"), and position keeps the absolute index 45 for highlighting.
        videoLevelAdapter!!.page = page/30
        videoLevelAdapter!!.position = page
        // This selection happens before the listener below is attached, so it does not call
        // onTabSelected. That is why the adapter's page is set directly above.
        tabLayout?.getTabAt(page/30)?.select()
        videoLevelAdapter!!.setList(list)
        videoLevelAdapter!!.notifyDataSetChanged()

        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs changes only the shown block. position is left alone, so the
                // highlighted episode stays the same.
                videoLevelAdapter!!.page = tab.position
                videoLevelAdapter!!.notifyDataSetChanged()

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        videoSourceAdapter!!.setOnItemClickListener(object : VideoSourceAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Records the chosen source index and reports it. Dismissing then triggers the
                // close ad through the dismiss listener.
                sourceNum = position
                if (tipListener!=null){
                    tipListener?.source(position)
                }
                dismiss()
            }
        })
        videoLevelAdapter!!.setMOnItemClickListener(object : VideoLevelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Converts the position inside the shown block to an absolute episode index. For
                // example, tab 1 and position 4 give 34, which is the episode labelled "35".
                page = videoLevelAdapter!!.page * 30 + position
                videoLevelAdapter!!.position = page
                videoLevelAdapter!!.notifyDataSetChanged()
                if (tipListener!=null){
                    tipListener?.level(page)
                }
                dismiss()

            }

            // A "more" click is handled exactly like a normal episode click: it stores the
            // episode index, reports it and closes the dialog.
            override fun more(view: View?, position: Int) {
                page = videoLevelAdapter!!.page * 30 + position
                videoLevelAdapter!!.position = page
                videoLevelAdapter!!.notifyDataSetChanged()
                if (tipListener!=null){
                    tipListener?.level(page)
                }
                dismiss()

            }
        })

        initDialogAd()
    }
    /**
     * This dialog calls only source and level; sure and close are never invoked here.
     */
    interface TipListener{
        fun sure()
        fun close()
        fun source(position:Int)
        fun level(position:Int)
    }

    var tipListener : TipListener?=null

    /**
     * The order matters: setContentView must come before the lookups, the lookups before init, and
     * init before initData, which also starts the native ad load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_introduction)
        detail = findViewById(R.id.detail)
        level = findViewById(R.id.level)
        close = findViewById(R.id.close)
        cancel = findViewById(R.id.cancel)
        detailL = findViewById(R.id.detailL)
        levelL = findViewById(R.id.levelL)
        tabLayout = findViewById(R.id.tabLayout)

        img1 = findViewById(R.id.img1)
        img2 = findViewById(R.id.img2)
        name1 = findViewById(R.id.name1)
        name2 = findViewById(R.id.name2)
        type1 = findViewById(R.id.type1)
        type2 = findViewById(R.id.type2)
        performer_tv = findViewById(R.id.performer_tv)
        director_tv = findViewById(R.id.director_tv)
        type_tv = findViewById(R.id.type_tv)
        content_tv = findViewById(R.id.content_tv)
        sourceRecyclerView = findViewById(R.id.sourceRecyclerView)
        levelRecyclerView = findViewById(R.id.levelRecyclerView)
        collect_ll1 = findViewById(R.id.collect_ll1)
        collect_ll2 = findViewById(R.id.collect_ll2)
        collect_img1 = findViewById(R.id.collect_img1)
        collect_img2 = findViewById(R.id.collect_img2)
        // Fires on every dismissal, whatever its cause, including the selection handlers and the
        // close buttons.
        setOnDismissListener {
            mContext?.let { AdShowManager.showDialogCloseIntersAd(it) }
        }
        init()
        initData()
    }

    /**
     * 在弹窗的广告容器中加载原生广告。
     */
    private fun initDialogAd() {
        // Returns without doing anything if the layout has no ad container or the context cannot
        // be resolved to an Activity. The container is hidden before the request, and the request
        // is posted so that it runs after the current layout pass. The delegate is an empty
        // anonymous subclass tagged with the DIALOG_NATIVE trigger value.
        val container = findViewById<FrameLayout>(R.id.dialog_ad_container) ?: return
        val activity: Activity = App.getActivityFromContext(context) ?: return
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
