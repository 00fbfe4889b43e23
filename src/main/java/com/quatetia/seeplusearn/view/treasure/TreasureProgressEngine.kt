/*
 * Drives a treasure-box progress bar and decides when box pop-ups are shown, without touching any
 * UI itself. A 200 ms main-looper tick advances a float display progress in smoothPercent, reports
 * it through onProgress, then maybeRequestConfirm acts once it reads 100: tryPop shows queued
 * small boxes before the big box through onReady, otherwise fast heartbeats are sent until the
 * backend confirms or a 30 s fallback fires. onHeartbeat and onStatus feed in box IDs, the
 * small-box queue, the big-ready flag and a backend percent that slows the bar when it runs ahead.
 * The fields are shared by the tick and the public methods with no locking.
 */
package com.quatetia.seeplusearn.view.treasure

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.TreasureBoxHeartbeatResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.TreasureBoxStatusResponse

/**
 * 宝箱进度与宝箱弹出的纯状态机。无任何 UI 依赖，集中承载：
 * 1. 平滑推进的展示进度（按后端进度减速对齐，始终向100变化）；
 * 2. 小/大宝箱就绪判定与快速轮询触发；
 * 3. 心跳/状态处理与一次性弹窗弹出。
 * 弹框展示通过回调由调用方注入，引擎只负责状态与回调驱动。
 */
class TreasureProgressEngine(
    private val sendHeartbeat: (fast: Boolean) -> Unit,
    private val onProgress: (percent: Int) -> Unit,
    private val onReady: (boxType: Int, boxInstanceId: String) -> Boolean,
    private val isBusy: () -> Boolean
) {

    // ---------- 小数进度状态机 ----------
    private val LOCAL_BUFFER_SEC = 10
    // 展示进度超出后端进度的差值达到此值时，减速到最小系数
    private val SLOWDOWN_MAX_GAP = 70
    /**
     * Slowdown floor: at a gap of 70 points or more the bar advances at a quarter of its base
     * speed.
     */
    private val SLOWDOWN_MIN_FACTOR = 0.25f
    private val ALIGN_RECOVER_STEP = 0.02f
    /**
     * alignFactor moves toward its target by at most this much per tick, so speed changes are
     * gradual rather than sudden.
     */
    private val ALIGN_EASE_STEP = 0.05f
    /**
     * Multiplier applied to the time-based delta in smoothPercent; 1 means full speed.
     */
    private var alignFactor: Float = 1f
    private var displayProgress: Float = 0f
    /**
     * Only ever raised via maxOf; while it is 0, smoothPercent returns 0 and the bar cannot move.
     */
    private var roundDurationSec: Int = 0
    private var serverProgress: Int = 0  // 事件进度目标（后端 progressPercent）

    // ---------- 宝箱状态与弹窗判定 ----------
    /** 本地展示进度是否已满 */
    private var localFull: Boolean = false
    /** 后端已确认大宝箱就绪，等待弹出 */
    private var serverBigReady: Boolean = false
    /** 本轮大宝箱是否已经弹出过（弹出后置 true，防重复弹出） */
    private var bigPopped: Boolean = false
    /** 是否处于高频心跳轮询 */
    private var fastPolling: Boolean = false
    /**
     * Throttles repeat fast heartbeats to one per FAST_POLL_INTERVAL_MS while the bar sits full.
     */
    private var lastFastHeartbeatMs: Long = 0L
    /** 本地满（准备弹大宝箱）的起始时刻（ms），0 为未满；用于本地满超时强兜底 */
    private var localFullSinceMs: Long = 0L
    /** 暂停时刻（ms），0 表示未暂停；resume 时据此平移增长钟 */
    private var pausedAtMs: Long = 0L
    /** 小宝箱待弹队列（心跳下发的 boxInstanceId，进度条满时先弹） */
    private val pendingSmallQueue: ArrayList<String> = ArrayList()

    /** 后端下发的待领小宝箱数 */
    var pendingSmallBoxCount: Int = 0
        private set

    /** 后端下发的宝箱状态 */
    var state: Int = 0
        private set
    var hintText: String? = null
    /** 后端下发的当前待领小宝箱 ID（弹窗用） */
    var smallBoxInstanceId: String = ""
        private set
    /** 后端下发的当前大宝箱 ID（弹窗用） */
    var bigBoxInstanceId: String = ""
        private set

    fun isLocalFull(): Boolean = localFull

    private var started = false
    // 本地增长起点时刻（ms），0 表示尚未建立
    private var growthStartMs: Long = 0L
    /**
     * Any one of the three signals counts as the backend confirming the big box.
     */
    private fun isBigReady(resp: TreasureBoxHeartbeatResponse): Boolean =
        resp.event == 2 ||
            resp.state == 1 ||
            resp.pendingBox != null

    /**
     * Runs every tick after the progress update. Below 100 it clears the full markers; at 100 it
     * tries, in order: back off if busy, pop a box, wait if backend state is nonzero, force the
     * big box after 30 s full, else poll. Example with state 0 and nothing queued: heartbeats at 0
     * s, 2 s, 4 s and so on, then a forced big pop at 30 s.
     */
    private fun maybeRequestConfirm(percent: Int) {
        if (percent < 100) {
            localFull = false
            localFullSinceMs = 0L
            return
        }
        localFull = true
        // Keeps the earliest full time, so the 30 s fallback measures from when the bar first
        // filled.
        if (localFullSinceMs == 0L) localFullSinceMs = System.currentTimeMillis()
        if (isBusy()) {
            fastPolling = false
            return
        }
        if (tryPop()) {
            fastPolling = false
            localFullSinceMs = 0L
            return
        }
        // localFullSinceMs is kept here, so the fallback timer keeps running but is checked only
        // while state is 0.
        if (state != 0) {
            fastPolling = false
            return
        }
        if (!bigPopped && System.currentTimeMillis() - localFullSinceMs >= LOCAL_FULL_FORCE_POP_MS) {
            // 本地进度已满超过强兜底时长但后端仍未就绪：强制以本地为准直接弹大宝箱（成功后置 bigPopped 防重）
            Log.w(TAG, "maybeRequestConfirm: 本地满超时(${LOCAL_FULL_FORCE_POP_MS}ms)后端仍未就绪，强制以本地为准弹大宝箱")
            fastPolling = false
            // If the dialog is not shown, bigPopped stays false and the timer restarts, so the
            // next forced attempt comes 30 s later.
            if (onReady(2, bigBoxInstanceId)) bigPopped = true
            localFullSinceMs = 0L
            return
        }
        if (!fastPolling) {
            fastPolling = true
            lastFastHeartbeatMs = System.currentTimeMillis()
            sendHeartbeat(true)
        } else if (System.currentTimeMillis() - lastFastHeartbeatMs >= FAST_POLL_INTERVAL_MS) {
            lastFastHeartbeatMs = System.currentTimeMillis()
            sendHeartbeat(true)
        }
    }

    /**
     * Adds elapsed time scaled to the round length plus a 10 s buffer. Example: roundDurationSec
     * 50 gives total 60, so a 200 ms tick adds 0.2*100/60 ≈ 0.33 points at factor 1 (full in 60
     * s), or ≈ 0.08 at factor 0.25.
     */
    private fun smoothPercent(): Int {
        if (roundDurationSec <= 0) return 0
        val now = System.currentTimeMillis()
        if (!started || growthStartMs == 0L) {
            // 心跳未到时先保持当前进度，超时后再补建起点，避免启动后长时间僵住。
            if (startCalledMs > 0L && (now - startCalledMs) >= FIRST_HEARTBEAT_TIMEOUT_MS) {
                // 首发心跳超时但 start 已过 FIRST_HEARTBEAT_TIMEOUT_MS：补建增长起点，本轮起点 = 当前展示进度
                Log.w(TAG, "smoothPercent: 首发心跳超时(${FIRST_HEARTBEAT_TIMEOUT_MS}ms)，补建本地增长起点")
                started = true
                growthStartMs = now
            } else {
                // Keeps lastTickMs current while waiting, so the first real tick counts only one
                // interval instead of the whole wait.
                lastTickMs = now
                return displayProgress.toInt()
            }
        }
        // After pause cleared lastTickMs, this makes the first tick add zero.
        if (lastTickMs == 0L) lastTickMs = now
        val total = (roundDurationSec + LOCAL_BUFFER_SEC).toFloat()
        updateAlignFactor()
        val baseDelta = (now - lastTickMs) * 100f / 1000f / total
        displayProgress = (displayProgress + baseDelta * alignFactor).coerceIn(0f, 100f)
        // Truncation means 99.9 still reports 99; 100 is reported only once the float is clamped
        // to 100.
        val result = displayProgress.toInt()
        lastTickMs = now
        return result
    }

    /**
     * 按进度条现在点就弹什么：队列里有小宝箱先弹小宝箱，空了再弹大宝箱。
     * @return true 表示弹窗**成功展示**（非“尝试弹出”）；false 表示因 busy / 展示失败而未展示，不置 bigPopped
     */
    private fun tryPop(): Boolean {
        // The head of the queue is removed only when onReady reports success, so a failed small
        // box is retried on the next tick.
        if (isBusy()) return false
        // 1) 有小宝箱优先领小宝箱（bigPopped 只针对大宝箱）
        if (pendingSmallQueue.isNotEmpty()) {
            val id = pendingSmallQueue.first()
            val ok = onReady(1, id)
            if (ok) pendingSmallQueue.removeFirst()
            return ok
        }
        // 2) 小宝箱都领完了，才领大宝箱
        if (serverBigReady && !bigPopped) {
            fastPolling = false
            // 弹大宝箱前强制心跳同步一次
            sendHeartbeat(true)
            val ok = onReady(2, bigBoxInstanceId)
            if (ok) bigPopped = true
            return ok
        }
        return false
    }

    /**
     * With a backend target in 1..99, the target factor falls linearly with how far the display
     * leads it. Example: target 30, display 65, gap 35, giving 1 - 0.5*0.75 = 0.625; from 1 that
     * takes 8 ticks of 0.05. With no target, the factor creeps back up by 0.02 per tick.
     */
    private fun updateAlignFactor() {
        val target = serverProgress
        if (target !in 1..99) {
            alignFactor = (alignFactor + ALIGN_RECOVER_STEP).coerceAtMost(1f)
            return
        }
        val gap = displayProgress - target
        val backendFactor = if (gap <= 0f) {
            1f
        } else {
            (1f - ((gap / SLOWDOWN_MAX_GAP).coerceIn(0f, 1f)) * (1f - SLOWDOWN_MIN_FACTOR)).coerceIn(SLOWDOWN_MIN_FACTOR, 1f)
        }
        alignFactor = if (alignFactor < backendFactor) {
            (alignFactor + ALIGN_EASE_STEP).coerceAtMost(backendFactor)
        } else {
            (alignFactor - ALIGN_EASE_STEP).coerceAtLeast(backendFactor)
        }
    }

    // ---------- 公开 API ----------

    /**
     * 后端心跳到达：同步进度、缓存当前小/大宝箱 ID，小宝箱就绪时入队并快速轮询，
     * 判定大宝箱是否就绪。是否实际弹窗由 [tryPop] 在进度条本地满时决定。
     */
    fun onHeartbeat(resp: TreasureBoxHeartbeatResponse) {
        accumulatedSec = resp.accumulatedSec

        // 首发心跳时启动本地增长钟。
        if (growthStartMs == 0L) {
            started = false
        }
        // The growth clock is set only by the first heartbeat after a reset; later heartbeats
        // leave it alone.
        if (!started) {
            started = true
            growthStartMs = System.currentTimeMillis()
        }
        if (resp.roundDurationSec > 0) roundDurationSec = maxOf(roundDurationSec, resp.roundDurationSec)
        // 后端累计秒数跳回较低值 => 新一轮周期开始：清掉上一轮残留的"本地满/待弹"状态
        if (lastAccumulatedSec >= 0 && resp.accumulatedSec < lastAccumulatedSec - 1) {
            localFull = false
            localFullSinceMs = 0L
            fastPolling = false
            serverProgress = 0
            displayProgress = 0f
            serverBigReady = false
            bigPopped = false
            pendingSmallQueue.clear()
        }
        lastAccumulatedSec = resp.accumulatedSec
        state = resp.state
        // 缓存后端下发的小/大宝箱ID，弹窗 onReady 用
        pendingSmallBoxCount = resp.pendingSmallBoxCount
        if (resp.event == 1 && !resp.boxInstanceId.isNullOrEmpty()) {
            smallBoxInstanceId = resp.boxInstanceId
        }
        if (resp.event == 2 || resp.state == 1) {
            if (!resp.boxInstanceId.isNullOrEmpty()) bigBoxInstanceId = resp.boxInstanceId
        }
        // Runs after the event-based assignment, so a non-empty pendingBox ID wins.
        resp.pendingBox?.boxInstanceId?.takeIf { it.isNotEmpty() }?.let { bigBoxInstanceId = it }
        // 小宝箱就绪：去重入队，并立即发一次快速心跳
        if (resp.event == 1 && !resp.boxInstanceId.isNullOrEmpty()) {
            if (!pendingSmallQueue.contains(resp.boxInstanceId)) pendingSmallQueue.add(resp.boxInstanceId)
            sendHeartbeat(true)
        }
        // state==2 时把心跳下发的就绪小宝箱一并去重入队
        if (resp.state == 2 && resp.readySmallBoxIds != null) {
            for (id in resp.readySmallBoxIds) if (!pendingSmallQueue.contains(id)) pendingSmallQueue.add(id)
        }
        // 大宝箱就绪：大宝箱事件 / state==1 / pendingBox 非空，
        // 或兜底（达本 cycle 小宝箱阈值且时长到）
        val byCount = bigBoxThreshold > 0 && resp.smallBoxCountInCycle >= bigBoxThreshold
        val byDuration = resp.roundDurationSec > 0 && resp.accumulatedSec >= resp.roundDurationSec
        if (isBigReady(resp) || (byCount && byDuration)) {
            // Heartbeats only set this flag; it is cleared by the cycle rollback, startNewRound or
            // a resetting onStatus.
            serverBigReady = true
        }
        // Values of 0 or 100 keep the previous target, so updateAlignFactor does not slow toward
        // them.
        if (resp.progressPercent in 1..99) {
            serverProgress = resp.progressPercent
        }
    }

    /**
     * 面板 /status 到达：同步后端状态（accumulatedSec/readySmallBoxIds/pendingBox），
     * 缓存宝箱 ID，不入队、不触发弹窗。
     * @param resetLocalProgress 传 true 时重置本地进度与就绪状态；传 false 保持当前进度
     */
    fun onStatus(resp: TreasureBoxStatusResponse, resetLocalProgress: Boolean = true) {
        accumulatedSec = resp.accumulatedSec
        if (resp.roundDurationSec > 0) roundDurationSec = maxOf(roundDurationSec, resp.roundDurationSec)
        state = resp.state
        pendingSmallBoxCount = resp.pendingSmallBoxCount
        // 缓存宝箱ID（弹窗 onReady 用）
        resp.pendingBox?.boxInstanceId?.takeIf { it.isNotEmpty() }?.let { bigBoxInstanceId = it }
        // Only the first ready ID is cached for display; nothing is queued here.
        resp.readySmallBoxIds?.firstOrNull()?.let { smallBoxInstanceId = it }
        // smallBoxCountBeforeBig 是大宝箱阈值
        bigBoxThreshold = resp.smallBoxCountBeforeBig
        // Same clearing as startNewRound.
        if (resetLocalProgress) {
            // 重置本地进度/就绪状态：进度条从头累计，待弹队列清空
            growthStartMs = 0L
            started = false
            localFull = false
            serverBigReady = false
            bigPopped = false
            fastPolling = false
            lastFastHeartbeatMs = 0L
            localFullSinceMs = 0L
            startCalledMs = 0L
            serverProgress = 0
            alignFactor = 1f
            displayProgress = 0f
            lastTickMs = 0L
            pendingSmallQueue.clear()
        }
        // 状态为 1 且已有大宝箱 ID：发一次快速心跳同步大宝箱状态
        if (state == 1 && bigBoxInstanceId.isNotEmpty()) {
            sendHeartbeat(true)
        }
    }

    /** 暂停：停止平滑进度 tick 并退出快速轮询 */
    fun pause() {
        running = false
        // Keeps the first pause time if pause is called repeatedly.
        if (pausedAtMs == 0L) pausedAtMs = System.currentTimeMillis()
        handler.removeCallbacks(tickRunnable)
        fastPolling = false
        lastFastHeartbeatMs = 0L
        // 清 lastTickMs：否则恢复后第一个 tick 的 delta 会把暂停期间的时长全算进去致进度猛跳
        lastTickMs = 0L
    }

    /** 从暂停恢复：平移增长钟跳过暂停时长，再启动 tick */
    fun resume() {
        // Shifts the growth start by the paused span; the per-tick rate itself comes from
        // lastTickMs.
        if (pausedAtMs > 0L && growthStartMs > 0L) {
            growthStartMs += (System.currentTimeMillis() - pausedAtMs)
        }
        pausedAtMs = 0L
        // 增长钟未建立时兜底建立，防进度条永久静止
        if (growthStartMs == 0L) {
            started = true
            growthStartMs = System.currentTimeMillis()
        }
        start()
    }

    private var startCalledMs: Long = 0L  // start() 调用时刻：心跳未到时用于超时判定

    // 首发心跳超时兜底：start() 后若 FIRST_HEARTBEAT_TIMEOUT_MS 内首发心跳未到，补建本地增长起点让进度条能动
    private val FIRST_HEARTBEAT_TIMEOUT_MS = 4_000L

    /** 启动平滑进度 tick，并记录调用时刻用于首发心跳超时判定 */
    fun start() {
        // The guard and removeCallbacks keep at most one pending tick posted.
        if (running) return
        startCalledMs = System.currentTimeMillis()
        running = true
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, TICK_INTERVAL)
    }

    /**
     * 开始新一轮宝箱周期：本地进度与就绪状态全部清零，
     * 由后续心跳重新驱动进度。
     */
    fun startNewRound() {
        // Clears state but leaves the tick running; the next heartbeat re-establishes the growth
        // clock.
        growthStartMs = 0L
        started = false
        localFull = false
        serverBigReady = false
        bigPopped = false
        fastPolling = false
        lastFastHeartbeatMs = 0L
        localFullSinceMs = 0L
        // 清 startCalledMs：首发心跳超时判定等待下一次 start()
        startCalledMs = 0L
        serverProgress = 0
        alignFactor = 1f
        displayProgress = 0f
        lastTickMs = 0L
        pendingSmallQueue.clear()
    }

    /** 停止平滑进度 tick；见 [pause] */
    fun stop() {
        // Unlike pause, lastTickMs is kept, so the first tick after a later start counts the whole
        // stopped span into progress.
        running = false
        handler.removeCallbacks(tickRunnable)
    }

    // ---------- 私有成员 ----------
    private val FAST_POLL_INTERVAL_MS = 2_000L
    // 本地进度已满而后端迟迟未确认时，超过此时长强制以本地为准弹大宝箱，防永远卡满条。
    private val LOCAL_FULL_FORCE_POP_MS = 30_000L

    /**
     * -1 means no heartbeat yet and disables the rollback check.
     */
    private var lastAccumulatedSec: Int = -1
    private var accumulatedSec: Int = 0
    private var bigBoxThreshold: Int = 0

    /**
     * Bound to the main looper, so ticks and the callbacks they invoke run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var lastTickMs: Long = 0
    private val TICK_INTERVAL = 200L
    private val TAG = "Treasure"

    /**
     * Progress is reported before the full check, and the runnable re-posts only if running is
     * still set, since callbacks may call stop or pause.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            if (!running) return
            val percent = smoothPercent()
            onProgress(percent)
            maybeRequestConfirm(percent)
            if (running) handler.postDelayed(this, TICK_INTERVAL)
        }
    }
}
