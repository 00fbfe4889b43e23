/*
 * Plays one episode passed in as a JSON extra, fills the header from it and records the visit in
 * watch history. A PlayManage created with the activity does the playing. initData gives it the
 * controller's play button, progress bar and tip text, attaches its player to the video view and
 * registers a listener, all before starting the episode URL. The custom controller and the speed
 * panel take turns on screen. The player is paused in onPause and released in onDestroy.
 */
package com.quatetia.seeplusearn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.data.api.AddHistoryRequest
import com.quatetia.seeplusearn.data.model.remote.drama.DramaWithEpisodeVO
import com.quatetia.seeplusearn.databinding.ActivityDramaPlayBinding
import com.quatetia.seeplusearn.databinding.ViewDramaPlayControllerBinding
import com.quatetia.seeplusearn.manage.PlayManage
import com.quatetia.seeplusearn.viewmodel.DramaViewModel

/**
 * 短剧播放页：播放所选短剧的剧集，可暂停、倍速，打开时记入观看历史。
 */
class DramaPlayActivity : BaseActivity<ActivityDramaPlayBinding, DramaViewModel>() {

    companion object {
        private const val EXTRA_DRAMA = "drama"

        fun start(context: Context, drama: DramaWithEpisodeVO) {
            // Gson writes the whole object into a string extra that initData parses back.
            context.startActivity(
                Intent(context, DramaPlayActivity::class.java).putExtra(EXTRA_DRAMA, Gson().toJson(drama))
            )
        }
    }

    private val playManage = PlayManage()

    override fun getViewModelClass(): Class<DramaViewModel> {
        return DramaViewModel::class.java
    }

    override fun getViewBinding(): ActivityDramaPlayBinding {
        return ActivityDramaPlayBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val drama = Gson().fromJson(intent.getStringExtra(EXTRA_DRAMA), DramaWithEpisodeVO::class.java)
        binding.titleTv.text = drama.dramaTitle
        binding.nameTv.text = drama.episodeTitle
        binding.typeTv.text = drama.tags
        Glide.with(this).load(drama.coverImage).into(binding.iconImg)

        // The controller lives inside the video view's own layout, so it is found under videoView
        // and bound there rather than through the activity binding.
        val controller = ViewDramaPlayControllerBinding.bind(binding.videoView.findViewById(R.id.controller))
        controller.mTitle.text = drama.dramaTitle
        controller.back.setOnClickListener { finish() }
        controller.mainPlay.setOnClickListener { if (playManage.isPlaying()) playManage.pause() else playManage.play() }
        controller.speed.setOnClickListener {
            // Disabling useController hides the player controls while the speed panel is open;
            // closing the panel enables them again.
            binding.videoView.useController = false
            binding.speedLl.visibility = View.VISIBLE
        }
        binding.speedClose.setOnClickListener {
            binding.speedLl.visibility = View.GONE
            binding.videoView.useController = true
        }
        val speeds = with(binding) { listOf(speed1, speed2, speed3, speed4, speed5, speed6) }
        // zip pairs buttons and rates by position, e.g. speed4 with 1.25f and speed6 with 2.0f; a
        // button without a matching rate would get no handler.
        speeds.zip(listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)).forEach { (view, speed) ->
            view.setOnClickListener { playManage.speedPlay(speed, binding.speedLl, binding.videoView) }
        }

        binding.videoView.player = playManage.getPlayer()
        playManage.setMainPlay(controller.mainPlay)
        playManage.setProgressBar(binding.progressBar)
        playManage.setTipTxt(binding.tipTxt)
        playManage.playListener = object : PlayManage.PlayListener {
            override fun stateReady(url: String?) {}
            override fun stateEnd() {}
            override fun danmu() {}
            override fun onIsPlayingChanged(isPlaying: Boolean) {}
            override fun onIsLoadingChanged(isLoading: Boolean) {}
            override fun playError() {
                binding.progressBar.visibility = View.GONE
                binding.tipTxt.text = "播放超时，请稍后重试"
                binding.tipTxt.visibility = View.VISIBLE
            }
        }
        // Shown before initPlay so loading is visible; playError hides it and shows the timeout
        // tip instead.
        binding.progressBar.visibility = View.VISIBLE
        playManage.initPlay(drama.episodeVideoUrl)

        // The episode index serves as both the watched and the unlocked index; the size and
        // dimension fields are sent as zero, and author and script name as empty.
        viewModel.addHistory(
            AddHistoryRequest(
                groupId = drama.categoryId,
                dramaId = drama.dramaId,
                title = drama.dramaTitle,
                index = drama.episodeIndex,
                status = 0,
                total = drama.totalEpisodes,
                coverImage = drama.coverImage,
                videoWidth = 0,
                videoHeight = 0,
                videoDuration = drama.episodeDuration,
                videoSize = 0,
                scriptAuthor = "",
                scriptName = "",
                type = drama.tags,
                desc = drama.description,
                unlockIndex = drama.episodeIndex
            )
        )
    }

    override fun onPause() {
        super.onPause()
        playManage.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playManage.destroy()
    }
}
