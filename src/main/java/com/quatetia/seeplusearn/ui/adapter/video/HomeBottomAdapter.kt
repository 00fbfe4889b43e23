/*
 * Shows a vertical list of blocks, each a titled card holding a three-column grid of movie records
 * gathered from all of that block's categories. Each holder creates one HomeRecommendAdapter, and
 * every bind pushes the block's flattened records into it. A click in a grid goes through
 * HomeBottomAdapterClickListener to mOnItemClickListener, which receives both the block index and
 * the index within the grid. The same listener also fills the ad container and handles the more
 * button, so it should be set before items are bound.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.data.model.remote.video.KingkongBlocksData

class HomeBottomAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeBottomAdapter.MyHolder>() {

    val dataBean = mutableListOf<KingkongBlocksData>()

    fun setList(data: List<KingkongBlocksData>?) {
        // clear returns Unit, so the also block runs after the list is emptied. A null argument
        // leaves the list empty. No change notification is sent here, so the caller must refresh
        // the adapter itself.
        dataBean.clear().also { data?.also { dataBean.addAll(it) } }
    }

    override fun getItemCount(): Int = dataBean.size

    override fun onBindViewHolder(holder: MyHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = dataBean[position]
        holder.title1?.setText(data.blockTitle ?: "")
        // The records of every category are joined in category order. For example, categories with
        // 2 and 3 records give a 5-item grid. A category whose movies or records is null adds
        // nothing.
        val list = data.categories.flatMap { it.movies?.records ?: emptyList() }.toMutableList()
        holder.homeRecommendAdapter?.setList(list)
        // The inner adapter's setList does not notify, so this full refresh is what makes the grid
        // redraw with the new records.
        holder.homeRecommendAdapter?.notifyDataSetChanged()
        // An empty list shows the empty text and hides both the grid and the more button, so they
        // never appear together.
        val isEmpty = list.isEmpty()
        holder.emptyView?.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        holder.hotRecyclerView?.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        holder.more?.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        // Grid clicks, the more button and the ad insertion are wired only while a listener is
        // set. Inside run, addAdsView resolves to the listener's method.
        mOnItemClickListener?.run {
            holder.homeRecommendAdapter?.setOnItemClickListener(HomeBottomAdapterClickListener(holder, this@HomeBottomAdapter))
            holder.more?.setOnClickListener { LogUtil.d(TAG, "onMoreClick");mOnItemClickListener?.onMoreClick() }
            // The !! requires the inflated layout to contain native_ad_view.
            addAdsView(holder.adsView!!, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home_top, viewGroup, false)
        return MyHolder(view, context)
    }

    /**
     * Turns a grid click into a block-level click. adapterPosition is read when the click happens,
     * so it reports the block the holder shows at that moment rather than a value captured at bind
     * time.
     */
    private class HomeBottomAdapterClickListener(
        private val holder: MyHolder,
        private val adapter: HomeBottomAdapter
    ) : HomeRecommendAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, title: String?) {
            adapter.mOnItemClickListener?.onItemClick(view, holder.adapterPosition, position, title)
        }
    }

    class MyHolder(itemView: View, private val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        var title1: TextView? = itemView.findViewById(R.id.title1)
        var hotRecyclerView: RecyclerView? = itemView.findViewById(R.id.hotRecyclerView)
        var more: LinearLayout? = itemView.findViewById(R.id.more)
        var adsView: FrameLayout? = itemView.findViewById(R.id.native_ad_view)
        var emptyView: TextView? = itemView.findViewById(R.id.tvEmpty)

        var homeRecommendAdapter: HomeRecommendAdapter? = null

        /**
         * The grid adapter and its three-column vertical layout are built once per holder. Later
         * binds only replace the adapter's data.
         */
        init {
            val manager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            homeRecommendAdapter = HomeRecommendAdapter(context)
            hotRecyclerView?.layoutManager = manager
            hotRecyclerView?.adapter = homeRecommendAdapter
        }
    }

    /**
     * Public, and read both during binding and when clicks happen.
     */
    var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        /***加载广告布局to itemView */
        fun addAdsView(adsView: FrameLayout, position: Int)

        /**
         * blockPosition is the block index and position is the item index within that block's grid.
         */
        fun onItemClick(view: View?, blockPosition: Int, position: Int, name: String?)

        /**更多按钮监听 */
        fun onMoreClick()
    }

    companion object {
        private const val TAG = "HomeBottomAdapter"
    }
}
