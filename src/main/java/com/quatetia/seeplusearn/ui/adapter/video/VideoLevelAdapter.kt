/*
 * Shows one page of level labels at a time. setList splits its input into groups of 30; page picks
 * which group the RecyclerView shows; position holds an absolute index across all groups marking
 * the highlighted label. A row is highlighted only when both its page and its in-page offset match
 * position and setSelect has not turned highlighting off. Tapping the last row of the current page
 * goes to the listener's more callback, and any other row goes to onItemClick, both with the
 * in-page index.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R

class VideoLevelAdapter(private val context: Context) : RecyclerView.Adapter<VideoLevelAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Index into dataBean; getItemCount returns 0 when it points past the last group.
     */
    var page: Int = 0
    /**
     * Absolute index across all groups: with 47, the highlight falls on page 1 (47 / 30) at row 17
     * (47 % 30).
     */
    var position: Int = 0
    /**
     * Each entry is a subList view backed by the list passed to setList.
     */
    var dataBean: MutableList<List<*>> = ArrayList()

    private var isShow: Boolean = true

    /**
     * Groups are appended without clearing dataBean, so a second call adds its groups after those
     * of the first, and page indices then count across both.
     */
    fun setList(list: List<*>?) {
        val safeList = list ?: ArrayList<Any>()
        val groupSize = 30
        // Example: 65 items give 2 full groups, [0,30) and [30,60); the remainder step below then
        // adds [60,65) as a third group of 5.
        val fullGroupCount = safeList.size / groupSize

        for (i in 0 until fullGroupCount) {
            // 计算起始索引
            val start = i * groupSize
            // 计算结束索引 (左闭右开，即不包含 end 位置的元素)
            val end = (i + 1) * groupSize

            // 截取子列表
            val subList = safeList.subList(start, end)

            // 添加到结果集
            dataBean.add(subList)
        }

        // 处理剩余不足 30 个的数据
        if (safeList.size % groupSize != 0) {
            val lastSubList = safeList.subList(fullGroupCount * groupSize, safeList.size)
            dataBean.add(lastSubList)
        }
    }

    fun setSelect(isShow: Boolean) {
        // When false, no row is highlighted regardless of page and position.
        this.isShow = isShow
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun more(view: View?, position: Int)
    }

    fun setMOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun getMOnItemClickListener(): OnItemClickListener? {
        return mOnItemClickListener
    }

    override fun getItemCount(): Int {
        // getOrNull makes an out-of-range page show an empty list instead of throwing.
        return dataBean.getOrNull(page)?.size ?: 0
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Both the offset and the page must match; with position 47, row 17 is highlighted on page
        // 1 only and not on any other page.
        if (this.position % 30 == position && page == this.position / 30 && isShow) {
            holder.level?.setBackgroundResource(R.drawable.radius_5_pink2_bg)
            holder.level?.setTextColor(context.getColor(R.color.main))
        } else {
            //设置默认
            holder.level?.setBackgroundResource(R.drawable.radius_5_white_apha0a_bg)
            holder.level?.setTextColor(context.getColor(R.color.white_aphabf))
        }

        if (page * 30 + position > 5) {
            holder.lock?.visibility = View.GONE
        } else {
            holder.lock?.visibility = View.GONE
        }

        // Elements must be String or null; the cast fails at runtime for any other element type.
        holder.level?.text = dataBean[page]?.get(position) as String?

        if (mOnItemClickListener != null) {
            // The bind-time index is captured; the listener itself is checked only at bind time,
            // so rows bound before a listener is set stay unclickable until they are rebound.
            holder.itemView.setOnClickListener(PositionClickListener(position, this))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_video_level, viewGroup, false)
        return MyHolder(view)
    }

    /**
     * Reads itemCount at click time, so the last-row test follows the size of the page currently
     * shown: on a page of 5, tapping index 4 calls more.
     */
    private class PositionClickListener(
        private val position: Int,
        private val adapter: VideoLevelAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (adapter.mOnItemClickListener != null) {
                if (position == adapter.itemCount - 1)
                    adapter.mOnItemClickListener?.more(v, position)
                else
                    adapter.mOnItemClickListener?.onItemClick(v, position)
            }
        }
    }

    /**
     * Returns null and strings of up to two characters unchanged; otherwise it drops the first two
     * characters, so "abc" becomes "c".
     */
    fun removeSpaceCharacters(str: String?): String? {
        if (str == null || str.length <= 2) {
            return str
        }
        // 去掉开头的两个字符
        return str.substring(2, str.length)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var level: TextView? = null
        var lock: ImageView? = null

        init {
            itemView.findViewById<TextView?>(R.id.level).also { level = it }
            itemView.findViewById<ImageView?>(R.id.lock).also { lock = it }
        }
    }
}
