/*
 * Displays title strings as tabs, drawing the entry at the stored page index highlighted and bold.
 * Tapping a row moves the highlight there, rebinds all rows and then calls the item listener with
 * the position. setPage changes the highlight from code but does not refresh, so callers follow it
 * with a notify call.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R

class HomeTitleAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeTitleAdapter.MyHolder>() {

    val list = mutableListOf<String>()
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Selected index, starting at the first entry.
     */
    private var page = 0

    override fun getItemCount(): Int = list.size

    /**
     * Copies the given strings, and null clears the list. The selected index is kept as it was.
     */
    fun setList(data: MutableList<String>?) {
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * Only stores the index, and rows redraw on their next bind. Call notifyDataSetChanged or a
     * narrower notify after it.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val title = list[position]
        holder.txt?.text = title
        // Both branches set background, colour and typeface because recycled views keep the
        // previous row's styling.
        if (position == page) {
            holder.txt?.setBackgroundResource(R.drawable.radius_100_pink2_bg2)
            holder.txt?.setTextColor(context.getColor(R.color.main))
            holder.txt?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            holder.txt?.setBackgroundResource(R.drawable.radius_100_white_apha0a_bg)
            holder.txt?.setTextColor(context.getColor(R.color.black9))
            holder.txt?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        // The click handler is attached only if a listener exists when the row is bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The position captured at bind time becomes the new selection. The listener
                    // is called after the redraw is requested.
                    page = position
                    this@HomeTitleAdapter.notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(view, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_home_hot_title, viewGroup, false)
        )
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView? = null

        init {
            txt = itemView.findViewById<TextView>(R.id.txt)
        }

    }

}
