/*
 * Renders DramaWithEpisodeVO items as cards with a title, an optional heat count, up to two tags,
 * a label chosen by episodeIsFree and a cover image, and forwards taps to the constructor
 * callback. setData swaps in a new list and rebinds all rows. bind sets every view's text and
 * visibility from the item each time, so recycled views carry no leftover state.
 */
package com.quatetia.seeplusearn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quatetia.seeplusearn.data.model.remote.drama.DramaWithEpisodeVO
import com.quatetia.seeplusearn.databinding.ItemTaohaopianDramaBinding

class PrivateDramaListAdapter(
    private val onItemClick: (DramaWithEpisodeVO) -> Unit
) : RecyclerView.Adapter<PrivateDramaListAdapter.VH>() {

    private val items = mutableListOf<DramaWithEpisodeVO>()

    fun setData(list: List<DramaWithEpisodeVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemTaohaopianDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class VH(private val binding: ItemTaohaopianDramaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Counts of 10000 and up are divided by 10000 and shown with one decimal plus a fixed
         * suffix: 12345 becomes "1.2" plus the suffix, while 9999 stays "9999". String.format uses
         * the default locale, so the decimal separator may be a comma.
         */
        private fun formatHeat(count: Long): String {
            return if (count >= 10000L) {
                String.format("%.1f\u4e07", count / 10000f)
            } else {
                count.toString()
            }
        }

        private fun bindTag(tv: TextView, text: String?) {
            // INVISIBLE rather than GONE keeps the tag's space, so the other tags stay in place
            // when one is missing.
            if (text.isNullOrBlank()) {
                tv.text = ""
                tv.visibility = View.INVISIBLE
            } else {
                tv.text = text
                tv.visibility = View.VISIBLE
            }
        }

        fun bind(drama: DramaWithEpisodeVO) {
            binding.tvTitle.text = drama.dramaTitle

            // Zero or negative heat hides the whole heat layout rather than showing a count.
            if (drama.heatValue > 0) {
                binding.layoutHeat.visibility = View.VISIBLE
                binding.tvHeat.text = formatHeat(drama.heatValue)
            } else {
                binding.layoutHeat.visibility = View.GONE
            }

            // "a, ,b" yields ["a", "b"]. An empty string yields an empty list, so both tag views
            // go invisible.
            val tagList = drama.tags.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }

            bindTag(binding.tvTag1, tagList.getOrNull(0))
            bindTag(binding.tvTag2, tagList.getOrNull(1))
            // The third slot always shows one of two fixed labels chosen by episodeIsFree and
            // never a tag from the list.
            bindTag(binding.tvTag3, if (drama.episodeIsFree) "\u514d\u8d39" else "\u4ed8\u8d39")

            Glide.with(binding.ivCover.context)
                .load(drama.coverImage)
                .centerCrop()
                .into(binding.ivCover)

            binding.root.setOnClickListener {
                onItemClick(drama)
            }
        }
    }
}
