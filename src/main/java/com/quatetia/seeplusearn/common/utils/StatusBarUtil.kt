/*
 * Makes the status bar transparent, with the app's content drawn beneath it.
 */
package com.quatetia.seeplusearn.common.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtil {
    /** 沉浸式状态栏：内容延伸到透明状态栏下，[lightMode] 为 true 时状态栏用深色图标 */
    @Suppress("DEPRECATION")
    fun setImmersiveStatusBar(activity: Activity, lightMode: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // Assigned rather than combined with the current value, so any other system UI flags set
        // earlier on the decor view are cleared.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightMode) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
