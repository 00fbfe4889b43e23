/*
 * Binds collected or watch-history video entries to rows. An entry with an empty id becomes an ad
 * slot that the listener fills; any other entry shows a cover, title, episode text, a selection
 * tick in edit mode and a download bar. Data enters through setList or addList, and selection
 * lives on each CollectData, is summarised in allSelected and is reported to the listener. Tapping
 * download shows a rewarded ad, then starts a download through DownloadSimulateManager and a
 * two-second main-thread loop. That loop rebinds rows with a progress payload until nothing is
 * downloading, and it is cancelled on detach.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.ImageLoader

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.remote.video.CollectData
import com.quatetia.seeplusearn.manage.DownloadSimulateManager

/**
 * Collect adapter with ad insertion and download progress support.
 */
class CollectAdapter(
    private val context: Context
) : RecyclerView.Adapter<CollectAdapter.MyHolder>() {

    /**
     * Read only during a full bind to decide whether the selection icon is shown; setEdit rebinds
     * every row so the change appears at once.
     */
    private var isEdit = false

    var mOnItemClickListener: OnItemClickListener? = null

    /**
     * "0" selects the collect-list ad trigger and plain episode text; any other value, including
     * null before setType is called, selects the history trigger and the prefixed episode text.
     */
    private var type: String? = null
    /**
     * Reflects only the last setAllSelected or toggleSelection call, so it can go stale after
     * setList or addList change the items.
     */
    private var allSelected = false
    val dataBean: MutableList<CollectData> = ArrayList()

    /** Refreshes download progress every 2 seconds while any item is downloading. */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Each run sends a progress-payload change for every row with a non-empty sourceUrl, even rows
     * that are not downloading.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            var anyDownloading = false
            dataBean.forEachIndexed { index, data ->
                val id = data.sourceUrl.orEmpty()
                if (id.isNotEmpty()) {
                    if (DownloadSimulateManager.isDownloading(context, id)) anyDownloading = true
                    notifyItemChanged(index, PAYLOAD_PROGRESS)
                }
            }
            // The loop reschedules itself only while at least one item is still downloading, so it
            // stops one tick after the last download ends.
            if (anyDownloading) {
                refreshHandler.postDelayed(this, 2000)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClickSelect(view: View?, position: Int)
        fun onItemClick(view: View?, position: Int, bean: CollectData?)
        fun addAdsView(adsView: FrameLayout?, position: Int, trigger: String)
        fun isAllSelect(allSelect: Boolean)
    }

    /**
     * Like setList, this makes no notify call, so the caller must refresh the RecyclerView after
     * adding.
     */
    fun addList(data: List<CollectData>?) {
        // Duplicates are removed only within the incoming batch, so an item whose sourceUrl is
        // already in dataBean is still appended.
        if (data != null) dataBean.addAll(deduplicate(data))
    }

    fun getAllSelected(): Boolean = allSelected

    override fun getItemCount(): Int = dataBean.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops the pending refresh so the handler no longer posts item changes once no
        // RecyclerView shows this adapter.
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
        // Marks every item, ad slots included, whereas updateAllSelected ignores ad slots.
        for (data in dataBean) data.select = allSelected
        notifyDataSetChanged()
        mOnItemClickListener?.isAllSelect(allSelected)
    }

    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
    }

    /**
     * Replaces all items but triggers no rebind; the caller is responsible for notifying.
     */
    fun setList(data: List<CollectData>?) {
        dataBean.clear()
        if (data != null) dataBean.addAll(deduplicate(data))
    }

    fun setType(type: String) {
        this.type = type
    }

    /** Toggle selection for a single item at position. */
    fun toggleSelection(position: Int) {
        // A position outside dataBean throws IndexOutOfBoundsException.
        val data = dataBean[position]
        data.select = !data.select
        notifyItemChanged(position)
        updateAllSelected()
    }

    private fun deduplicate(list: List<CollectData>): List<CollectData> {
        val seen = LinkedHashSet<String>()
        val result = mutableListOf<CollectData>()
        for (data in list) {
            val key = data.sourceUrl.orEmpty()
            // Items with an empty or null sourceUrl are never treated as duplicates and are always
            // kept; for the rest, only the first occurrence of each sourceUrl survives and order is
            // kept.
            if (key.isNotEmpty() && !seen.add(key)) continue
            result.add(data)
        }
        return result
    }

    private fun updateAllSelected() {
        // Ad slots (empty id) are ignored. With no real items, all() on an empty list returns
        // true, so allSelected becomes true.
        allSelected = dataBean.filter { !it.id.isNullOrEmpty() }.all { it.select }
        mOnItemClickListener?.isAllSelect(allSelected)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_collect, viewGroup, false)
        )
    }

    /**
     * Full bind: an empty payload list makes bindItem refresh every view and listener.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        bindItem(holder, position, emptyList())
    }

    /**
     * Partial bind for progress updates.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes a non-empty payload list only for partial changes; here that means
        // PAYLOAD_PROGRESS from this adapter.
        bindItem(holder, position, payloads)
    }

    /**
     * Shared by both bind paths: ad-slot rows return early, and progress-only binds stop after the
     * download bar is updated.
     */
    private fun bindItem(holder: MyHolder, position: Int, payloads: List<Any>) {
        val item = dataBean[position]

        // An item with an empty id is an ad slot: any earlier click handler is cleared, the normal
        // row is hidden and the listener fills adsView, with the trigger chosen by type.
        if (TextUtils.isEmpty(item.id)) {
            holder.itemView.setOnClickListener(null)
            holder.adsView?.visibility = View.VISIBLE
            holder.main_ll?.visibility = View.GONE
            if (mOnItemClickListener != null) {
                if (type == "0") {
                    mOnItemClickListener?.addAdsView(holder.adsView, position, AdTrigger.COLLECT_LIST.value)
                } else {
                    mOnItemClickListener?.addAdsView(holder.adsView, position, AdTrigger.HISTORY_LIST.value)
                }
            }
            return
        }

        // Rows are recycled between ad slots and normal items, so both visibilities must be reset
        // on every normal bind.
        holder.adsView?.visibility = View.GONE
        holder.main_ll?.visibility = View.VISIBLE

        // Any payload counts as progress-only, because PAYLOAD_PROGRESS is the only payload this
        // adapter sends.
        val isProgressOnly = payloads.isNotEmpty()

        if (!isProgressOnly) {
            // Full bind when no payload is given
            if (isEdit) {
                holder.select?.visibility = View.VISIBLE
                if (item.select) {
                    holder.select?.setImageResource(R.drawable.ic_tip_select)
                } else {
                    holder.select?.setImageResource(R.drawable.ic_tip_select_false)
                }
            } else {
                holder.select?.visibility = View.GONE
            }
            // img is unwrapped with !!, so the item_collect layout must contain R.id.img or this
            // bind throws.
            ImageLoader.loadImage(context, item.sourceImg, holder.img!!)
            holder.name?.text = item.sourceTitle
            if (type == "0") {
                holder.content?.text = item.sourceEisodese
            } else {
                holder.content?.text = "上次看到" + item.sourceEisodese
            }
        }

        // Download progress — use real post-layout width for accurate percentage
        bindDownloadProgress(holder, item)

        // Progress-only binds leave the click listeners from the last full bind in place.
        if (isProgressOnly) return

        // Download button
        val sid = item.sourceUrl.orEmpty()
        holder.download?.setOnClickListener { view ->
            AdShowManager.showRewardAdThenJump(
                context as? Activity,
                AdTrigger.VIDEO_DOWNLOAD_REWARDED.value
            ) {
                // The loop starts only for items with a sourceUrl, but the toast is shown either
                // way.
                if (sid.isNotEmpty()) {
                    DownloadSimulateManager.startDownload(context, sid, 0)
                    startRefreshLoop()
                    notifyItemChanged(position, PAYLOAD_PROGRESS)
                }
                ToastUtil.showMessage("开始下载...可前往历史记录页面查看下载进度")
            }
        }

        // Item click & select
        if (mOnItemClickListener != null) {
            // The position and item are captured at bind time and passed unchanged to the
            // listener.
            holder.itemView.setOnClickListener { v ->
                mOnItemClickListener?.onItemClick(v, position, item)
            }
            holder.select?.setOnClickListener { v ->
                android.util.Log.e("CollectAdapter", "1111111111")
                mOnItemClickListener?.onItemClickSelect(v, position)
            }
        }
    }

    /** Update only the download progress UI — safe to call on payload updates. */
    private fun bindDownloadProgress(holder: MyHolder, item: CollectData) {
        val sid = item.sourceUrl.orEmpty()
        val progress = if (sid.isNotEmpty()) {
            DownloadSimulateManager.getProgress(context, sid)
        } else null

        if (progress != null) {
            holder.downloadProgressLl?.visibility = View.VISIBLE

            // Post to get real container width, then set fill bar
            holder.downloadProgressFg?.post {
                // The bar's width is set relative to its parent, read after layout. While the
                // parent is still unmeasured (width 0), the bar keeps its previous size.
                val containerWidth = (holder.downloadProgressFg?.parent as? View)?.width ?: 0
                if (containerWidth > 0) {
                    val lp = holder.downloadProgressFg?.layoutParams
                    // Integer math: a 300 px container at progress 40 gives 300 * 40 / 100 = 120
                    // px.
                    lp?.width = containerWidth * progress / 100
                    holder.downloadProgressFg?.layoutParams = lp
                }
            }
        } else {
            // Items with no sourceUrl or no progress from DownloadSimulateManager hide the whole
            // progress row.
            holder.downloadProgressLl?.visibility = View.GONE
        }
    }

    private fun startRefreshLoop() {
        // Removing first keeps at most one pending run, so repeated download taps reset the delay
        // instead of stacking loops.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, 2000)
    }

    /**
     * Views are looked up once per holder. Each field stays null if the layout lacks that id, and
     * the ?. calls in bindItem then skip it.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var select: ImageView? = null
        var img: ImageView? = null
        var name: TextView? = null
        var content: TextView? = null
        var download: ImageView? = null
        var downloadProgressLl: LinearLayout? = null
        var downloadProgressFg: View? = null
        var downloadProgressTv: TextView? = null
        var main_ll: LinearLayout? = null
        var adsView: FrameLayout? = null

        init {
            select = itemView.findViewById(R.id.select)
            img = itemView.findViewById(R.id.img)
            name = itemView.findViewById(R.id.name)
            content = itemView.findViewById(R.id.content)
            download = itemView.findViewById(R.id.download)
            downloadProgressLl = itemView.findViewById(R.id.downloadProgressLl)
            downloadProgressFg = itemView.findViewById(R.id.downloadProgressFg)
            downloadProgressTv = itemView.findViewById(R.id.downloadProgressTv)
            main_ll = itemView.findViewById(R.id.main_ll)
            adsView = itemView.findViewById(R.id.adsView)
        }
    }

    private companion object {
        /**
         * Used with notifyItemChanged so rebinds triggered by downloads skip the full bind.
         */
        const val PAYLOAD_PROGRESS = "download_progress"
    }
}
