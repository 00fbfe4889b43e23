/*
 * Drives the treasure-box float. A main-thread heartbeat tells the view model every ten seconds
 * whether the user is watching, and the view model's replies feed TreasureProgressEngine, which
 * reports progress and hands over ready boxes. init wires the engine's callbacks and the LiveData
 * observers once. registerAppLifecycle moves the float onto whichever Activity resumes and stops
 * counting while the process is in the background. Counting runs only while foreground is true and
 * adPlaying is false, and the shared flag TreasureStateHolder.isTreasureDialogShowing, together
 * with adPlaying, makes the engine report itself busy. A small box is claimed first and then shown
 * with its coins; a big box is claimed through a rewarded ad and may then be doubled with another.
 */
package com.quatetia.seeplusearn.view.treasure

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.ui.dialog.BigTreasureDialog
import com.quatetia.seeplusearn.ui.dialog.BigTreasureDoubleDialog
import com.quatetia.seeplusearn.ui.dialog.SmallTreasureDialog
import com.quatetia.seeplusearn.viewmodel.WangZhuanViewModel
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * 宝箱浮层：按心跳累计观看时长，进度条满时弹小宝箱/大宝箱。
 * 进度与弹出时机由 [TreasureProgressEngine] 决定，这里负责心跳、浮层视图与弹窗。
 */
object TreasureFloatManager {
    private const val TAG = "TreasureFloatManager"
    /**
     * Delay between beats while counting; the first beat goes out at once, because startCounting
     * posts the task without delay.
     */
    private const val HEARTBEAT_INTERVAL_MS = 10_000L

    private var viewModel: WangZhuanViewModel? = null
    private var engine: TreasureProgressEngine? = null
    private var floatView: TreasureFloatView? = null
    /**
     * Held weakly so this process-wide object does not keep a paused Activity alive; it is only
     * compared by identity in onActivityPaused.
     */
    private var hostActivity: WeakReference<Activity>? = null
    /**
     * Kept across Activities, since attachFloat applies it to every view it attaches.
     */
    private var floatHidden = false
    /**
     * True between pauseForAd and resumeForAd; while set, counting stays stopped, heartbeats
     * report not playing and the engine is busy.
     */
    private var adPlaying = false
    /** 小宝箱领取请求未返回：失败时放开弹窗占用，否则引擎一直忙 */
    private var claimingSmall = false
    /**
     * Starts true, so init begins counting unless the process observer has already seen onStop.
     */
    private var foreground = true
    /**
     * Created once per process and sent with every heartbeat, so all beats of this run carry the
     * same id.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each beat and keeps beating until removeCallbacks takes it off the
     * handler.
     */
    private val heartbeatTask = object : Runnable {
        override fun run() {
            sendHeartbeat()
            handler.postDelayed(this, HEARTBEAT_INTERVAL_MS)
        }
    }

    /** 用户同意后由 App 调用：拉取宝箱状态并开始累计 */
    fun init(app: App) {
        // A second call returns here, so the observers below are never registered twice.
        if (engine != null) return
        val vm = ViewModelProvider(app).get(WangZhuanViewModel::class.java)
        viewModel = vm
        // The engine calls back to send an extra heartbeat, to report a percent for the float, and
        // to hand over a ready box; it asks isBusy first, which is true while a treasure dialog is
        // open or an ad plays.
        val newEngine = TreasureProgressEngine(
            sendHeartbeat = { sendHeartbeat() },
            onProgress = { percent -> onProgress(percent) },
            onReady = { boxType, boxInstanceId -> showBoxDialog(boxType, boxInstanceId) },
            isBusy = { isTreasureDialogOpen() || adPlaying }
        )
        engine = newEngine
        // Observed forever, because this object outlives every Activity; the full status and the
        // status after resuming a small box both go to the same onStatus.
        vm.treasureBoxStatusResult.observeForever { it?.let { status -> newEngine.onStatus(status) } }
        vm.treasureBoxResumeSmallResult.observeForever { it?.let { status -> newEngine.onStatus(status) } }
        vm.treasureBoxHeartbeatResult.observeForever { it?.let { resp -> newEngine.onHeartbeat(resp) } }
        // Any emission, even null, ends the pending claim; only a non-null claim opens the coin
        // dialog, which then holds the dialog flag.
        vm.treasureBoxClaimSmallResult.observeForever {
            claimingSmall = false
            it?.let { claim -> showSmallBoxReward(claim.boxInstanceId, claim.totalCoins.toLong(), claim.canDouble) }
        }
        // errorState carries no request id, so any error that arrives while claimingSmall is set
        // releases the flag set in showBoxDialog.
        vm.errorState.observeForever {
            if (claimingSmall) {
                claimingSmall = false
                closeDialog()
            }
        }
        vm.treasureBoxDoubleSmallResult.observeForever { it?.let { ToastUtil.showMessage("翻倍成功，获得${it.totalCoins}金币") } }
        // When the server allows doubling, the coins go to the double dialog instead of a toast.
        vm.treasureBoxClaimBigResult.observeForever {
            it?.let { claim ->
                if (claim.canDouble) showBigBoxDouble(claim.boxInstanceId, claim.totalCoins.toLong())
                else ToastUtil.showMessage("领取成功，获得${claim.totalCoins}金币")
            }
        }
        vm.treasureBoxDoubleBigResult.observeForever {
            it?.let {
                // Reports the successful big-box doubling, with the coins gained as the last
                // argument, before the toast.
                App.adsViewModel.behaviorAdd(BehaviorTrigger.BIG_BOX_DOUBLE_SUCCESS.value, "other", "success",
                    "大宝箱翻倍弹窗", "dialog", "大宝箱翻倍弹窗", "翻倍成功", "", it.totalCoins.toString())
                ToastUtil.showMessage("翻倍成功，获得${it.totalCoins}金币")
            }
        }
        // The reply reaches the engine through the status observer above.
        vm.loadTreasureBoxStatus()
        if (foreground) startCounting()
    }

    /** 跟随前台 Activity 挂载浮层，应用进入后台时暂停累计 */
    fun registerAppLifecycle(app: App) {
        // Each resumed Activity takes the float; a paused Activity drops it only if it is still
        // the host, so one Activity's pause cannot undo another's resume.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = attachFloat(activity)
            override fun onActivityPaused(activity: Activity) {
                if (hostActivity?.get() === activity) detachFloat()
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Process-level start and stop decide foreground, so moving between Activities does not
        // pause counting.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                foreground = true
                // An ad still playing keeps counting stopped; resumeForAd restarts it.
                if (engine != null && !adPlaying) startCounting()
            }

            override fun onStop(owner: LifecycleOwner) {
                foreground = false
                // foreground is cleared first, so the beat sent by stopCounting reports not
                // playing.
                stopCounting()
            }
        })
    }

    /**
     * Read by the engine's isBusy; showBoxDialog and showBigBoxDouble set the flag, and
     * closeDialog clears it.
     */
    fun isTreasureDialogOpen(): Boolean = TreasureStateHolder.isTreasureDialogShowing

    fun showFloat() {
        // Only the visibility and the remembered flag change; counting goes on while the float is
        // hidden.
        floatHidden = false
        floatView?.visibility = android.view.View.VISIBLE
    }

    fun hideFloat() {
        floatHidden = true
        floatView?.visibility = android.view.View.GONE
    }

    /** 广告播放期间不累计 */
    fun pauseForAd() {
        // Set before stopCounting, so its final beat already reports not playing.
        adPlaying = true
        stopCounting()
    }

    fun resumeForAd() {
        adPlaying = false
        // Counting resumes only if init has run and the app is in the foreground.
        if (engine != null && foreground) startCounting()
    }

    private fun startCounting() {
        engine?.resume()
        // Removing first keeps a single loop even if startCounting runs twice in a row.
        handler.removeCallbacks(heartbeatTask)
        handler.post(heartbeatTask)
    }

    /** 停止累计，并以一次不在播放的心跳告知服务端 */
    private fun stopCounting() {
        engine?.pause()
        handler.removeCallbacks(heartbeatTask)
        // Every caller changes foreground or adPlaying just before this, so the beat reports
        // isPlaying false.
        sendHeartbeat()
    }

    private fun sendHeartbeat() {
        // isPlaying is true only in the foreground with no ad; for example, foreground true and
        // adPlaying true sends false.
        viewModel?.sendTreasureBoxHeartbeat(isPlaying = foreground && !adPlaying, sessionId = sessionId)
    }

    private fun onProgress(percent: Int) {
        floatView?.setProgress(percent)
        val e = engine ?: return
        // The look follows the engine's local fill, not the percent alone.
        if (e.isLocalFull()) floatView?.setReadyVisual() else floatView?.setRunningVisual()
        // Publishes percent, engine state and pending small-box count to TreasureStateHolder for
        // readers outside this object.
        TreasureStateHolder.update(TreasureStateHolder.State(percent, e.state, e.pendingSmallBoxCount))
    }

    private fun attachFloat(activity: Activity) {
        // Before init there is nothing to count, so no float is added.
        if (engine == null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The old view is reused only if it was built with this same Activity, because a view
        // keeps the context it was created with; otherwise a new one is made.
        val view = floatView?.takeIf { it.context === activity } ?: TreasureFloatView(activity).also {
            it.setOnTreasureClickListener { ToastUtil.showMessage("观看视频累计时长，进度满即可领取宝箱") }
        }
        (view.parent as? ViewGroup)?.removeView(view)
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        view.visibility = if (floatHidden) android.view.View.GONE else android.view.View.VISIBLE
        floatView = view
        hostActivity = WeakReference(activity)
    }

    private fun detachFloat() {
        // floatView stays referenced, so the same Activity can take it back on its next resume.
        floatView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        hostActivity = null
    }

    /** 引擎判定宝箱就绪：1 小宝箱（先领取再展示金币），2 大宝箱（看激励视频领取） */
    private fun showBoxDialog(boxType: Int, boxInstanceId: String): Boolean {
        // Returns false without setting the dialog flag when there is no Activity or no box id,
        // and true once the flag is set.
        val activity = App.getCurrentActivity() ?: return false
        if (boxInstanceId.isEmpty()) return false
        LogUtil.d(TAG, "showBoxDialog type=$boxType id=$boxInstanceId")
        // Set before the small-box claim, so the engine stays busy until the claim result or an
        // error clears it.
        TreasureStateHolder.isTreasureDialogShowing = true
        if (boxType == 1) {
            // No dialog yet for a small box; the claim observer in init opens the coin dialog.
            claimingSmall = true
            viewModel?.claimSmallTreasureBox(boxInstanceId)
            return true
        }
        // Declared before construction so the dialog's own callbacks can dismiss it.
        var dialog: BigTreasureDialog? = null
        // On commit, the ad is requested and the claim is sent with its id from the ad callback,
        // while closeDialog and startNewRound run right after the request, not inside that
        // callback; closing without the ad also starts a new round.
        dialog = BigTreasureDialog(activity, onCommit = {
            dialog?.dismissDialog()
            AdShowManager.showRewardAdForId(activity, AdTrigger.TREASURE_BIG_CLAIM.value) { adUniqueId ->
                viewModel?.claimBigTreasureBoxWithAdSync(boxInstanceId, adUniqueId)
            }
            closeDialog()
            engine?.startNewRound()
        }, onClose = {
            closeDialog()
            engine?.startNewRound()
        })
        // Every dismissal, whatever its cause, clears the dialog flag.
        dialog.setOnDismissListener { closeDialog() }
        dialog.show()
        return true
    }

    private fun showSmallBoxReward(boxInstanceId: String, coins: Long, canDouble: Boolean) {
        // With no Activity, the flag held for the claim is released and the coins are not shown.
        val activity = App.getCurrentActivity()
        if (activity == null) {
            closeDialog()
            return
        }
        var dialog: SmallTreasureDialog? = null
        // The doubled amount shown is coins times two; for example, 50 coins offers 100.
        dialog = SmallTreasureDialog(activity, coins, coins * 2, onDouble = {
            dialog?.dismissDialog()
            AdShowManager.showRewardAdForId(activity, AdTrigger.TREASURE_SMALL_DOUBLE.value) { adUniqueId ->
                viewModel?.doubleSmallTreasureBoxWithAdSync(boxInstanceId, adUniqueId)
            }
        }, onClose = { closeDialog() }, canDouble = canDouble)
        // 小宝箱关闭或翻倍后，按服务端的进度开始下一轮
        dialog.setOnDismissListener {
            // Resuming asks the view model for the next small-box status, which reaches the engine
            // through the observer in init.
            closeDialog()
            viewModel?.resumeSmallTreasureBox()
        }
        dialog.show()
    }

    /** 大宝箱领取后可翻倍：看激励视频翻倍，关闭即放弃 */
    private fun showBigBoxDouble(boxInstanceId: String, coins: Long) {
        // With no Activity, the double offer is skipped and the flag is left as it was.
        val activity = App.getCurrentActivity() ?: return
        // The flag keeps the engine from popping another box over this dialog.
        TreasureStateHolder.isTreasureDialogShowing = true
        var dialog: BigTreasureDoubleDialog? = null
        dialog = BigTreasureDoubleDialog(activity, coins, coins * 2, onDouble = {
            dialog?.dismissDialog()
            AdShowManager.showRewardAdForId(activity, AdTrigger.TREASURE_BIG_DOUBLE.value) { adUniqueId ->
                viewModel?.doubleBigTreasureBoxWithAdSync(boxInstanceId, adUniqueId)
            }
        }, onClose = { closeDialog() })
        dialog.setOnDismissListener { closeDialog() }
        dialog.show()
    }

    private fun closeDialog() {
        // Only the flag is cleared; each dialog dismisses itself.
        TreasureStateHolder.isTreasureDialogShowing = false
    }
}
