package app.view.cache

import android.view.View

/**
 * Provides a view, or null if there is none
 */
interface ViewProvider {
    /**
     * Implementations return null when no view is available.
     */
    fun findView(): View?
}
