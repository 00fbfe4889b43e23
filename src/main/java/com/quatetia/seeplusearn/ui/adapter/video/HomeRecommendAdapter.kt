/*
 * Binds the cells of a movie grid, such as the one inside each HomeBottomAdapter block. Each cell
 * shows a cover image, a title, an optional view count and an optional episode count. setList
 * replaces the data without notifying, so its caller refreshes the adapter. A listener set through
 * setOnItemClickListener is attached to each cell when it is bound.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.video.RecordsData

class HomeRecommendAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeRecommendAdapter.MyHolder>() {

    val dataBean = mutableListOf<RecordsData>()

    /**
     * Null gives an empty grid. HomeBottomAdapter calls notifyDataSetChanged right after this.
     */
    fun setList(data: List<RecordsData>?) {
        dataBean.clear().also { data?.also { dataBean.addAll(it) } }
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    override fun getItemCount(): Int = dataBean.size

    override fun onBindViewHolder(holder: MyHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = dataBean[position]
        // Both URLs are handed to the loader, which picks what ends up in the image view.
        ImageLoader.loadImageWithFallback(context, data.imageUrl, data.imageUrlW, holder.img)
        holder.name.setText(data.title)
        val totalViews = data.totalViews
        // Null or empty hides the entire view-count group instead of showing an empty label.
        if (totalViews.isNullOrEmpty()) {
            holder.hotGroup.visibility = View.GONE
        } else {
            holder.hotGroup.visibility = View.VISIBLE
            holder.hot.text = totalViews
        }
        val episodeTotal = data.episodeTotal
        // The episode label is shown only when there is text to put in it.
        if (episodeTotal.isNullOrEmpty()) {
            holder.episode.visibility = View.GONE
        } else {
            holder.episode.visibility = View.VISIBLE
            holder.episode.text = episodeTotal
        }
        // The click reports the bind-time position and title. HomeBottomAdapter pairs this
        // position with its own block index.
        mOnItemClickListener?.run {
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.onItemClick(it, position, data.title)
            }
        }
    }

    /**
     * Inflates item_home_reaommend against the parent for layout parameters without attaching it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home_reaommend, viewGroup, false)
        )
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById<ImageView>(R.id.img)
        var name: TextView = itemView.findViewById<TextView>(R.id.name)
        var hot: TextView = itemView.findViewById<TextView>(R.id.hot)
        var hotGroup: LinearLayout = itemView.findViewById<LinearLayout>(R.id.hotGroup)
        var episode: TextView = itemView.findViewById<TextView>(R.id.episode)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, title: String?)
    }
}
