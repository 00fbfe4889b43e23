/*
 * Binds a list of red-packet day cells into a RecyclerView. Each cell shows optional top text, a
 * cover image with density-scaled padding, and bottom text in a colour resource. Cells whose
 * status is completed or broken are dimmed, but every cell still forwards taps to the optional
 * click callback. updateItems refills the list given to the constructor in place and redraws all
 * cells.
 */
package com.quatetia.seeplusearn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.ContinuousRedPacketDayVO
import com.quatetia.seeplusearn.databinding.ItemWangzhuanRedPackageBinding

class WangZhuanRedPackageAdapter(
    private val items: MutableList<WangZhuanRedPackage>,
    private val onItemClick: ((WangZhuanRedPackage) -> Unit)? = null
) : RecyclerView.Adapter<WangZhuanRedPackageAdapter.VH>() {

    inner class VH(val binding: ItemWangzhuanRedPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemWangzhuanRedPackageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // Visibility and text are both set on every bind because holders are reused, so a
            // hidden top label from one item must not carry over to the next.
            tvRpTop.visibility = if (item.showTopText) View.VISIBLE else View.GONE
            tvRpTop.text = item.topText
            ivRpCover.setImageResource(item.coverRes)
            // Converts dp to pixels by screen density and truncates; e.g. 8 dp at density 2.75
            // gives 22 px.
            val paddingPx = (item.coverPaddingDp * holder.itemView.context.resources.displayMetrics.density).toInt()
            ivRpCover.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            tvRpBottom.text = item.bottomText
            tvRpBottom.setTextColor(ContextCompat.getColor(holder.itemView.context, item.bottomColorRes))
            // 已领取或已错过时半透明显示，点击仍然回调
            val clickable = item.status != ContinuousRedPacketDayVO.STATUS_COMPLETED && item.status != ContinuousRedPacketDayVO.STATUS_BROKEN
            holder.itemView.alpha = if (clickable) 1f else 0.4f
            // The listener is replaced on each bind, so a recycled holder never reports an earlier
            // item; with no callback a tap does nothing.
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills the constructor's own list, so a caller holding that list sees it change
     * too.
     */
    fun updateItems(newItems: List<WangZhuanRedPackage>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
