/*
 * Draws the text twice through the TextView's own paint. The first pass draws a horizontal
 * gradient outline, and the second draws a vertical gradient fill on top of it, which covers the
 * inner half of the stroke.
 */
package com.quatetia.seeplusearn.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 渐变描边文字：外圈为水平渐变描边，内部为垂直渐变填充。
 */
class GradientStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fillStartColor = -0x2051b // #FFFDFAE5
    private val fillEndColor = -0x24794 // #FFFDB86C
    private val strokeStartColor = -0x11dde1 // #FFEE221F
    private val strokeEndColor = -0x2783d5 // #FFD87C2B

    /**
     * Converts 4dp to pixels, so at density 3 this gives 12px.
     */
    private val strokeWidthPx = 4f * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // With no size the gradients would have zero length, so the view falls back to plain text
        // drawing.
        if (w <= 0f || h <= 0f) {
            super.onDraw(canvas)
            return
        }

        // 1) 水平渐变描边
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidthPx
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.shader = LinearGradient(
            0f,
            0f,
            w,
            0f,
            strokeStartColor,
            strokeEndColor,
            Shader.TileMode.CLAMP,
        )
        // super.onDraw paints with whatever paint settings are current, so the style and shader
        // must be set before each call.
        super.onDraw(canvas)

        // 2) 垂直渐变填充
        paint.style = Paint.Style.FILL
        // Resets the width so the fill pass does not carry the outline thickness.
        paint.strokeWidth = 0f
        // The gradient spans the view's full height, so padding changes which colours fall on the
        // glyphs.
        paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            h,
            fillStartColor,
            fillEndColor,
            Shader.TileMode.CLAMP,
        )
        super.onDraw(canvas)
    }
}
