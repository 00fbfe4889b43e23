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

    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lay_on_dark)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription ?: return
        val baseline = height / 2f - (wordPaint.descent() + wordPaint.ascent()) / 2f
        canvas.drawText(word, 0, word.length, width / 2f, baseline, wordPaint)
    }
}
