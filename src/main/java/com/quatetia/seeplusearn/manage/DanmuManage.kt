/*
 * Repeatedly hands the current danmaku list to a listener on the main thread, once per second.
 * Construction builds a self-reposting Runnable and posts it at once. Each tick passes the latest
 * list from setBean, plus the isDanmu flag, to the listener. If either is null the tick skips
 * delivery but still reschedules itself. stopPeriodicTask pauses ticking but keeps the handler.
 * destroy also drops the handler and the runnable, after which startPeriodicTask does nothing.
 */
package com.quatetia.seeplusearn.manage

import android.os.Handler
import android.os.Looper
import com.quatetia.seeplusearn.data.model.remote.video.DanMuListData

class DanmuManage {

    private var danmuListener: DanmuListener? = null

    private var danmuListBean: List<DanMuListData> ? = null

    private var mHandler: Handler? = null

    private var mPeriodicRunnable: Runnable? = null
    private var isDanmu = false

    interface DanmuListener {
        fun danmuRun(bean: List<DanMuListData>, isDanmu: Boolean)
    }

    init {
        initDanmu()
    }

    /**
     * 启动弹幕
     */
    private fun initDanmu() {
        mHandler = Handler(Looper.getMainLooper())
        mPeriodicRunnable = object : Runnable {
            override fun run() {
                // Until both setDanmuListener and setBean have been called, ticks deliver nothing
                // but the loop keeps running.
                if(danmuListener != null && danmuListBean != null)
                    danmuListener!!.danmuRun(danmuListBean!!, isDanmu)

                // 1秒后再次执行
                mHandler!!.postDelayed(this, INTERVAL_MS)
            }
        }
        // Ticking starts during construction, before any listener or list can be attached.
        startPeriodicTask()
    }


    fun destroy() {
        // 先移除已投递的任务，避免其在 mHandler 置空后继续执行
        stopPeriodicTask()
        // Stopping first matters, because once the handler is null stopPeriodicTask can no longer
        // reach a pending post.
        mHandler = null
        mPeriodicRunnable = null
    }

    fun getBean(): List<DanMuListData>? {
        return danmuListBean
    }

    fun setBean(bean: List<DanMuListData>) {
        danmuListBean = bean
    }

    fun setDanmuListener(danmuListener: DanmuListener?) {
        this.danmuListener = danmuListener
    }

    fun startPeriodicTask() {
        // This is false after destroy, so restarting a destroyed instance is silently ignored.
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mPeriodicRunnable!!) // 避免重复启动
            mHandler!!.post(mPeriodicRunnable!!) // 立即启动
        }
    }

    fun stopPeriodicTask() {
        mHandler?.let { handler ->
            mPeriodicRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
            }
        }
    }

    companion object {
        // 1秒间隔
        const val INTERVAL_MS = 1000L
    }
}
