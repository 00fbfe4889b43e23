/*
 * Draws a filled triangle pointing down, spanning the view's full width at the top.
 */
package com.quatetia.seeplusearn.common.utils.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quatetia.seeplusearn.R

/** The downward triangle under the seek bar's value bubble (isb_indicator), in the bubble's colour. */
class ArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lay_accent)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // Rebuilt from the current size on each draw; reset keeps old outlines from piling up in
        // the path.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        // For a 20 x 10 view the corners are (0,0) and (20,0), with the apex at (10,10).
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
