/*
 * Renders each KingkongBlocksData block as a row with a title, a horizontal strip of category
 * subtitles, a three-column grid of one category's records, a more link and an ad container.
 * onBindViewHolder builds the subtitle list and shows the first category's records. Clicking a
 * subtitle swaps the grid to that category and forwards the index. Grid clicks, more clicks and ad
 * placement also go to the single OnItemClickListener, which must be set before rows are bound for
 * these hooks to be wired.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.video.KingkongBlocksData

class HomeTopAdapter(private val context: Context) : RecyclerView.Adapter<HomeTopAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Backing list read by getItemCount and onBindViewHolder; it is public, and changes appear
     * only after the adapter is notified.
     */
    val dataBean = mutableListOf<KingkongBlocksData>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home_top, viewGroup, false), context)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = dataBean[position]
        Log.d("HomeTopAdapter", item.blockTitle ?: "")
        holder.title1?.text = item.blockTitle
        // One subtitle per category, in category order, with null turned into an empty string, so
        // index i in the strip matches categories[i] in the click handler. For example, subtitles
        // "A", null, "C" give ["A", "", "C"].
        val list = mutableListOf<String>()
        for (i in 0 until item.categories.size) {
            list.add(item.categories[i].subtitle ?: "")
        }
        holder.homeHotTitleAdapter?.setList(list)
        holder.homeHotTitleAdapter?.setPage(0)
        holder.homeHotTitleAdapter?.notifyDataSetChanged()
        Log.d("HomeTopAdapter", "onBindViewHolder: ${item.categories.getOrNull(0)?.movies?.records}")
        // Starts the grid on the first category. getOrNull passes null instead of throwing for a
        // block with no categories.
        holder.homeRecommendAdapter?.setList(item.categories.getOrNull(0)?.movies?.records)
        holder.homeRecommendAdapter?.notifyDataSetChanged()

        // Handlers are attached only if a listener was set before this bind; a holder bound
        // earlier without one keeps whatever handlers it had.
        if (mOnItemClickListener != null) {
            holder.homeHotTitleAdapter?.setOnItemClickListener(object : HomeTitleAdapter.OnItemClickListener {
                override fun onItemClick(v: View?, categoryIndex: Int) {
                    mOnItemClickListener?.onTitleClick(v, categoryIndex)

                    // item is captured at this bind, so the swap reads this holder's block;
                    // categoryIndex must lie within categories or the index access throws.
                    holder.homeRecommendAdapter?.setList(item.categories[categoryIndex].movies?.records)
                    holder.homeRecommendAdapter?.notifyDataSetChanged()
                }
            })
            holder.homeRecommendAdapter?.setOnItemClickListener(object : HomeRecommendAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int, title: String?) {
                    // Reports the block's adapterPosition read at click time, together with the
                    // record's grid position and its title.
                    mOnItemClickListener?.onItemClick(view, holder.adapterPosition, position, title)
                }

            })

            holder.more?.setOnClickListener {
                mOnItemClickListener?.onMoreClick()
            }
            // The !! requires item_home_top to contain native_ad_view; the listener gets the
            // container and the bind position to fill it.
            mOnItemClickListener?.addAdsView(holder.native_ad_view!!, position)
        }
    }

    override fun getItemCount(): Int {
        return dataBean.size
    }

    /**
     * Replaces the contents but keeps the same list instance, and a null argument leaves it empty.
     * It does not notify, so callers refresh the adapter afterwards.
     */
    fun setList(data: List<KingkongBlocksData>?) {
        dataBean.clear()
        if (data != null) {
            dataBean.addAll(data)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, blockPosition: Int, position: Int, name: String?)
        fun onTitleClick(view: View?, position: Int)

        fun onMoreClick()

        fun addAdsView(adsView: FrameLayout, position: Int)

    }

    class MyHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {
        var title1: TextView? = null
        var hotRecyclerView: RecyclerView? = null
        var hotTitleLabel: RecyclerView? = null
        var more: LinearLayout? = null
        var native_ad_view: FrameLayout? = null

        var homeHotTitleAdapter: HomeTitleAdapter? = null
        var homeRecommendAdapter: HomeRecommendAdapter? = null

        init {
            title1 = itemView.findViewById(R.id.title1)
            hotTitleLabel = itemView.findViewById(R.id.hotTitleLabel)
            hotRecyclerView = itemView.findViewById(R.id.hotRecyclerView)
            more = itemView.findViewById(R.id.more)
            native_ad_view = itemView.findViewById(R.id.native_ad_view)
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            homeHotTitleAdapter = HomeTitleAdapter(context)
            hotTitleLabel?.layoutManager = linearLayoutManager
            hotTitleLabel?.adapter = homeHotTitleAdapter
            //3列表格布局,垂直滑动
            val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)


            homeRecommendAdapter = HomeRecommendAdapter(context)
            hotRecyclerView?.layoutManager = gridLayoutManager
            hotRecyclerView?.adapter = homeRecommendAdapter
        }
    }

    override fun onViewRecycled(holder: MyHolder) {
        super.onViewRecycled(holder)
    }
}
