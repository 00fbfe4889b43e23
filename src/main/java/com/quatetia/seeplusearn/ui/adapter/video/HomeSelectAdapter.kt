/*
 * Shows HtmlListData entries as rows with a poster image, name, link text, actors, type and update
 * status. Callers fill the rows through setList and then refresh the adapter, because setList only
 * replaces the backing list. A registered OnItemClickListener receives the tapped row's view,
 * position and item. It must be set before rows are bound, because the click handler is attached
 * during binding.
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
import com.quatetia.seeplusearn.data.model.remote.video.HtmlListData

class HomeSelectAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeSelectAdapter.MyHolder>() {

    /**
     * This is the backing data that getItemCount and onBindViewHolder read. It is public, so edits
     * made from outside also need an adapter refresh.
     */
    val list = mutableListOf<HtmlListData>()
    private var mOnItemClickListener: OnItemClickListener? = null


    override fun getItemCount(): Int = list.size

    /**
     * A null argument leaves the list empty. No change notification is sent, so the caller must
     * call a notify method afterwards.
     */
    fun setList(data: MutableList<HtmlListData>?) {
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, bean: HtmlListData?)

        fun onGoUrl(bean: HtmlListData?)

    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    /**
     * The click handler captures the position as it was at this bind, which the lint suppression
     * permits.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.name?.text = bean.name
        holder.url?.text = bean.detail_link
        // Actors get a fixed label prefix. If info or actors is null, Kotlin string concatenation
        // renders the text "null" after the prefix.
        holder.performer?.text = "主演：" + bean.info?.actors
        holder.type?.text = bean.info?.type
        holder.level?.text = bean.info?.update_status
        ImageLoader.instance.loadImage(context, bean.img_url, holder.img)

        // The handler is attached only when a listener is already registered at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mOnItemClickListener?.onItemClick(view, position, bean)
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_home_select, viewGroup, false)
        )
    }

    /**
     * Each child view is looked up once per inflated row. A field stays null if the layout lacks
     * that id, and the adapter's safe calls then skip it.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var img: ImageView? = null
        var name: TextView? = null
        var url: TextView? = null
        var button: TextView? = null
        var performer: TextView? = null
        var type: TextView? = null
        var level: TextView? = null
        var gourl: LinearLayout? = null

        init {
            img = itemView.findViewById<ImageView>(R.id.img)
            name = itemView.findViewById<TextView>(R.id.name)
            url = itemView.findViewById<TextView>(R.id.url)
            button = itemView.findViewById<TextView>(R.id.button)
            performer = itemView.findViewById<TextView>(R.id.performer)
            type = itemView.findViewById<TextView>(R.id.type)
            level = itemView.findViewById<TextView>(R.id.level)
            gourl = itemView.findViewById<LinearLayout>(R.id.gourl)
        }

    }

}
