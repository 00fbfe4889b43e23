/*
 * Renders each PrivatePosterCategory as a row with its image, name, a background picked by
 * position and a lock badge, and reports taps through the constructor callback. setData replaces
 * the whole backing list and rebinds every row. notifyUnlockState rebinds without changing data,
 * so each row re-reads PrivateDramaUnlockManager and its badge follows the current unlock state.
 */
package com.quatetia.seeplusearn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.data.model.remote.drama.PrivatePosterCategory
import com.quatetia.seeplusearn.databinding.ActivityDramaPrivateItemBinding
import com.quatetia.seeplusearn.manager.PrivateDramaUnlockManager

class PrivateDramaAdapter(
    private val onItemClick: (PrivatePosterCategory) -> Unit
) : RecyclerView.Adapter<PrivateDramaAdapter.ViewHolder>() {

    private val categories = mutableListOf<PrivatePosterCategory>()

    /**
     * Backgrounds cycle by row position rather than by category, so a category's background
     * changes when the list order changes.
     */
    private val bgDrawables = intArrayOf(
        R.drawable.private_drama_category1,
        R.drawable.private_drama_category2,
        R.drawable.private_drama_category3,
        R.drawable.private_drama_category4
    )

    fun setData(newCategories: List<PrivatePosterCategory>) {
        categories.clear()
        categories.addAll(newCategories)
        notifyDataSetChanged()
    }

    fun notifyUnlockState() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ActivityDramaPrivateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun getItemCount() = categories.size

    inner class ViewHolder(
        private val binding: ActivityDramaPrivateItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: PrivatePosterCategory, position: Int) {
            Glide.with(binding.root.context)
                .load(category.imageUrl)
                .into(binding.iv)

            binding.tv.text = category.name

            // With four drawables, position 5 gives 5 % 4 = 1, the second background, and position
            // 4 wraps back to the first.
            binding.tvBg.setImageResource(bgDrawables[position % bgDrawables.size])

            // Unlock state is looked up at bind time instead of being stored in the list, which is
            // why notifyUnlockState is enough to refresh the badges.
            val isUnlocked = PrivateDramaUnlockManager.isCategoryUnlocked(category.id)
            binding.lockBadge.visibility = if (isUnlocked) View.GONE else View.VISIBLE

            // The listener is replaced on every bind, so a recycled view reports the category it
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick(category)
            }
        }
    }
}
