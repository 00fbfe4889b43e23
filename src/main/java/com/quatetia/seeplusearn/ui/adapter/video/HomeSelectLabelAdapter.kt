/*
 * Renders SourceListData entries as label chips, with one highlighted selection and a lock icon on
 * sources that are not unlocked. The selected index starts at 0 and changes only when an unlocked
 * row is tapped; that tap rebinds every row and then informs the item listener. Taps on rows whose
 * unlocked flag is false or null go to the locked listener instead and leave the selection
 * unchanged. Click handling is attached only when an item listener is registered, so a locked
 * listener on its own receives nothing.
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
import com.quatetia.seeplusearn.data.model.remote.video.SourceListData

class HomeSelectLabelAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeSelectLabelAdapter.MyHolder>() {

    val list = mutableListOf<SourceListData>()

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnLockedClickListener: OnLockedClickListener? = null
    /**
     * This is the index of the highlighted row, compared with each bound position. setList does
     * not reset it.
     */
    private var page = 0


    override fun getItemCount(): Int = list.size

    /**
     * Replaces the contents without notifying or resetting the selection, so callers refresh the
     * adapter themselves.
     */
    fun setList(data: MutableList<SourceListData>?) {
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    interface OnLockedClickListener {
        fun onLockedClick(view: View?, position: Int, bean: SourceListData)
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setOnLockedClickListener(listener: OnLockedClickListener?) {
        mOnLockedClickListener = listener
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data = list[position]
        holder.txt?.text = data.title + "影视"
        // The selected row never shows the lock icon, even when its source is locked. Other rows
        // show the icon unless unlocked is exactly true.
        if (position == page) {
            holder.itemRoot?.setBackgroundResource(R.drawable.radius_100_orange2)
            holder.txt?.setTextColor(context.getColor(R.color.white))
            holder.ivLock?.visibility = View.GONE
        } else {
            holder.itemRoot?.setBackgroundResource(R.drawable.radius_100_black28)
            holder.txt?.setTextColor(context.getColor(R.color.white_aphabf))
            // Both branches set the background, text colour and lock visibility because recycled
            // views keep the previous row's state.
            holder.ivLock?.visibility = if (data.unlocked == true) View.GONE else View.VISIBLE
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Locked sources go to the locked listener instead of being selected
                    if (data.unlocked != true) {
                        mOnLockedClickListener?.onLockedClick(view, position, data)
                        return
                    }
                    // Example: with page 0, tapping unlocked row 2 sets page to 2. The full rebind
                    // turns row 0 back to the dark background and row 2 orange, before the
                    // listener runs.
                    page = position
                    this@HomeSelectLabelAdapter.notifyDataSetChanged()
                    mOnItemClickListener?.onItemClick(view, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_home_select_label, viewGroup, false)
        )
    }

    /**
     * Holds the label text, the lock icon and the background root found in the inflated item
     * layout.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txt: TextView? = null
        var ivLock: ImageView? = null
        var itemRoot: View? = null

        init {
            txt = itemView.findViewById<TextView>(R.id.txt)
            ivLock = itemView.findViewById<ImageView>(R.id.lock_source)
            itemRoot = itemView.findViewById<View>(R.id.item_root)
        }

    }

}
