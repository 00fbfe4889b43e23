package com.quatetia.seeplusearn.common.utils

import android.util.Log

/**
 * The app's logger; the ad layer (com.quatetia.takuad) logs through it too.
 * Calls take a message alone (under the default tag) or a tag and a message.
 */
object LogUtil {
    /**
     * Single-argument calls log under this tag, so app-wide output filters by one tag.
     */
    private const val TAG = "SeePlusEarn"

    /** Extra debug output (the request curl log) only when set. */
    var isDebug = false

    /**
     * Tag-less forms forward to the tagged ones with TAG.
     */
    fun d(msg: String) = d(TAG, msg)
    fun d(tag: String, msg: String) { Log.d(tag, msg) }
    fun w(msg: String) = w(TAG, msg)
    fun w(tag: String, msg: String) { Log.w(tag, msg) }
    fun e(msg: String) = e(TAG, msg)
    fun e(tag: String, msg: String) { Log.e(tag, msg) }
}
