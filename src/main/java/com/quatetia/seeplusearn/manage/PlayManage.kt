/*
 * Wraps one ExoPlayer, built when the object is created, to play a single URL, pass player events
 * on to an optional PlayListener and update views handed in through setters. initPlay arms an
 * 8-second timeout: it sets playError, posts message 1 with a delay, and only a STATE_READY
 * callback clears the flag. If that message arrives first, the listener's playError is called. The
 * progress bar, tip text and play icon must be set before playback reaches ready or ended, because
 * the listener dereferences them with !!. A separate main-looper loop reports position in whole
 * seconds once a second while playing, between startProgressLoop and stopProgressLoop.
 */
package com.quatetia.seeplusearn.manage

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util

class PlayManage {

    /**
     * Built eagerly from App.instance and kept nullable so destroy can drop it; the methods with
     * null checks do nothing after that.
     */
    private var player: SimpleExoPlayer? = SimpleExoPlayer.Builder(App.instance).build()

    var mainUrl: String? = null
    private var mainPlay: ImageView? = null

    //加载进度条
    private var progressBar: ProgressBar? = null

    //提示文字
    private var tipTxt: TextView? = null

    // 当前页面
    var page: Int = 0
        private set

    // 当前加载的列表下标
    private var sourceNum: Int = 0

    //播放错误标记（超时仍未就绪时视为出错）
    private var playError: Boolean = false

    /**
     * Handler() with no looper binds to the looper of the thread that constructs PlayManage, so
     * the timeout message is handled there.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {           //自定义消息码1：播放超时检查
                    // Fires only if READY never came after the last initPlay; for example,
                    // initPlay at 0 s and READY at 3 s clears playError, so the check at 8 s does
                    // nothing.
                    if (playError && playListener != null) {
                        playListener!!.playError()      //监听器
                    }
                }
            }
        }
    }

    private val listener = object : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            if (playListener != null) {
                playListener!!.onIsLoadingChanged(isLoading)
            }
            Log.e("progress3","播放进度:${player!!.currentPosition}/${player!!.duration}")
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (playListener != null) {
                playListener!!.onIsPlayingChanged(isPlaying)
            }
            Log.e("progress2","播放进度:${player!!.currentPosition}/${player!!.duration}")
        }

        // READY hides the loading bar and tip text, and ENDED changes the play button icon, so
        // both branches need the matching setter called earlier.
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    playError = false
                    if (playListener != null) {
                        playListener!!.stateReady(mainUrl)
                    }
                    progressBar!!.visibility = View.GONE
                    tipTxt!!.visibility = View.GONE
                    Log.e("progress1","播放进度:${player!!.currentPosition}/${player!!.duration}")
                }
                Player.STATE_ENDED -> {
                    if (playListener != null) {
                        playListener!!.stateEnd()
                    }
                    // 更改播放和暂停按钮的图标为播放状态
                    mainPlay!!.setImageResource(R.drawable.ic_player_pause)
                }
            }
        }


        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            Log.e("onEvents", "onEvents:" + events[0])
            //拖动进度时也会调用
            if (events.contains(Player.EVENT_POSITION_DISCONTINUITY) || events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                // Duration is not a positive value until the media length is known, so the guard
                // logs 0 then; for example, 30000 of 120000 ms logs 25.0.
                val progress = player.currentPosition
                val currentDuration = player.duration
                Log.e("onEvents", "播放进度:" + if (currentDuration > 0) progress * 100f / currentDuration else 0f)
            }
        }

        // The end of each seek is passed to the listener as danmu.
        override fun onSeekProcessed() {
            super.onSeekProcessed()
            if (playListener != null) {
                playListener!!.danmu()
            }
            Log.e("progress4","播放进度:${player!!.currentPosition}/${player!!.duration}")
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            super.onTracksChanged(trackGroups, trackSelections)
            Log.e("progress7","播放进度:${player!!.currentPosition}/${player!!.duration}")
        }

        override fun onPositionDiscontinuity(reason: Int) {
            super.onPositionDiscontinuity(reason)
            Log.e("progress6","播放进度:${player!!.currentPosition}/${player!!.duration}")
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            Log.e("progress5","播放进度:${player!!.currentPosition}/${player!!.duration}")
        }
    }

    /**
     * Callbacks run on the player's callback thread or, for playError, on the timeout handler's
     * thread.
     */
    interface PlayListener {
        fun stateReady(url: String?)
        fun stateEnd()
        fun danmu()
        fun onIsPlayingChanged(isPlaying: Boolean)
        fun onIsLoadingChanged(isLoading: Boolean)
        fun playError()
    }

    /**
     * Each call restarts the timeout, picks a media source from the URL suffix and starts playing
     * as soon as the player is ready.
     */
    fun initPlay(url: String) {
        mainUrl = url
        playError = true
        // Clearing the pending message first means only the latest call's 8-second window counts.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 8000)
        val dataSourceFactory = DefaultDataSourceFactory(
            App.instance,
            Util.getUserAgent(App.instance, "Application")
        )
        val mediaSource: BaseMediaSource
        // Only URLs ending in "mp4" use a progressive source; any other URL, query strings
        // included, is parsed as HLS.
        if (url.endsWith("mp4")) {
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url))
        } else {
            //HLS解析
            mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url))
        }

        //包装为循环媒体源（循环次数为1）
        val loopingSource = LoopingMediaSource(mediaSource, 1)
        player!!.prepare(loopingSource)
        player!!.playWhenReady = true
        // Removing before adding keeps repeated initPlay calls from registering the same listener
        // twice.
        player!!.removeListener(listener)
        player!!.addListener(listener)
    }

    fun getUrl(): String {
        // A null or empty mainUrl comes back as an empty string.
        return if (!TextUtils.isEmpty(mainUrl)) {
            mainUrl!!
        } else ""
    }

    fun getPlayer(): SimpleExoPlayer? {
        return player
    }

    fun destroy() {
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    fun setMainPlay(mainPlay: ImageView?) {
        this.mainPlay = mainPlay
    }

    fun setProgressBar(progressBar: ProgressBar) {
        this.progressBar = progressBar
    }

    fun setTipTxt(tipTxt: TextView) {
        this.tipTxt = tipTxt
    }

    /**
     * Optional; every callback site checks it for null before use.
     */
    var playListener: PlayListener? = null

    /**
     * 是否进入到加载状态
     */
    fun isLoading(): Boolean {
        return if (player != null) {
            player!!.isLoading;
        } else false
    }

    fun play() {
        if (player != null) {
            player!!.play()
        }
    }

    fun pause() {
        if (player != null) {
            player!!.pause()
        }
    }

    /**
     * Reports false once the player has been released.
     */
    fun isPlaying(): Boolean {
        if (player != null) {
            if (player!!.isPlaying) {
                return true
            }
        }
        return false
    }

    /**
     * 监听播放进度（定时轮询）
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    private val PROGRESS_INTERVAL = 1000L // 每秒更新一次

    var onProgressListener: ((currentSec: Int, totalSec: Int) -> Unit)? = null

    /**
     * Reschedules itself on every run, even while paused, so the loop keeps going until
     * stopProgressLoop; the listener is called only while playing.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            player?.let {
                if (it.isPlaying) {
                    // Integer division truncates, so 61500 ms reports 61.
                    val currentSec = (it.currentPosition / 1000).toInt()
                    val totalSec = (it.duration / 1000).toInt()
                    onProgressListener?.invoke(currentSec, totalSec)
                }
            }
            progressHandler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    /**
     * 启动进度监听
     */
    fun startProgressLoop() {
        // Removing first keeps repeated starts from stacking several loops.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.postDelayed(progressRunnable, PROGRESS_INTERVAL)
    }

    /**
     * 停止进度监听
     */
    fun stopProgressLoop() {
        progressHandler.removeCallbacks(progressRunnable)
    }

    /**
     * Applies the speed, resumes playback, hides the speed picker if one is given and turns the
     * player controls back on.
     */
    fun speedPlay(playbackSpeed: Float, speed_ll: LinearLayout?, videoView: PlayerView) {
        val parameters = PlaybackParameters(playbackSpeed)
        player!!.setPlaybackParameters(parameters)
        player!!.play()
        if (speed_ll != null) {
            speed_ll.visibility = View.GONE
        }
        videoView.useController = true
    }

    companion object {
        @Volatile
        var current: PlayManage? = null
    }

}
