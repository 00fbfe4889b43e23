/*
 * Simulates per-key download progress stored in SharedPreferences through SpUtil. startDownload
 * saves a start time and a target percentage taken from a running counter and the video length.
 * getProgress computes progress only from elapsed wall-clock time, so nothing runs in the
 * background. Progress reaches 60% of the target within five minutes, then creeps toward the
 * target until the 24-hour expiry, when the task is removed on read. setHighSpeed raises the
 * target and doubles the rate; the scanning helpers find tasks by key prefix and reuse
 * getProgress.
 */
package com.quatetia.seeplusearn.manage

import android.content.Context
import com.quatetia.seeplusearn.common.utils.SpUtil

object DownloadSimulateManager {

    /** 保存在 SharedPreferences 中的下载任务 */
    data class DownloadTask(
        val startTime: Long,
        val target: Int,
        val durationSec: Int,
        val highSpeed: Boolean = false
    )

    private const val KEY_ORDER = "download_order"                  // 用于生成排序编号
    private const val TASK_PREFIX = "download_task_"                // key 前缀
    private const val EXPIRE_MILLIS = 24 * 60 * 60 * 1000L          // 过期时间
    private const val FAST_PHASE_MILLIS = 5 * 60 * 1000L            // 前 5 分钟快速下载阶段

    /** 获取 key 对应的 SharedPreferences key */
    private fun spKey(key: String) = TASK_PREFIX + key

    /**
     * 返回当前下载进度（1 ~ target），若任务不存在或已过期，返回 null
     * 前 5 分钟快速、后段缓慢。
     */
    fun getProgress(context: Context, key: String): Int? {
        if (key.isBlank()) return null

        val task = SpUtil.getObject(context, spKey(key), DownloadTask::class.java) ?: return null
        val now = System.currentTimeMillis()
        val elapsedMillis = now - task.startTime

        // Any read of an expired task also deletes it, so every caller that goes through
        // getProgress purges stale entries.
        if (elapsedMillis >= EXPIRE_MILLIS) {
            SpUtil.remove(context, spKey(key))
            return null
        }

        // A task less than a second old reports 1, so a new download never shows 0.
        if (elapsedMillis < 1000) return 1

        // 调用 setHighSpeed(key) 后速度翻倍
        val multiplier = if (task.highSpeed) 2 else 1
        val target = task.target
        // Integer split, for example target 50 gives phaseOne 30 and phaseTwo 20.
        val phaseOne = target * 60 / 100
        val phaseTwo = target - phaseOne

        if (elapsedMillis < FAST_PHASE_MILLIS) {
            // 进度从 0 开始，根据已下载时间比例计算：elapsed / 5min 比例映射到 0 ~ phaseOne
            val progressElapsed = (phaseOne * elapsedMillis * multiplier / FAST_PHASE_MILLIS).toInt()
            return progressElapsed.coerceIn(1, phaseOne.coerceAtLeast(1))
        } else {
            // 5 分钟后进度缓慢增长：
            val timeSinceFast = elapsedMillis - FAST_PHASE_MILLIS
            // Example: target 50 at 12 hours gives 20 * 42900000 / 86100000 = 9, plus 30, so 39.
            val progressElapsed = (phaseTwo * (timeSinceFast * multiplier) / (EXPIRE_MILLIS - FAST_PHASE_MILLIS)).toInt() + phaseOne
            return progressElapsed.coerceIn(1, target)
        }
    }

    /**
     * 开始下载：记录任务并设置目标百分比（35 ~ 88）
     *
     * @param key          视频唯一键
     * @param durationSec  视频时长（秒）
     */
    fun startDownload(context: Context, key: String, durationSec: Int) {
        if (key.isBlank()) return

        // The counter advances on every start, including a restart of the same key, which
        // overwrites its start time and high-speed flag.
        val order = SpUtil.getInt(context, KEY_ORDER, 0) + 1
        SpUtil.putInt(context, KEY_ORDER, order)

        val durationHours = (durationSec / 3600).coerceAtMost(6)
        // Example: 7200 seconds gives 2 hours; with order 7 the result is 40 + 8 - 6 = 42.
        val percentCycle = (40 + (order % 6) * 8 - 3 * durationHours)
            .coerceIn(35, 88)

        SpUtil.putObject(
            context,
            spKey(key),
            DownloadTask(System.currentTimeMillis(), percentCycle, durationSec)
        )
    }

    /**
     * 标记为高速模式，目标百分比提高 30（最多 95）
     */
    fun setHighSpeed(context: Context, key: String) {
        if (key.isBlank()) return
        val task = SpUtil.getObject(context, spKey(key), DownloadTask::class.java) ?: return

        // Each call raises the target again, for example 42, then 72, then 95, while the start
        // time is kept.
        val percentNew = (task.target + 30).coerceAtMost(95)
        val updated = task.copy(target = percentNew, highSpeed = true)
        SpUtil.putObject(context, spKey(key), updated)
    }

    /**
     * 判断是否至少有一个任务正在后台下载
     */
    fun hasActiveDownload(context: Context): Boolean {
        // Every key with TASK_PREFIX counts as a task.
        val all = context.getSharedPreferences(SpUtil.getSpName(), Context.MODE_PRIVATE).all
        // Evaluation stops at the first live task, so expired tasks listed after it are not purged
        // by this call.
        return all.keys.filter { it.startsWith(TASK_PREFIX) }
            .any { getProgress(context, it.removePrefix(TASK_PREFIX)) != null }
    }

    /**
     * 判断某个任务是否还在下载（存在且未过期）
     */
    fun isDownloading(context: Context, key: String): Boolean {
        return getProgress(context, key) != null
    }

    /**
     * 将所有正在下载的任务设为高速模式
     */
    fun accelerateAllActive(context: Context) {
        val all = context.getSharedPreferences(SpUtil.getSpName(), Context.MODE_PRIVATE).all
        val processKeys = all.keys.filter { it.startsWith(TASK_PREFIX) }

        for (processKey in processKeys) {
            val key = processKey.removePrefix(TASK_PREFIX)
            // The task is read once here and again inside setHighSpeed, and every pass raises the
            // target further.
            if (isDownloading(context, key)) {
                setHighSpeed(context, key)
            }
        }
    }
}
