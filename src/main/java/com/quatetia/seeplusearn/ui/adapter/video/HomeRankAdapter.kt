/*
 * Shows a ranked list of records. Each row has a cover image, a title, an optional view count, an
 * optional episode count and a rank badge chosen by the row's position. setList replaces the
 * backing list without notifying the adapter. A listener given to setOnItemClickListener is
 * attached to each row when it is bound, and it reports the row's position and title.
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

class HomeRankAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeRankAdapter.MyHolder>() {

    val list = mutableListOf<RecordsData>()

    override fun getItemCount(): Int = list.size

    fun setList(data: List<RecordsData>?) {
        // A null argument leaves the list empty. The caller must trigger the adapter refresh.
        list.clear().also { data?.also { list.addAll(it) } }
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    override fun onBindViewHolder(holder: MyHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = list[position]
        // Both image URLs are passed, and the loader decides which one fills the holder's image.
        ImageLoader.loadImageWithFallback(
            context,
            data.imageUrl,
            data.imageUrlW,
            holder.img
        )
        holder.name.setText(data.title)
        val totalViews = data.totalViews
        // Null or empty hides the whole view-count group, so no blank label is left behind.
        if (!totalViews.isNullOrEmpty()) {
            holder.hotGroup.visibility = View.VISIBLE
            holder.hot.text = totalViews
        } else {
            holder.hotGroup.visibility = View.GONE
        }
        val episodeTotal = data.episodeTotal
        if (!episodeTotal.isNullOrEmpty()) {
            holder.episode.visibility = View.VISIBLE
            holder.episode.text = episodeTotal
        } else {
            holder.episode.visibility = View.GONE
        }
        // Positions 0, 1 and 2 each get their own badge. Every later position shares rank4. For
        // example, position 7 uses rank4.
        holder.rankBadgeImg.setImageResource(
            when (position) {
                0 -> R.drawable.rank1
                1 -> R.drawable.rank2
                2 -> R.drawable.rank3
                else -> R.drawable.rank4
            }
        )
        // The top three badges carry no number. From position 3 on, the one-based rank is drawn
        // over rank4, so position 3 shows "4" and position 9 shows "10".
        if (position < 3) {
            holder.rankBadgeText.visibility = View.GONE
        } else {
            holder.rankBadgeText.visibility = View.VISIBLE
            holder.rankBadgeText.text = (position + 1).toString()
        }
        // position and data are captured when the row is bound. A click therefore reports the
        // values from this holder's most recent bind.
        mOnItemClickListener?.run {
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.onItemClick(it, position, data.title)
            }
        }
    }

    /**
     * The parent is passed only for layout parameters. With false, RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home_rank, viewGroup, false)
        )
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById<ImageView>(R.id.img)
        var name: TextView = itemView.findViewById<TextView>(R.id.name)
        var hot: TextView = itemView.findViewById<TextView>(R.id.hot)
        var hotGroup: LinearLayout = itemView.findViewById<LinearLayout>(R.id.hotGroup)
        var episode: TextView = itemView.findViewById<TextView>(R.id.episode)
        var rankBadgeImg: ImageView = itemView.findViewById(R.id.rankBadgeImg)
        var rankBadgeText: TextView = itemView.findViewById(R.id.rankBadgeText)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, title: String?)
    }
}
