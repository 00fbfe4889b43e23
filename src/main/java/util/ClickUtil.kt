package util

import android.os.SystemClock
import android.view.View

object ClickUtil {
    /**
     * Accepts a click on [view] at most once per [delayMs]: an accepted click runs [onClick]; one
     * within the delay runs [onBlocked] with whether the view is shown.
     */
    fun setDelayClickListener(view: View, delayMs: Long, onBlocked: (Boolean, Any?) -> Unit, onClick: () -> Unit) {
        // Zero means no click accepted yet, so the first click always passes. The state is per
        // call, so setting the listener again resets it.
        var last = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // Blocked clicks don't move the window. With 1000 ms, clicks at t, t+800 and t+1100
            // run, block and run.
            if (last != 0L && now - last < delayMs) {
                onBlocked(v.isShown, v.tag)
            } else {
                last = now
                onClick()
            }
        }
    }
}
