/*
 * Shows banner images from a list of TaoHaoPianBanner and calls onBannerClick with the tapped
 * banner. setData replaces the list and rebinds every item. Holders expose their binding, so
 * onBindViewHolder fills them directly.
 */
package com.quatetia.seeplusearn.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatetia.seeplusearn.data.model.remote.drama.TaoHaoPianBanner
import com.quatetia.seeplusearn.databinding.ItemTaohaopianBannerBinding

class TaoHaoPianBannerAdapter(
    private val onBannerClick: (TaoHaoPianBanner) -> Unit
) : RecyclerView.Adapter<TaoHaoPianBannerAdapter.BannerViewHolder>() {

    private val items = mutableListOf<TaoHaoPianBanner>()

    fun setData(list: List<TaoHaoPianBanner>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemTaohaopianBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        // Glide.with(view) ties the load to that view's lifecycle. Loading into the same ImageView
        // cancels any earlier request left by a recycled holder.
        Glide.with(holder.binding.ivBanner)
            .load(item.imageUrl)
            .into(holder.binding.ivBanner)

        // The lambda captures the item from this bind, so a recycled holder reports the banner it
        // now shows.
        holder.binding.root.setOnClickListener {
            onBannerClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    class BannerViewHolder(val binding: ItemTaohaopianBannerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
