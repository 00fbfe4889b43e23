/*
 * Lists recommended videos: each row passes two image URLs and the image view to the shared
 * ImageLoader instance, shows the title, and shows the description with its first two characters
 * removed. setList replaces the rows without notifying the adapter. If a listener was set before
 * binding, a tap hands it the tapped view, the row index and the bound data object.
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
import app.common.ImageLoader
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.video.RecommentListData

class VideoRecommendAdapter(private val context: Context) : RecyclerView.Adapter<VideoRecommendAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    val list: MutableList<RecommentListData> = ArrayList()

    /**
     * Returns null and strings of up to two characters unchanged; otherwise it drops the first two
     * characters, so "  8.5" becomes "8.5".
     */
    fun removeSpaceCharacters(str: String?): String? {
        if (str == null || str.length <= 2) {
            return str
        }
        // 去掉开头的两个字符
        return str.substring(2, str.length)
    }

    fun setList(data: List<RecommentListData>?) {
        // Clearing first means null empties the adapter; the caller must still notify it of the
        // change.
        list.clear();
        if (data != null)
            list.addAll(data)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, bean: RecommentListData?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]

        ImageLoader.instance.loadImageWithFallback(context, data.imageUrl, data.imageUrlW, holder.img)
        holder.name?.text = data.title
        // The description passes through removeSpaceCharacters, so a description of two characters
        // or fewer is shown as is.
        holder.score?.text = removeSpaceCharacters(data.description)

        // Checked at bind time; rows bound before setOnItemClickListener have no click handler
        // until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The data reference is captured at bind, so the listener receives the object
                    // that was displayed, even if the list is replaced before a rebind.
                    mOnItemClickListener?.onItemClick(v, position, data)
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_video_recommend, viewGroup, false)
        return MyHolder(view)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView? = null
        var name: TextView? = null
        var score: TextView? = null

        init {
            img = itemView.findViewById(R.id.img)
            name = itemView.findViewById(R.id.name)
            score = itemView.findViewById(R.id.score)
        }
    }
}
