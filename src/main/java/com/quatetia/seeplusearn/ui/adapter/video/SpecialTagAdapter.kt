/*
 * Renders tag strings as chips whose look depends on two public fields, isUnlocked and
 * selectedPos, which are read on every bind. While locked, every chip gets the unselected
 * background and grey text. Once unlocked, the background is cleared and only the row at
 * selectedPos gets the darker text. Every tap forwards its position and tag to the listener
 * whatever the lock state, leaving the caller to update the fields and refresh the list.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R

class SpecialTagAdapter(private val context: Context) : RecyclerView.Adapter<SpecialTagAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    var dataBean: List<String> = ArrayList()
    /**
     * -1 matches no position, so no tag is highlighted until a caller sets an index.
     */
    var selectedPos = -1
    /**
     * Read only during binding, so changing it has no visible effect until the rows are rebound.
     */
    var isUnlocked: Boolean = false

    fun setMOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun getMOnItemClickListener(): OnItemClickListener? {
        return mOnItemClickListener
    }

    override fun getItemCount(): Int {
        return dataBean.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val tag = dataBean[position]
        holder.txt.text = tag

        // The lock state decides the whole appearance: selectedPos is ignored entirely while
        // locked.
        if (!isUnlocked) {
            // 锁定
            holder.chip.setBackgroundResource(R.drawable.filter_label_unselected)
            holder.txt.setTextColor(Color.parseColor("#848484"))
        } else {
            // 解锁
            holder.chip.setBackgroundResource(0)
            if (position == selectedPos) {
                holder.txt.setTextColor(Color.parseColor("#474747"))
            } else {
                holder.txt.setTextColor(Color.parseColor("#848484"))
            }
        }

        // Unlike the other adapters here, the handler is attached on every bind and the listener
        // is read at click time, so a listener set later still receives taps and a null listener
        // makes taps do nothing.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position, tag)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_special_tag, viewGroup, false)
        return MyHolder(view)
    }



    interface OnItemClickListener {
        fun onItemClick(position: Int, tag: String)
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var chip: FrameLayout = itemView.findViewById(R.id.chip)
        var txt: TextView = itemView.findViewById(R.id.txt)
    }
}
