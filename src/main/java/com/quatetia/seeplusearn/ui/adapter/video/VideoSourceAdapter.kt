/*
 * Lists data sources as selectable rows. The row whose index equals page gets the pink background,
 * main-colour text and a visible image; every other row gets the faint background, translucent
 * text and a hidden image. setPage moves the highlight without redrawing. Tapping a row, with a
 * listener set before binding, stores its index, redraws all rows and then notifies the listener.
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
import com.quatetia.seeplusearn.data.model.remote.video.DataSourcesListData

class VideoSourceAdapter(private val context: Context) : RecyclerView.Adapter<VideoSourceAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Highlighted row index, starting at 0 so the first source is highlighted by default.
     */
    private var page: Int = 0
    val list: MutableList<DataSourcesListData> = ArrayList()


    /**
     * Clearing first means null empties the adapter; the caller must still notify it of the
     * change.
     */
    fun setList(data: List<DataSourcesListData>?) {
        list.clear();
        if (data != null)
            list.addAll(data)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setPage(page: Int) {
        this.page = page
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

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]

        // toString() lets a non-string source value be displayed as text.
        holder.name?.text = data.source.toString()

        // All three properties are set in both branches because a recycled holder keeps the
        // background, colour and visibility of its previous row.
        if (position == page) {
            holder.itemView.setBackgroundResource(R.drawable.radius_5_pink2_bg)
            holder.name?.setTextColor(context.getColor(R.color.main))
            holder.img?.visibility = View.VISIBLE
        } else {
            holder.itemView.setBackgroundResource(R.drawable.radius_5_white_apha0a_bg)
            holder.name?.setTextColor(context.getColor(R.color.white_aphabf))
            holder.img?.visibility = View.GONE
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The index is stored before the redraw so every row is repainted against the
                    // new selection, and the listener is called last, after that state change.
                    page = position
                    notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(v, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_video_source, viewGroup, false)
        return MyHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView? = null
        var name: TextView? = null

        init {
            img = itemView.findViewById(R.id.img)
            name = itemView.findViewById(R.id.name)
        }
    }
}
