/*
 * Provides main-thread helpers: a lazily created main-looper Handler, a check that compares the
 * current thread with the main looper's thread, and runOnUiThread built on both.
 */
package com.quatetia.takuad.util

import android.os.Handler
import android.os.Looper

/** 主线程 Handler */
val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/** 当前是否在主线程 */
val isMainThread: Boolean get() = Looper.getMainLooper().thread === Thread.currentThread()

/** 在主线程执行，若当前已在主线程则直接执行 */
fun runOnUiThread(action: () -> Unit) {
    if (isMainThread) {
        action()
    } else {
        // Off the main thread, the action is queued, and this call returns before the action runs.
        mainHandler.post { action() }
    }
}
