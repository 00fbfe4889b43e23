/*
 * Shows a row of string category labels with one selected entry, which is styled darker and bold
 * with a visible indicator. selectedPos is the only selection state. Clicks and setSelected move
 * it and rebind just the old and new rows, while submitList replaces the labels and resets the
 * selection to the first item. The callback receives the label and its position only when a click
 * changes the selection.
 */
package com.quatetia.seeplusearn.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.common.extensions.setOnSafeClickListener
import com.quatetia.seeplusearn.databinding.ItemTaohaopianCategoryBinding

class TaoHaoPianCategoryAdapter(
    private val onCategoryClick: ((String, Int) -> Unit)? = null
) : RecyclerView.Adapter<TaoHaoPianCategoryAdapter.VH>() {

    /**
     * Starts at 0 and is reset to 0 on every submitList, so the first label is selected by
     * default.
     */
    private var selectedPos = 0

    private val items = mutableListOf<String>()

    class VH(val binding: ItemTaohaopianCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemTaohaopianCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, pos: Int) {
        val category = items[pos]
        val isSelected = pos == selectedPos

        holder.binding.tvCategory.text = category
        // 选中：深色字 + Bold + 深色下划线
        // 未选中：灰色字 + Normal + 隐藏下划线
        holder.binding.tvCategory.setTextColor(
            Color.parseColor(if (isSelected) "#262626" else "#9F9F9F")
        )
        holder.binding.tvCategory.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.viewIndicator.isVisible = isSelected

        holder.binding.root.setOnSafeClickListener {
            // The position is read at click time because the pos captured at bind can be stale
            // after items move. NO_POSITION means the holder is no longer tied to data.
            val p = holder.adapterPosition
            if (p == RecyclerView.NO_POSITION || p == selectedPos) return@setOnSafeClickListener
            setSelected(p)
            onCategoryClick?.invoke(items[p], p)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Both rows are notified so the previous one drops its selected styling and the new one gains
     * it. With selectedPos 2 and pos 5, rows 2 and 5 rebind.
     */
    fun setSelected(pos: Int) {
        val old = selectedPos
        selectedPos = pos
        notifyItemChanged(old)
        notifyItemChanged(selectedPos)
    }

    fun submitList(list: List<String>) {
        items.clear()
        items.addAll(list)
        selectedPos = 0
        // A full refresh is used because the count and every label can change.
        notifyDataSetChanged()
    }
}
