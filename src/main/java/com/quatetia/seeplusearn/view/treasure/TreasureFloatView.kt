/*
 * Floating chest widget that inflates its layout into itself and offers setters for a progress
 * bar, the chest image and a pending-reward label. setReadyVisual fills the bar and leaves the
 * label unchanged. setRunningVisual swaps the image and hides the label.
 */
package com.quatetia.seeplusearn.view.treasure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.common.ImageLoader
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.databinding.TreasureFloatBinding

class TreasureFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    
    /**
     * Passing this as the parent attaches the inflated layout directly to the RelativeLayout.
     */
    private val binding: TreasureFloatBinding = TreasureFloatBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    
    fun setOnTreasureClickListener(listener: () -> Unit) {
        // The listener is set on the whole view, so a tap anywhere fires it; a later call replaces
        // the earlier listener.
        setOnClickListener { listener() }
    }
    
    fun setProgress(percent: Int) {
        // Clamps the value to 0..100, so 130 becomes 100 and -5 becomes 0.
        binding.pbTreasure.progress = percent.coerceAtLeast(0).coerceAtMost(100)
    }
    
    fun setReadyVisual() {
        ImageLoader.loadResourceImage(context, R.drawable.treasure_chest, binding.ivTreasure)
        binding.pbTreasure.progress = 100
    }
    
    fun setRunningVisual() {
        ImageLoader.loadResourceImage(context, R.drawable.treasure_chest2, binding.ivTreasure)
        showStuck(false)
    }
    
    fun showStuck(show: Boolean) {
        binding.ivTreasureText.visibility = if (show) VISIBLE else GONE
        binding.tvTreasureStatus.visibility = if (show) VISIBLE else GONE
        if (show) {
            // The text is set only when showing; hiding keeps the last text in place.
            binding.tvTreasureStatus.text = "待领取"
        }
    }
}
