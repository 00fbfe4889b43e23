/*
 * Turns a source-site URL into playback in two kinds of round trip through the same htmlResult
 * stream. The first fetched page is parsed into details (sources and their episodes), and every
 * later page into the play URL of the current episode. Picking an episode first asks the server
 * whether an ad unlock is needed. The episode page is fetched only after that answer, or after a
 * successful unlock. sourceNum and episode index into details through episodes(). Around playback
 * the screen handles danmaku timing, favourites, downloads through DownloadSimulateManager, speed,
 * lock and full-screen controls, ad slots, and coin doubling after the finale.
 */
package com.quatetia.seeplusearn.ui.activity.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ImageLoader
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.BannerAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.common.utils.StringUtils
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.remote.video.DanMuData
import com.quatetia.seeplusearn.data.model.remote.video.DanMuListData
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsData
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsListData
import com.quatetia.seeplusearn.databinding.ActivityVideoPlayDetailsBinding
import com.quatetia.seeplusearn.databinding.ViewPlayControllerBinding
import com.quatetia.seeplusearn.manage.DanmuManage
import com.quatetia.seeplusearn.manage.DownloadSimulateManager
import com.quatetia.seeplusearn.manage.PlayManage
import com.quatetia.seeplusearn.touping.DlnaCastActivity
import com.quatetia.seeplusearn.ui.adapter.video.PinglunAdapter
import com.quatetia.seeplusearn.ui.adapter.video.VideoLevelAdapter
import com.quatetia.seeplusearn.ui.adapter.video.VideoRecommendAdapter
import com.quatetia.seeplusearn.ui.adapter.video.VideoSourceAdapter
import com.quatetia.seeplusearn.ui.dialog.DownloadReminderDialog
import com.quatetia.seeplusearn.ui.dialog.DramaUnlockScene
import com.quatetia.seeplusearn.ui.dialog.EditViewDialog
import com.quatetia.seeplusearn.ui.dialog.IntroductionDialog
import com.quatetia.seeplusearn.ui.dialog.NetworkSpeedDialog
import com.quatetia.seeplusearn.ui.dialog.SelectEpisodeDialog2
import com.quatetia.seeplusearn.ui.dialog.ToupingDialog
import com.quatetia.seeplusearn.ui.dialog.VideoTipDialog2
import com.quatetia.seeplusearn.ui.dialog.VideoUnlockDialog
import com.quatetia.seeplusearn.viewmodel.video.VideoPlayDetailsViewModel

/**
 * 播放详情：源站页面由 App 抓取后交服务端解析出线路与剧集，选集后再抓取该集页面换取播放地址。
 */
class VideoPlayDetailsActivity : BaseActivity<ActivityVideoPlayDetailsBinding, VideoPlayDetailsViewModel>() {

    /**
     * Wraps the player. Its listener, set in initData, drives auto-advance, the play icon, the
     * loading bar and danmaku pause/resume.
     */
    val playManage = PlayManage()
    private val danmuManage = DanmuManage()
    /**
     * Local and fetched danmaku grouped by second. The same list object is given to danmuManage
     * and is cleared on every episode load.
     */
    private val danmuList = ArrayList<DanMuListData>()
    private lateinit var controller: ViewPlayControllerBinding
    private lateinit var levelAdapter: VideoLevelAdapter
    private lateinit var sourceAdapter: VideoSourceAdapter
    private lateinit var recommendAdapter: VideoRecommendAdapter

    /**
     * The intent values below are empty strings when their extra is missing.
     */
    private var sourceId = ""
    private var sourceUrl = ""
    private var videoTitle = ""
    private var image = ""
    /**
     * Null until the first parsed details page arrives. htmlResult uses this to tell the details
     * page from episode pages.
     */
    private var details: VideoDetailsData? = null
    /**
     * Index of the chosen source in details.sources.
     */
    private var sourceNum = 0

    /** 当前线路中的剧集下标 */
    var episode = 0
        private set
    /**
     * Set by playEpisode. FINALE (the last episode) selects the ending dialog and ad, and the
     * coin-doubling offer.
     */
    private var unlockScene = DramaUnlockScene.EPISODE
    /**
     * Mirrors the favourite state, and clickCollect decides from it whether to add or delete.
     */
    private var collect = false
    private var fullScreen = false
    /**
     * Toggled by the lock button to hide or show the player controls.
     */
    private var locked = false
    /**
     * Kept so that setCollect can update the introduction dialog while it is open.
     */
    private var introductionDialog: IntroductionDialog? = null

    companion object {
        /** Opens the play screen for the video [videoId] at [sourceUrl] on source site [sourceId], from episode [index] (0-based). */
        fun start(context: Context, sourceId: String, sourceUrl: String, title: String?, image: String?, index: Int = 0, videoId: String? = null) {
            val intent = Intent(context, VideoPlayDetailsActivity::class.java)
                .putExtra("sourceId", sourceId).putExtra("sourceUrl", sourceUrl).putExtra("videoId", videoId)
                .putExtra("title", title).putExtra("image", image).putExtra("index", index)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding() = ActivityVideoPlayDetailsBinding.inflate(layoutInflater)

    override fun getViewModelClass() = VideoPlayDetailsViewModel::class.java

    /**
     * Empty when details are missing or sourceNum is out of range, so callers only need index
     * checks.
     */
    private fun episodes(): List<VideoDetailsListData> = details?.sources?.getOrNull(sourceNum)?.episodes.orEmpty()

    override fun initData() {
        sourceId = intent.getStringExtra("sourceId").orEmpty()
        sourceUrl = intent.getStringExtra("sourceUrl").orEmpty()
        videoTitle = intent.getStringExtra("title").orEmpty()
        image = intent.getStringExtra("image").orEmpty()
        // The starting episode is only a request. showDetails clamps it once the episode list is
        // known.
        episode = intent.getIntExtra("index", 0)

        controller = ViewPlayControllerBinding.bind(binding.videoView.findViewById(R.id.controller))
        binding.videoView.player = playManage.getPlayer()
        playManage.setMainPlay(controller.mainPlay)
        playManage.setProgressBar(binding.progressBar)
        playManage.setTipTxt(binding.tipTxt)
        playManage.playListener = object : PlayManage.PlayListener {
            override fun stateReady(url: String?) {}
            // At the end of an episode playback moves to the next one. After the last episode,
            // playEpisode ignores the index.
            override fun stateEnd() = playEpisode(episode + 1)
            override fun danmu() = binding.svDanmaku.clear()
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                controller.mainPlay.setImageResource(if (isPlaying) R.drawable.ic_player_play else R.drawable.ic_player_pause)
                if (isPlaying) binding.svDanmaku.resume() else binding.svDanmaku.pause()
            }
            override fun onIsLoadingChanged(isLoading: Boolean) {
                binding.progressBar.isVisible = isLoading
            }
            override fun playError() {
                showTip("播放超时，可尝试切换线路")
                // Both dialog choices call replay.
                NetworkSpeedDialog(this@VideoPlayDetailsActivity, ::replay, ::replay).show()
            }
        }
        binding.titleTv.text = videoTitle
        controller.mTitle.text = videoTitle
        ImageLoader.loadImage(this, image, binding.iconImg)
        binding.treasureFloat.visibility = View.GONE

        sourceAdapter = VideoSourceAdapter(this)
        binding.sourceRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.sourceRecyclerView.adapter = sourceAdapter
        sourceAdapter.setOnItemClickListener(object : VideoSourceAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) = changeSource(position)
        })
        levelAdapter = VideoLevelAdapter(this)
        binding.levelRecyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.levelRecyclerView.adapter = levelAdapter
        levelAdapter.setMOnItemClickListener(object : VideoLevelAdapter.OnItemClickListener {
            // The grid holds 30 episodes per page, so page 2, position 5 maps to episode 65. Both
            // item clicks and the more button use the same formula.
            override fun onItemClick(view: View?, position: Int) = playEpisode(levelAdapter.page * 30 + position)
            override fun more(view: View?, position: Int) = playEpisode(levelAdapter.page * 30 + position)
        })
        recommendAdapter = VideoRecommendAdapter(this)
        binding.recommendRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recommendRecyclerView.adapter = recommendAdapter
        binding.pinglunRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.pinglunRecyclerView.adapter = PinglunAdapter(this)

        initDanmu()
        AdShowManager.showNativeAd(this, binding.adsView,
            object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.PLAY_DETAILS_NATIVE.value) {}, App.isVip())
        AdShowManager.showGlobalNativeAd(this, binding.adsView2,
            object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.PLAY_DETAILS_NATIVE.value) {}, App.isVip())

        // These requests are sent alongside the page fetch, and their results arrive through the
        // observers.
        viewModel.openPlay()
        viewModel.determineWhetherTheVideoCanBePlayed()
        viewModel.oneAd()
        viewModel.randomRecommendation()
        showTip("正在解析线路")
        // First fetch: the details page, whose parse fills details.
        viewModel.getHtml(sourceUrl)
    }

    override fun initObserver() {
        viewModel.htmlResult.observe(this) { html ->
            val page = StringUtils.compressHtml(html ?: return@observe) ?: return@observe
            // 先是详情页（解析剧集），之后每次是某一集的播放页（解析播放地址）
            if (details == null) viewModel.searchEpisodes(page, sourceId, sourceUrl, videoTitle)
            else viewModel.searchPlay(page, sourceId, episodes().getOrNull(episode)?.url.orEmpty())
        }
        // A null parse result is ignored, so nothing is listed or played.
        viewModel.searchEpisodesResult.observe(this) { showDetails(it ?: return@observe) }
        // The parsed play URL goes straight to the player.
        viewModel.searchPlayResult.observe(this) { playManage.initPlay(it) }
        // Both branches end in loadEpisode: at once, or after the ad and a successful unlock.
        viewModel.unlockNeedAdResult.observe(this) { if (it?.needAd == true) showUnlockDialog() else loadEpisode() }
        viewModel.unlockResult.observe(this) {
            // On failure the episode isn't loaded, and the user has to pick it again.
            if (it?.success != true) return@observe ToastUtil.showMessage("解锁失败，请重试")
            loadEpisode()
            // The doubling offer appears only when unlocking the last episode paid out a positive
            // number of coins.
            if (unlockScene == DramaUnlockScene.FINALE && (it.coins ?: 0) > 0) offerDouble(it.coins ?: 0)
        }
        viewModel.endingRewardDoubleResult.observe(this) {
            if (it?.success == true) ToastUtil.showMessage("翻倍成功，共获得${it.totalCoins}金币")
        }
        viewModel.determineWhetherTheVideoCanBePlayedResult.observe(this) {
            // A bool of false means the daily watch limit is used up, and the dialog's only action
            // closes the screen.
            if (it.bool == false) showTipDialog("今日观看次数已用完", "已观看${it.played}/${it.max}次，明天再来吧", "我知道了") { finish() }
        }
        // When bool is set, a reward ad is shown on opening. Its callback only toasts the coin
        // amount from this result.
        viewModel.oneAdResult.observe(this) { ad ->
            if (ad.bool) AdShowManager.showRewardAdForId(this, AdTrigger.VIDEO_MOVIE_UNLOCK_START.value) { ToastUtil.showMessage("获得${ad.goldCoin}金币") }
        }
        viewModel.randomRecommendationResult.observe(this) {
            recommendAdapter.setList(it)
            recommendAdapter.notifyDataSetChanged()
        }
        viewModel.addCollectResult.observe(this) { if (it) setCollect(true) }
        viewModel.deleteFavoritesResult.observe(this) { if (it == true) setCollect(false) }
        viewModel.sendBulletCommentsResult.observe(this) { if (it) ToastUtil.showMessage("弹幕已发送") }
        viewModel.buyVideosResult.observe(this) {
            if (!it) return@observe
            // The download gets the player's duration in whole seconds. A missing player gives 0,
            // and a negative duration is clamped to 0.
            val seconds = ((playManage.getPlayer()?.duration ?: 0) / 1000).toInt().coerceAtLeast(0)
            DownloadSimulateManager.startDownload(this, sourceUrl, seconds)
            ToastUtil.showMessage("已加入下载，可在收藏中查看进度")
        }
        viewModel.errorState.observe(this) { ToastUtil.showMessage(it) }
    }

    override fun initClick() {
        controller.back.setOnClickListener { onBackPressed() }
        controller.mainPlay.setOnClickListener { if (playManage.isPlaying()) playManage.pause() else playManage.play() }
        // Locking hides the top bar, the bottom bar and the play button but keeps their space,
        // because they are invisible rather than gone.
        controller.lock.setOnClickListener {
            locked = !locked
            controller.controllerTop.isInvisible = locked
            controller.controllerBottom.isInvisible = locked
            controller.mainPlay.isInvisible = locked
        }
        // playEpisode ignores out-of-range neighbours, so these do nothing at the first or last
        // episode.
        controller.last.setOnClickListener { playEpisode(episode - 1) }
        controller.next.setOnClickListener { playEpisode(episode + 1) }
        controller.fullScreen.setOnClickListener { toggleFullScreen() }
        controller.fullScreen2.setOnClickListener { toggleFullScreen() }
        controller.speed.setOnClickListener { showPanel(binding.speedLl) }
        binding.speedClose.setOnClickListener { hidePanel(binding.speedLl) }
        // Buttons are paired with speeds in order: speed1 is 0.5x and speed6 is 2x.
        listOf(binding.speed1, binding.speed2, binding.speed3, binding.speed4, binding.speed5, binding.speed6)
            .zip(listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)).forEach { (view, speed) ->
                view.setOnClickListener { playManage.speedPlay(speed, binding.speedLl, binding.videoView) }
            }
        controller.select.setOnClickListener {
            // The dialog is given the current details, source and episode, and a pick goes back
            // through playEpisode, unlock check included.
            val dialog = SelectEpisodeDialog2(this, details, sourceNum, episode)
            dialog.setOnItemClickListener(object : SelectEpisodeDialog2.OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) = playEpisode(position)
            })
            dialog.show()
        }
        controller.collectLl.setOnClickListener { clickCollect() }
        controller.touping.setOnClickListener {
            // Casting goes through ToupingDialog.unlock first. Its callback opens the cast screen
            // with the current play URL and title.
            ToupingDialog.unlock(this) { DlnaCastActivity.start(this, playManage.getUrl(), controller.mTitle.text.toString()) }
        }
        controller.videoDownload.setOnClickListener { download() }
        controller.danmuEdit.setOnClickListener { showEditDialog() }
        binding.editTxt.setOnClickListener { showEditDialog() }
        binding.editButton.setOnClickListener { showEditDialog() }
        controller.videoDanmu.setOnClickListener { binding.svDanmaku.isInvisible = !binding.svDanmaku.isInvisible }
        controller.danmuSet.setOnClickListener { showPanel(binding.danmuSetLl) }
        binding.danmullClose.setOnClickListener { hidePanel(binding.danmuSetLl) }
        controller.share.setOnClickListener {
            val text = "$videoTitle $sourceUrl"
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
        controller.urge.setOnClickListener {
            AdShowManager.showRewardAdThenJump(this, AdTrigger.CUIGENG.value) { ToastUtil.showMessage("催更成功") }
        }
        binding.introduction.setOnClickListener { showIntroduction(true) }
        binding.selectEpisode.setOnClickListener { showIntroduction(false) }
        binding.gourl.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl))) }
        binding.send.setOnClickListener {
            // The colour comes from the saved DANMUCOLOR preference, with a default. The input box
            // is cleared even when sendDanmu rejects blank text.
            sendDanmu(binding.sendEdit.text.toString(), SpUtil.getString(this, "DANMUCOLOR", "#ffffff") ?: "#ffffff")
            binding.sendEdit.setText("")
        }
        // Both choices in the speed dialog replay the current episode.
        binding.rocketContainer.setOnClickListener { NetworkSpeedDialog(this, ::replay, ::replay).show() }
    }

    private fun showDetails(data: VideoDetailsData) {
        // details is set first, so every later page in htmlResult is treated as an episode page.
        details = data
        binding.nameTv.text = data.name
        // A missing type or status is dropped. With only the type you get just the type; with both
        // you get "type / status".
        binding.typeTv.text = listOfNotNull(data.info?.type, data.info?.update_status).joinToString(" / ")
        // The details image replaces the icon only when the intent brought none.
        if (image.isEmpty()) ImageLoader.loadImage(this, data.img_url, binding.iconImg)
        collect = data.collect == true
        controller.collectImg.setImageResource(if (collect) R.drawable.ic_collect_true else R.drawable.ic_collect)
        sourceAdapter.setList(data.sources)
        // Highlights the current sourceNum in the source row.
        sourceAdapter.setPage(sourceNum)
        sourceAdapter.notifyDataSetChanged()
        levelAdapter.dataBean.clear()
        levelAdapter.setList(episodes().map { it.number })
        // Clamps the requested episode to the list; index 40 on a 12-episode list plays episode
        // 11. An empty list gives 0, which playEpisode ignores.
        playEpisode(episode.coerceIn(0, (episodes().size - 1).coerceAtLeast(0)))
    }

    private fun changeSource(position: Int) {
        // A position beyond the sources makes episodes() empty, so nothing plays.
        sourceNum = position
        levelAdapter.dataBean.clear()
        levelAdapter.setList(episodes().map { it.number })
        // Keeps the episode position where the new source allows it; episode 20 on a 10-episode
        // source becomes 9. An empty source gives -1, which playEpisode ignores.
        playEpisode(episode.coerceAtMost(episodes().size - 1))
    }

    /** 选集：先问服务端该集是否需要看广告解锁 */
    private fun playEpisode(index: Int) {
        // Out-of-range indices, including -1, return without changing any state.
        if (index !in episodes().indices) return
        episode = index
        // Shows the grid page that holds the episode; index 45 gives page 1.
        levelAdapter.page = index / 30
        levelAdapter.position = index
        levelAdapter.notifyDataSetChanged()
        // The last episode is FINALE, so a one-episode list is always FINALE.
        unlockScene = if (index == episodes().size - 1) DramaUnlockScene.FINALE else DramaUnlockScene.EPISODE
        // The answer comes back through unlockNeedAdResult, which either shows the unlock dialog
        // or loads the episode.
        viewModel.checkUnlockNeedAd(index, episodes().size)
    }

    private fun loadEpisode() {
        // Does nothing when episode is out of range.
        val item = episodes().getOrNull(episode) ?: return
        controller.mTitle.text = "$videoTitle 第${item.number}集"
        showTip("正在加载第${item.number}集")
        // Danmaku from the previous episode are dropped before the new page is fetched.
        danmuList.clear()
        binding.svDanmaku.clear()
        // The page returns through htmlResult and, since details is already set, it is parsed as a
        // play page.
        viewModel.getHtml(item.url.orEmpty())
    }

    private fun replay() {
        // With no play URL yet, the episode page is fetched again. Otherwise the player restarts
        // with the same URL.
        if (playManage.getUrl().isEmpty()) loadEpisode() else playManage.initPlay(playManage.getUrl())
    }

    private fun showUnlockDialog() {
        val finale = unlockScene == DramaUnlockScene.FINALE
        // lateinit lets the onUnlock lambda dismiss the very dialog it is passed to.
        lateinit var dialog: VideoUnlockDialog
        // The finale uses the ENDING dialog and ad trigger, and every other episode uses START.
        dialog = VideoUnlockDialog(this, if (finale) "ENDING" else "START", onUnlock = {
            dialog.dismissDialog()
            AdShowManager.showRewardAdForId(this, (if (finale) AdTrigger.VIDEO_MOVIE_UNLOCK_ENDING else AdTrigger.VIDEO_MOVIE_UNLOCK_START).value) {
                // The ad callback's value is passed to unlock together with the current episode.
                // unlockResult then loads the episode.
                viewModel.unlock(episode, episodes().size, it)
            }
        })
        dialog.show()
    }

    private fun offerDouble(coins: Int) = showTipDialog("获得${coins}金币", "观看广告可翻倍领取", "翻倍领取") {
        AdShowManager.showRewardAdForId(this, AdTrigger.VIDEO_MOVIE_UNLOCK_ENDING_DOUBLE.value) {
            // videoId comes from the intent, and a missing or non-numeric value gives 0.
            viewModel.endingRewardDouble(intent.getStringExtra("videoId")?.toLongOrNull() ?: 0L, it)
        }
    }

    private fun showTipDialog(title: String, content: String, button: String, onButton: () -> Unit) {
        val dialog = VideoTipDialog2(this)
        dialog.tipListener = object : VideoTipDialog2.TipListener {
            override fun close() = onButton()
            override fun showBanner(adsView: FrameLayout?) = AdShowManager.showBannerAd(this@VideoPlayDetailsActivity, adsView,
                object : BannerAdStateDelegate(App.adsViewModel, AdTrigger.PLAY_DETAILS_NATIVE.value) {}, App.isVip())
        }
        // Title, content and button texts are written after show(), replacing whatever the dialog
        // itself sets.
        dialog.show()
        dialog.findViewById<TextView>(R.id.title).text = title
        dialog.findViewById<TextView>(R.id.content).text = content
        dialog.findViewById<Button>(R.id.button).text = button
    }

    private fun showIntroduction(isTop: Boolean) {
        // isTop is true from the introduction button and false from the select-episode button.
        val dialog = IntroductionDialog(this, details, sourceNum, episode, isTop)
        dialog.tipListener = object : IntroductionDialog.TipListener {
            override fun sure() {}
            override fun close() {}
            override fun source(position: Int) = changeSource(position)
            override fun level(position: Int) = playEpisode(position)
        }
        // Kept so that setCollect can update the collect state while this dialog is showing.
        introductionDialog = dialog
        dialog.show()
    }

    /** 收藏 / 取消收藏（简介弹窗里的收藏按钮也调用这里） */
    fun clickCollect() {
        // Deletion is keyed only by sourceUrl. Adding sends the episode index and its number,
        // which is empty when out of range.
        if (collect) viewModel.deleteFavorites(sourceUrl)
        else viewModel.addCollect(sourceId, sourceUrl, videoTitle, image, episode.toString(), episodes().getOrNull(episode)?.number.orEmpty())
    }

    private fun setCollect(isCollect: Boolean) {
        collect = isCollect
        controller.collectImg.setImageResource(if (collect) R.drawable.ic_collect_true else R.drawable.ic_collect)
        // Only a dialog that is still showing is updated.
        introductionDialog?.takeIf { it.isShowing }?.changeCollect(collect)
        ToastUtil.showMessage(if (collect) "已收藏" else "已取消收藏")
    }

    private fun download() {
        // A download already in progress offers acceleration. Otherwise a reward ad comes before
        // buyVideos, and a true buyVideosResult starts the download.
        if (DownloadSimulateManager.isDownloading(this, sourceUrl)) {
            DownloadReminderDialog(this, onAccelerated = { DownloadSimulateManager.setHighSpeed(this, sourceUrl) }).show()
        } else {
            AdShowManager.showRewardAdForId(this, AdTrigger.VIDEO_DOWNLOAD_REWARDED.value) { viewModel.buyVideos(sourceUrl) }
        }
    }

    /** 弹幕：发出的弹幕记在下一秒，DanmuManage 每秒把当前秒的弹幕交给弹幕层 */
    private fun initDanmu() {
        danmuManage.setBean(danmuList)
        danmuManage.setDanmuListener(object : DanmuManage.DanmuListener {
            override fun danmuRun(bean: List<DanMuListData>, isDanmu: Boolean) {
                // Paused playback emits nothing, and entries for seconds that pass while paused
                // aren't shown later.
                if (!playManage.isPlaying()) return
                val second = currentSecond().toString()
                // Matches entries whose time string equals the current whole second; position 12.7
                // s matches "12".
                bean.filter { it.time == second }.flatMap { it.list }.forEach {
                    binding.svDanmaku.addDanmaku(it.content.orEmpty(), Color.parseColor(it.color ?: "#ffffff"), it.my)
                }
            }
        })
        // Each slider applies its value at once. Alpha starts at 100%, and speed is 0.5 + p/50, so
        // p 25 gives 1.0X.
        seek(binding.seekBarAlpha, 100) {
            binding.svDanmaku.alpha = it / 100f
            binding.tvAlphaResult.text = "$it%"
        }
        seek(binding.seekBarSpeed, 25) {
            binding.svDanmaku.setSpeedFactor(0.5f + it / 50f)
            binding.tvSpeedResult.text = "${0.5f + it / 50f}X"
        }
        seek(binding.seekBarLine, 100) {
            // The area fraction is floored at 10%, so progress 5 gives 0.1.
            binding.svDanmaku.setAreaFraction(it.coerceAtLeast(10) / 100f)
            binding.tvAreaResult.text = "$it%"
        }
        // The presets only move the bar, and its listener applies the change.
        binding.tvSimple.setOnClickListener { binding.seekBarLine.progress = 50 }
        binding.tvFull.setOnClickListener { binding.seekBarLine.progress = 100 }
    }

    private fun seek(bar: SeekBar, initial: Int, onChange: (Int) -> Unit) {
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = onChange(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // setProgress doesn't notify the listener when the value is unchanged, so onChange is also
        // called directly to apply the initial value in every case.
        bar.progress = initial
        onChange(initial)
    }

    /**
     * Whole seconds of playback, or 0 without a player.
     */
    private fun currentSecond() = ((playManage.getPlayer()?.currentPosition ?: 0) / 1000).toInt()

    private fun showEditDialog() {
        val dialog = EditViewDialog(this)
        dialog.tipListener = object : EditViewDialog.TipListener {
            override fun sure(editText: EditText?, color: String?) = sendDanmu(editText?.text.toString(), color ?: "#ffffff")
            override fun close() {}
        }
        dialog.show()
    }

    private fun sendDanmu(content: String, color: String) {
        // Blank text is rejected with a toast, and nothing is stored or sent.
        if (content.isBlank()) return ToastUtil.showMessage("弹幕内容不能为空")
        val second = currentSecond()
        // Queued locally one second ahead, so a comment sent at 12 s is shown at 13 s, while the
        // server is given the current second.
        danmuList.add(DanMuListData((second + 1).toString(), listOf(DanMuData(true, content, color))))
        viewModel.sendBulletComments(videoTitle, second.toString(), content, color)
    }

    private fun showTip(text: String) {
        binding.tipTxt.text = text
        binding.tipTxt.visibility = View.VISIBLE
    }

    private fun showPanel(panel: View) {
        panel.visibility = View.VISIBLE
        // The player controller is turned off while a panel is open and turned back on when the
        // panel closes.
        binding.videoView.useController = false
    }

    private fun hidePanel(panel: View) {
        panel.visibility = View.GONE
        binding.videoView.useController = true
    }

    private fun toggleFullScreen() {
        fullScreen = !fullScreen
        // Full screen forces landscape and fills the parent. Leaving restores portrait and a 220
        // dp player height.
        requestedOrientation = if (fullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.playR.layoutParams.height =
            if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else (220 * resources.displayMetrics.density).toInt()
        binding.playR.requestLayout()
        // The danmaku input, introduction, comments and speed button are hidden in full screen.
        listOf(binding.danmuEditLl, binding.jianjieLl, binding.pinglunLl, binding.rocketContainer).forEach { it.isVisible = !fullScreen }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first leaves full screen, and only a second press leaves the screen.
        if (fullScreen) toggleFullScreen() else super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        playManage.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The end of play is reported only when a valid episode is selected. The player and the
        // danmaku manager are released afterwards in every case.
        val item = episodes().getOrNull(episode)
        if (item != null) viewModel.endPlay(App.instance.recordsId, videoTitle, sourceId, sourceUrl, image, episode.toString(), item.number.orEmpty())
        playManage.destroy()
        danmuManage.destroy()
    }
}
