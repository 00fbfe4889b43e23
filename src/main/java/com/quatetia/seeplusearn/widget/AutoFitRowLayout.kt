/*
 * Shrinks the text of marked TextViews in one row so the row fits its width. On each measure, fit
 * subtracts the margins, compound paddings and natural widths of the unmarked children from the
 * available width. The marked texts then share what is left by one common scale of their original
 * sizes.
 */
package com.quatetia.seeplusearn.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.quatetia.seeplusearn.R

/**
 * 单行自适应布局：带 [R.id.tag_auto_fit] 标记的 TextView 按同一比例缩小字号，直到整行放得下
 * （不小于 10sp，也不超过各自原字号）。
 */
class AutoFitRowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Floor for shrinking; a view whose own size is already smaller keeps that size.
     */
    private val minTextPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)

    /** 各标记 TextView 的原字号（px） */
    private val baseTextPx = HashMap<TextView, Float>()

    /** 标记或文字变化后调用，按新内容重新适配 */
    fun refit() {
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no width limit there is nothing to fit to, so sizes stay as they are.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            fit(MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun fit(available: Int) {
        val fitted = ArrayList<TextView>()
        var fixedWidth = 0f
        var textWidth = 0f
        for (child in children) {
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            fixedWidth += lp.leftMargin + lp.rightMargin
            if (child is TextView && child.getTag(R.id.tag_auto_fit) == true) {
                val base = baseTextPx.getOrPut(child) { child.textSize }
                fitted += child
                fixedWidth += child.compoundPaddingLeft + child.compoundPaddingRight
                // Measured at the base size on a copy of the paint, so the view's current,
                // possibly shrunk, paint is left alone.
                textWidth += Paint(child.paint).apply { textSize = base }.measureText(child.text.toString())
            } else {
                // Unmarked children are measured unbounded to get their natural width.
                child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                fixedWidth += child.measuredWidth
            }
        }
        // One pixel per fitted view is held back, and the scale never exceeds 1. For example, 300
        // available, 100 fixed and two texts 250 wide give (300 - 100 - 2) / 250 = 0.792.
        val scale = if (textWidth > 0f) ((available - fixedWidth - fitted.size) / textWidth).coerceAtMost(1f) else 1f
        for (view in fitted) {
            val base = baseTextPx.getValue(view)
            // Never below 10sp unless the base itself is smaller.
            val size = (base * scale).coerceAtLeast(minOf(minTextPx, base))
            // Setting only on change avoids a fresh layout request on every measure.
            if (size != view.textSize) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
