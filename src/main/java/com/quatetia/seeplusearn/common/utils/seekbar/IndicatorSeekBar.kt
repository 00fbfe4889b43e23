package com.quatetia.seeplusearn.common.utils.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The danmaku settings' sliders (opacity, speed, lines) of activity_video_play_details. */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SeekBar(context, attrs)
