/*
 * Paints a TextView's text with a horizontal linear gradient sized to the text's measured width at
 * the moment of the call.
 */
package com.quatetia.seeplusearn.common.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

private val TITLE_GRADIENT_START = Color.parseColor("#9F1339")
private val TITLE_GRADIENT_END = Color.parseColor("#531420")

/** 设置 TextView 标题文字左到右渐变：#9F1339 -> #531420 */
fun TextView.applyTitleGradient() {
    setHorizontalGradient(TITLE_GRADIENT_START, TITLE_GRADIENT_END)
}

fun TextView.setHorizontalGradient(startColor: Int, endColor: Int) {
    // Does nothing while the text is null or empty. Text set later keeps the shader span measured
    // now.
    val text = this.text?.toString() ?: return
    if (text.isEmpty()) return
    val width = paint.measureText(text)
    if (width <= 0f) return
    // CLAMP fills any glyphs drawn past the measured width with endColor.
    paint.shader = LinearGradient(
        0f, 0f, width, 0f,
        startColor, endColor,
        Shader.TileMode.CLAMP
    )
    invalidate()
}
