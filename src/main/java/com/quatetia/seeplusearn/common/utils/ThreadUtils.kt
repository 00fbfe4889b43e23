/*
 * Runs a block on the main thread: inline when already there, otherwise posted through one lazily
 * created main-Looper Handler.
 */
package com.quatetia.seeplusearn.common.utils

import android.os.Handler
import android.os.Looper

val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 判断是否在主线程
 */
fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

/**
 * 确保代码块在主线程执行：若在主线程直接执行，否则通过 Handler 投递到主线程
 */
fun runOnUiThread(action: () -> Unit) {
    // On the main thread the action finishes before this returns; from any other thread it runs
    // later and this returns at once.
    if (isMainThread()) action()
    else mainHandler.post { action() }
}
