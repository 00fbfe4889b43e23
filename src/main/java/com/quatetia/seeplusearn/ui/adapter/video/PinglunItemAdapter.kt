/*
 * Backs the nested list inside each PinglunAdapter row. The item count comes from dataBean, which
 * setList fills, while binding leaves the inflated item_item_pinlun views unchanged.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R

class PinglunItemAdapter(private val context: Context) : RecyclerView.Adapter<PinglunItemAdapter.MyHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    val dataBean = mutableListOf<String>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_item_pinlun, viewGroup, false))
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
    }

    /**
     * Drops the first two characters when the string is longer than two; shorter or null input
     * comes back unchanged. For example, "ab12" gives "12", while "ab" stays "ab".
     */
    fun removeSpaceCharacters(str: String?): String? {
        return if (str != null && str.length > 2) str.substring(2, str.length) else str
    }

    override fun getItemCount(): Int {
        return dataBean.size
    }

    /**
     * Clears and copies without notifying; PinglunAdapter calls notifyDataSetChanged right after
     * it.
     */
    fun setList(data: List<String>) {
        dataBean.clear()
        dataBean.addAll(data)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, blockPosition: Int, position: Int, name: String?)
        fun onTitleClick(view: View?, position: Int)

        fun onMoreClick(view: View?, position: Int)

        fun addAdsView(adsView: RelativeLayout?, position: Int)

    }

    /**
     * Looks up the row's views once per holder; onBindViewHolder writes to none of them.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView? = null
        var name: TextView? = null
        var content: TextView? = null
        var like: ImageView? = null
        var talk: ImageView? = null

        init {
            img = itemView.findViewById(R.id.img)
            like = itemView.findViewById(R.id.like)
            talk = itemView.findViewById(R.id.talk)
            name = itemView.findViewById(R.id.name)
            content = itemView.findViewById(R.id.content)

        }
    }
}
