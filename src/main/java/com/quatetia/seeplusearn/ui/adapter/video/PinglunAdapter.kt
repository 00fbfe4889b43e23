/*
 * Shows one row per string in list, each row holding comment views and a nested vertical
 * RecyclerView with its own PinglunItemAdapter. setList replaces the strings, but onBindViewHolder
 * reads neither the entry nor the position. Every row's nested adapter gets the same two-element
 * list of empty strings, so each row shows two nested items.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R

class PinglunAdapter(private val context: Context) : RecyclerView.Adapter<PinglunAdapter.MyHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Only its size is used here: getItemCount returns it, and bind never reads its entries.
     */
    val list=ArrayList<String>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_pinlun, viewGroup, false), context)
    }

    @SuppressLint("RecyclerView")
    override
    fun onBindViewHolder(holder: MyHolder, position: Int) {
            // This local list shadows the list field. A fresh two-entry list on every bind gives
            // the nested adapter exactly two rows.
            val list= ArrayList<String>()
            list.add("");list.add("")
            holder.pinglunItemAdapter?.setList(list)
            holder.pinglunItemAdapter?.notifyDataSetChanged()


    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and then copies, keeping the same instance. It does not notify, so callers refresh
     * the adapter after calling it.
     */
    fun setList(data: List<String>) {
        this.list.clear();
        this.list.addAll(data)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, blockPosition: Int, position: Int,name: String?)
        fun onTitleClick(view: View?, position: Int)

        fun onMoreClick(view: View?, position: Int)

        fun addAdsView(adsView: RelativeLayout?, position: Int)

    }

    class MyHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView?=null
        var name:TextView?=null
        var content:TextView?=null
        var time:TextView?=null
        var like:ImageView?=null
        var talk:ImageView?=null
        var open:TextView?=null
        var colse:TextView?=null


        var recyclerView: RecyclerView? = null
        var linearLayoutManager: LinearLayoutManager? = null
        var pinglunItemAdapter: PinglunItemAdapter? = null

        /**
         * The nested list's layout manager and adapter are built once per holder, so each bind
         * only replaces the nested data.
         */
        init {
            img = itemView.findViewById(R.id.img)
            name = itemView.findViewById(R.id.name)
            content = itemView.findViewById(R.id.content)
            time = itemView.findViewById(R.id.time)
            like = itemView.findViewById(R.id.like)
            talk = itemView.findViewById(R.id.talk)
            recyclerView = itemView.findViewById(R.id.recyclerView)
            open = itemView.findViewById(R.id.open)
            colse = itemView.findViewById(R.id.colse)
            linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            pinglunItemAdapter = PinglunItemAdapter(context)
            recyclerView?.layoutManager = linearLayoutManager
            recyclerView?.adapter = pinglunItemAdapter
        }
    }


}
