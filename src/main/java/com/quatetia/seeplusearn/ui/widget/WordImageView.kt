package com.quatetia.seeplusearn.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.quatetia.seeplusearn.R

/**
 * An image button whose placeholder art has no word: it writes its contentDescription across the
 * middle of the image, so the word hides, fades and scales with the button.
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lay_on_dark)
        textAlign = Paint.Align.CENTER
    }
    private val edgePaint = Paint(wordPaint).apply {
        color = ContextCompat.getColor(context, R.color.lay_dark)
        style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a contentDescription, only the image is drawn.
        val word = contentDescription ?: return
        // shrinks the word to fit the view's width, less a little margin
        wordPaint.textSize = wordSize
        // Measured at the base size first so the factor is exact, and it only ever shrinks. A 200
        // px wide view and a 250 px word give 170 / 250 = 0.68.
        wordPaint.textSize = wordSize * minOf(1f, width * 0.85f / wordPaint.measureText(word, 0, word.length))
        // a dark edge keeps the word readable on light art too
        edgePaint.textSize = wordPaint.textSize
        // The stroke is a fifth of the text size.
        edgePaint.strokeWidth = wordPaint.textSize / 5
        // ascent is negative, so this centres the glyphs themselves vertically, not the baseline.
        val baseline = height / 2f - (wordPaint.descent() + wordPaint.ascent()) / 2f
        // The edge goes first so the fill covers its inner half.
        canvas.drawText(word, 0, word.length, width / 2f, baseline, edgePaint)
        canvas.drawText(word, 0, word.length, width / 2f, baseline, wordPaint)
    }
}
