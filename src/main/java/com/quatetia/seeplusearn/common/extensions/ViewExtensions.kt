/*
 * Adds a click listener that drops repeat clicks arriving too soon.
 */
package com.quatetia.seeplusearn.common.extensions

import android.os.SystemClock
import android.view.View

/** 防抖点击：间隔 [intervalMs] 内的重复点击被忽略 */
fun View.setOnSafeClickListener(intervalMs: Long = 600L, onClick: (View) -> Unit) {
    var lastClickMs = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        // lastClickMs is kept per listener; with 600 ms, clicks at 1000 and 1400 ms run the action
        // once.
        if (now - lastClickMs >= intervalMs) {
            lastClickMs = now
            onClick(v)
        }
    }
}
