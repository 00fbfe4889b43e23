/*
 * Shows episode entries in a RecyclerView, each row displaying the entry's number text and
 * highlighting the row whose index equals the stored page. setList replaces the contents and
 * setPage moves the highlight, but neither triggers a redraw, so the caller must notify the
 * adapter afterwards. Tapping a row moves the highlight to that row, redraws every row, then
 * reports the tap to the listener. Taps are only wired on rows bound after a listener was set.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsListData

class SelectEpisodeAdapter2(private val context: Context) : RecyclerView.Adapter<SelectEpisodeAdapter2.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    val list: MutableList<VideoDetailsListData> = ArrayList()
    /**
     * Index of the highlighted row, starting at 0 so the first row is highlighted until setPage or
     * a tap changes it; a value outside 0 until size highlights nothing.
     */
    private var page: Int = 0

    fun setList(data: List<VideoDetailsListData>?) {
        // Clearing before adding means a null argument leaves the adapter empty rather than
        // keeping the old rows.
        list.clear()
        if (data != null) {
            this.list.addAll(data)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setPage(page: Int) {
        this.page = page
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]
        holder.txt?.text = data.number

        // Both colours are set on every bind because a recycled holder keeps whatever colour it
        // had for its previous row.
        if (position == page) {
            holder.txt?.setTextColor(context.getColor(R.color.main))
        } else {
            holder.txt?.setTextColor(context.getColor(R.color.black9))
        }

        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The selection is stored before notifyDataSetChanged so the rebind paints the
                    // new highlight, and the listener runs last, seeing the updated state.
                    page = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(v, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_select_episode2, viewGroup, false)
        return MyHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView? = null

        init {
            txt = itemView.findViewById(R.id.txt)
        }
    }
}
