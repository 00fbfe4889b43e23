/*
 * Finishes this task's activities, then kills the current process.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.app.Activity
import android.os.Process

/** 结束应用：关闭全部页面并结束进程 */
fun killApp(activity: Activity) {
    activity.finishAffinity()
    Process.killProcess(Process.myPid())
}
