/*
 * Binds SelectData items into item_home rows, each shown either as a content card or as an ad
 * container. Data comes in through setList or addList, onBindViewHolder picks the mode for each
 * item, and one OnItemClickListener both receives taps on cards and is handed the ad containers to
 * fill.
 */
package com.quatetia.seeplusearn.ui.adapter.video

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.ImageLoader

import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.video.SelectData

/**
 * 筛选bean
 */
class FilterAdapter(private val context: Context) :
    RecyclerView.Adapter<FilterAdapter.MyHolder>() {

    /**
     * Items in display order. A null entry is kept and bound as an ad slot, not skipped.
     */
    val dataBean: MutableList<SelectData?> = ArrayList()
    private var mOnItemClickListener: OnItemClickListener? = null



    /**
     * Appends without clearing and without notifying the RecyclerView, so the caller must call a
     * notify method afterwards. A null list changes nothing.
     */
    fun addList(data: List<SelectData>?) {
        if (data != null) {
            dataBean.addAll(data)
        }
    }


    override fun getItemCount(): Int {
        return dataBean.size
    }


    /**
     * Replaces the contents, and a null list leaves the adapter empty. Like addList, it sends no
     * change notification.
     */
    fun setList(data: List<SelectData>?) {
        dataBean.clear()
        if (data != null) {
            dataBean.addAll(data)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }


    /**
     * The lint suppression covers capturing position in the click lambda, so the callback receives
     * the position from bind time.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataBean[position]
        // A null item or one with a null or empty title is an ad slot. The ad container is shown,
        // the content layout hidden, and the listener fills the container. Any earlier click handler
        // is cleared, and the return skips image, text and click binding.
        if (TextUtils.isEmpty(bean?.title)) {
            holder.itemView.setOnClickListener(null)
            //显示广告容器
            holder.adsView?.visibility = View.VISIBLE
            holder.main_ll?.visibility = View.GONE

            //原生广告监听
            mOnItemClickListener?.addAdsView(holder.adsView, position)
            return
        }
        // Both views are reset here because a recycled holder may last have been bound as an ad
        // slot with the card hidden.
        holder.adsView?.visibility = View.GONE
        holder.main_ll?.visibility = View.VISIBLE
        //图片
        ImageLoader.loadImage(context, bean?.imageUrl, holder.img)
        holder.name?.text = bean?.title
        holder.category?.text = formatTypes(bean?.types)

        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.onItemClick(it , position , bean)
            }
        }
    }


    /**
     * Every row inflates the same layout, which holds both the card and the ad container, and
     * viewType is not used.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_home, viewGroup, false)
        return MyHolder(itemView)
    }


    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView? = itemView.findViewById(R.id.img)
        var name: TextView? = itemView.findViewById(R.id.name)
        var level: TextView? = itemView.findViewById(R.id.level)
        var category: TextView? = itemView.findViewById(R.id.category)
        var main_ll: LinearLayout? = itemView.findViewById(R.id.main_ll)
        var adsView: FrameLayout? = itemView.findViewById(R.id.adsView)
    }


    /**
     * onItemClick fires for card rows with the bound item. addAdsView is called on each bind of an
     * ad slot, so a container can be handed over again when its row is rebound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, bean: SelectData?)

        //原生广告监听
        fun addAdsView(adsView: FrameLayout?, position: Int)
    }








}
