/*
 * Wraps VideoRepository calls for the video play screen. Each public method starts one request and
 * publishes its outcome on its own MutableLiveData, so the screen must observe the field that
 * matches the call it made. Any failure is written to the inherited errorState, so one observer
 * there covers errors from every request. Most methods run through launchRequest; endPlay uses
 * launchRequestGlobal instead. Methods do not depend on each other, so they can be called in any
 * order.
 */
package com.quatetia.seeplusearn.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.video.OneAdData
import com.quatetia.seeplusearn.data.model.remote.video.RecommentListData
import com.quatetia.seeplusearn.data.model.remote.video.UserPlayPermissionData
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsData
import com.quatetia.seeplusearn.data.model.remote.video.VideoUnlockResultVO
import com.quatetia.seeplusearn.data.repository.VideoRepository

class VideoPlayDetailsViewModel : BaseViewModel() {
    private val TAG = "VideoPlayDetailsViewModel"
    private val videoRepository = VideoRepository()

    val randomRecommendationResult = MutableLiveData<List<RecommentListData>>()

    val sendBulletCommentsResult = MutableLiveData<Boolean>()

    val buyVideosResult = MutableLiveData<Boolean>()

    val determineWhetherTheVideoCanBePlayedResult = MutableLiveData<UserPlayPermissionData>()

    val oneAdResult = MutableLiveData<OneAdData>()

    val addCollectResult = MutableLiveData<Boolean>()

    /**
     * Nullable because openPlay's repository result is assigned unchanged, without a null check.
     */
    val openPlayResult = MutableLiveData<String?>()

    val endPlayResult = MutableLiveData<Boolean>()

    val htmlResult = MutableLiveData<String?>()

    /**
     * Declared nullable, but searchEpisodes posts only a non-null result here and sends a null one
     * to errorState.
     */
    val searchEpisodesResult = MutableLiveData<VideoDetailsData?>()

    val searchPlayResult = MutableLiveData<String>()

    val deleteFavoritesResult = MutableLiveData<Boolean?>()

    /**
     * unlockResult and unlockNeedAdResult carry the same repository unlock result; they are split
     * so the ad check and the real unlock reach different observers.
     */
    val unlockResult = MutableLiveData<VideoUnlockResultVO?>()

    val endingRewardDoubleResult = MutableLiveData<VideoUnlockResultVO?>()

    val unlockNeedAdResult = MutableLiveData<VideoUnlockResultVO?>()

    /**
     * 打开播放
     */
    fun openPlay() {
        launchRequest({
            val openPlay = videoRepository.openPlay()
            // setValue is used here, and LiveData.setValue throws when it is not on the main
            // thread, so this relies on launchRequest running its block there.
            openPlayResult.value = openPlay
        }, {
            errorState.value = it
        })
    }

    /**
     * 随机推荐
     */
    fun randomRecommendation() {
        launchRequest({
            val randomRecommendation = videoRepository.randomRecommendation()
            randomRecommendationResult.value = randomRecommendation
        }, {
            errorState.value = it
        })
    }

    /**
     *  查询用户是否可以播放视频
     */
    fun determineWhetherTheVideoCanBePlayed() {
        launchRequest({
            val determineWhetherTheVideoCanBePlayed =
                videoRepository.determineWhetherTheVideoCanBePlayed()
            determineWhetherTheVideoCanBePlayedResult.value =
                determineWhetherTheVideoCanBePlayed
        }, {
            errorState.value = it
        })
    }
    /**
     * Requests a single ad and posts it to oneAdResult.
     */
    fun oneAd() {
        launchRequest({
            val oneAd = videoRepository.oneAd()
            oneAdResult.value = oneAd
        }, {
            errorState.value = it
        })
    }

    /**
    * 发送弹幕
     */
    fun sendBulletComments(
        searchKeyword: String,
        time: String,
        content: String,
        color: String,
    ) {
        launchRequest({
            val result = videoRepository.sendBulletComments(
               searchKeyword,
                time,
                content,
                color,
            )
            sendBulletCommentsResult.value = result
        }, {
            errorState.value = it
        })
    }
    /**
     * 收藏
     */
    fun addCollect(
        sourceId: String,
        sourceUrl: String,
        sourceTitle: String,
        sourceImg: String,
        sourceIndex: String,
        sourceEisodese: String,
    ) {
        launchRequest({
            val result = videoRepository.addCollect(
                sourceId,
                sourceUrl,
                sourceTitle,
                sourceImg,
                sourceIndex,
                sourceEisodese
            )
            addCollectResult.value = result
        }, {
            errorState.value = it
        })
    }

    /**
     * 购买视频
     */
    fun buyVideos(
        url:String
    ) {
        launchRequest({
            val result = videoRepository.buyVideos(
                url
            )
            buyVideosResult.value = result
        }, {
            errorState.value = it
        })
    }

    /**
     * 结束播放
     */
    fun endPlay(
        recordsId: String,
        sourceTitle: String,
        sourceId: String,
        sourceUrl: String,
        sourceImg: String,
        sourceIndex: String,
        sourceEisodese: String,
    ) {
        // Uses launchRequestGlobal rather than launchRequest, so the end-of-play record is sent
        // through a different launcher from every other call in this class.
        launchRequestGlobal({
            val endPlay = videoRepository.endPlay(
                recordsId,
                sourceTitle,
                sourceId,
                sourceUrl,
                sourceImg,
                sourceIndex,
                sourceEisodese
            )
            // postValue is safe from any thread, so endPlayResult and errorState are updated the
            // same way whichever thread launchRequestGlobal uses.
            endPlayResult.postValue(endPlay)
        }, {
            errorState.postValue(it)
        })
    }

    fun getHtml(
        url: String,
    ) {
        launchRequest({
            val html = videoRepository.fetchHtml(url)
            // A null or empty page counts as a failure: observers of htmlResult never receive an
            // empty string, and errorState gets the fixed message instead.
            if (!html.isNullOrEmpty()) {
                htmlResult.postValue(html)
            } else {
                // This is the same literal message that searchEpisodes sends when its repository
                // call returns null.
                errorState.postValue("请求失败：HTML内容为空")
            }
        }, {
            errorState.value = it
        })
    }

    /** 提交观看进度，返回解锁结果 */
    fun unlock(
        currentPosition: Int,
        totalDuration: Int,
        adUniqueId: String? = null
    ) {
        launchRequest({
            // adUniqueId defaults to null, so a call with only the two position values behaves
            // like checkUnlockNeedAd but reports on unlockResult.
            val result = videoRepository.unlock(currentPosition, totalDuration, adUniqueId)
            unlockResult.postValue(result)
        }, {
            errorState.value = it
        })
    }

    /** 不带广告标识查询解锁结果，用于判断是否需要观看广告 */
    fun checkUnlockNeedAd(currentPosition: Int, totalDuration: Int) {
        launchRequest({
            // Sends the same position and duration with the ad id forced to null; the observer of
            // unlockNeedAdResult decides from that answer whether an ad must be shown.
            val result = videoRepository.unlock(currentPosition, totalDuration, null)
            unlockNeedAdResult.postValue(result)
        }, {
            errorState.value = it
        })
    }

    /** 结尾奖励“观看广告双倍领取” */
    fun endingRewardDouble(
        videoId: Long,
        adUniqueId: String
    ) {
        launchRequest({
            // Both arguments are required, unlike unlock, whose ad id is optional.
            val result = videoRepository.endingRewardDouble(videoId, adUniqueId)
            endingRewardDoubleResult.postValue(result)
        }, {
            errorState.value = it
        })
    }

    fun searchEpisodes(
        html: ByteArray,
        sourceId: String,
        sourceUrl: String,
        sourceTitle: String,
    ) {
        launchRequest({
            // A null result is treated as an empty page and reported on errorState instead of
            // searchEpisodesResult.
            val details = videoRepository.searchEpisodes(html,sourceId,sourceUrl,sourceTitle)
            if (details != null) {
                searchEpisodesResult.postValue(details)
            } else {
                errorState.postValue("请求失败：HTML内容为空")
            }
        }, {
            errorState.value = it
        })
    }

    fun searchPlay(
        html: ByteArray,
        sourceId: String,
        url: String,
    ) {
        launchRequest({
            val streamUrl = videoRepository.searchPlay(html,sourceId,url)
            // The stream URL is posted without any empty check, unlike getHtml and searchEpisodes,
            // so observers must handle a blank value themselves.
            searchPlayResult.postValue(streamUrl)

        }, {
            errorState.value = it
        })
    }

    fun deleteFavorites( sourceUrl: String
    ) {
        launchRequest({
            val result = videoRepository.deleteFavorites(
                sourceUrl
            )
            // The nullable Boolean is stored as received, so observers can tell a null reply apart
            // from false.
            deleteFavoritesResult.value = result
        }, {
            errorState.value = it
        })
    }

}
