/*
 * Runs the video search flow. getHtml fetches a page, compresses it and hands the bytes, keyword
 * and source id to appSource, which sends them to the backend and publishes the result through
 * LiveData. If the backend answers 520 before any unlock, searchNeedUnlock asks the UI to play a
 * rewarded ad. onSearchUnlockAdArrived then replays the cached request with the ad's id.
 * searchInFlight blocks repeat searches. After a successful or 520 response it stays set until
 * clearSearchInFlight is called, and resetSearchState does not clear it.
 */
package com.quatetia.seeplusearn.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.common.utils.StringUtils
import com.quatetia.seeplusearn.data.model.remote.video.HtmlData
import com.quatetia.seeplusearn.data.model.remote.video.SourceListData
import com.quatetia.seeplusearn.data.repository.VideoRepository

class VideoSelectViewModel : BaseViewModel() {

    /**
     * Each instance creates its own repository, and every request below goes through it.
     */
    private val videoRepository = VideoRepository()
    val sourceSiteResult = MutableLiveData<List<SourceListData>>()
    val searchListResult = MutableLiveData<HtmlData>()
    val requestFanResult = MutableLiveData<List<SourceListData>>()

    /** 搜索返回 520 且尚未解锁，需看激励广告解锁 */
    val searchNeedUnlock = MutableLiveData<Boolean>()

    /** 看完广告后没有缓存的 html 可用于重试 */
    val searchUnlockNoResult = MutableLiveData<Boolean>()

    /** 双倍广告回调成功 */
    val searchDoubleSuccess = MutableLiveData<Boolean>()

    /** 最近一次搜索的参数，看完解锁广告后重试时复用 */
    private var pendingHtml: ByteArray? = null
    /**
     * getHtml and appSource both write these, so a retry after the ad reuses the latest search
     * even if the page fetch failed.
     */
    private var pendingKeyword = ""
    private var pendingSourceId = ""
    /** 看完搜索解锁广告后保存，重试搜索时复用 */
    private var pendingAdUniqueId = ""

    /** 是否已看广告解锁搜索；是否待展示「看双倍广告领积分」 */
    private var hasUnlockedSearch = false
    /**
     * onSearchUnlockAdArrived sets this, and consumeShowCoinDouble reads and clears it.
     */
    private var pendingShowCoinDouble = false
    val sourceUnlockResult = MutableLiveData<Boolean>()

    fun sourceSiteList(homeId: String, searchKeyword: String) {
        launchRequest(
            requestBlock = {
                val sourceSiteListResult = videoRepository.sourceSiteList(homeId, searchKeyword)
                sourceSiteResult.value = sourceSiteListResult
            },
            onError = { msg ->
                errorState.value = msg
            },
        )
    }

    val searchFailAfterUnlock = MutableLiveData<String?>()
    /**
     * This is a one-shot flag for consumeSearchDeductCoinsToast, and only resetSearchState re-arms
     * it.
     */
    private var searchDeductCoinsToasted = false

    /** true=正在拉取/发送搜索，防止按钮连点 */
    private var searchInFlight = false

    // 按 url 取 HTML，压缩后调 appSource。
    // adUniqueId 仅当「看完激励广告解锁、重试搜索」时才带。
    fun getHtml(url: String, keyword: String, sourceId: String) {
        // A second tap while a search is pending returns here and does nothing.
        if (searchInFlight) return
        searchInFlight = true
        if (url.isBlank()) {
            // The flag is cleared before returning so the user can retry with another source.
            searchInFlight = false
            errorState.value = "该影视源暂不支持搜索，换一个源试试"
            return
        }
        // These are stored before the fetch so an unlock retry has them even if the fetch or
        // compression fails.
        pendingKeyword = keyword
        pendingSourceId = sourceId
        launchRequest(
            requestBlock = {
                val searchHtml = videoRepository.fetchHtml(url)

                if (searchHtml != null && searchHtml.isNotEmpty()) {
                    val searchCompressHtml = StringUtils.compressHtml(searchHtml)
                    if (searchCompressHtml != null) {
                        // The ad id is sent only after onSearchUnlockAdArrived has set
                        // hasUnlockedSearch. Before that it is null.
                        appSource(searchCompressHtml, keyword, sourceId, if (hasUnlockedSearch) pendingAdUniqueId else null)
                    } else {
                        searchInFlight = false
                        // This clears any earlier API error before reporting the compression
                        // failure.
                        apiException.value = null
                        errorState.value = "搜索失败，请检查网络或换个影视源"
                    }
                } else {
                    // When the fetch returns null or empty HTML, or throws, the search still goes
                    // out. It sends an empty ByteArray and no ad id.
                    appSource(ByteArray(0), keyword, sourceId, null)
                }
            },
            onError = { _ ->
                appSource(ByteArray(0), keyword, sourceId, null)
            },
        )
    }

    fun appSource(
        html: ByteArray?,
        searchKeyword: String,
        sourceId: String,
        adUniqueId: String? = null,
    ) {
        // The raw bytes are cached, even when empty, so onSearchUnlockAdArrived can resend them.
        pendingHtml = html
        pendingKeyword = searchKeyword
        pendingSourceId = sourceId
        launchRequest(
            requestBlock = {
                val htmlData = videoRepository.appSource(html ?: ByteArray(0), searchKeyword, sourceId, adUniqueId)
                searchListResult.value = htmlData
            },
            onError = { msg ->
                if (hasUnlockedSearch) {
                    apiException.value = null
                    errorState.value = msg
                    searchInFlight = false
                } else {
                    val ex = apiException.value
                    // Only a 520 code before unlock triggers the ad prompt. searchInFlight stays
                    // set until the UI calls clearSearchInFlight.
                    if (ex != null && ex.code == 520) {
                        searchNeedUnlock.value = true
                    } else {
                        searchInFlight = false
                        errorState.value = msg
                    }
                }
            },
        )
    }

    fun clearSearchInFlight() {
        searchInFlight = false
    }

    /**
     * Returns true on the first call only, then false until resetSearchState runs.
     */
    fun consumeSearchDeductCoinsToast(): Boolean {
        if (searchDeductCoinsToasted) return false
        searchDeductCoinsToasted = true
        return true
    }

    /** 消费「弹播放源解锁窗时顺带展示双倍广告按钮」标记 */
    fun consumeShowCoinDouble(): Boolean {
        // Reading and clearing in one step makes the double-reward button appear once per unlock.
        val showCoinDouble = pendingShowCoinDouble
        pendingShowCoinDouble = false
        return showCoinDouble
    }

    fun requestFan(moviesTitle: String) {
        launchRequest(
            requestBlock = {
                val fanResult = videoRepository.requestFan(moviesTitle)
                requestFanResult.value = fanResult
            },
            onError = { msg ->
                errorState.value = msg
            },
        )
    }

    // ── 激励广告解锁搜索 ─────────────────────────────────────────────────────────

    /** 看完激励广告后调用：用缓存的 html 重新调 appSource，带上 adUniqueId */
    fun onSearchUnlockAdArrived(adUniqueId: String) {
        // These flags are set before the null check. So even without cached HTML, a later getHtml
        // call sends this ad id.
        hasUnlockedSearch = true
        pendingAdUniqueId = adUniqueId
        pendingShowCoinDouble = true  // 解锁成功后再弹播放源时展示双倍广告按钮
        // pendingHtml is null when appSource has not run since construction or the last reset.
        if (pendingHtml == null) {
            searchUnlockNoResult.value = true
            return
        }
        launchRequest(
            requestBlock = {
                appSource(pendingHtml, pendingKeyword, pendingSourceId, adUniqueId)
            },
            onError = { msg ->
                pendingShowCoinDouble = false
                errorState.value = msg
            },
        )
    }

    /** 重置解锁状态 */
    fun resetSearchState() {
        // searchInFlight is left untouched here.
        hasUnlockedSearch = false
        pendingShowCoinDouble = false
        pendingHtml = null
        pendingKeyword = ""
        pendingSourceId = ""
        pendingAdUniqueId = ""
        searchFailAfterUnlock.value = null
        searchDeductCoinsToasted = false
    }

    // ── 双倍广告触发 ──────────────────────────────────────────────────────────────

    /** 通知后端发放双倍奖励，成功后回调结果。 */
    fun onSearchDoubleAdArrived(adUniqueId: String) {
        launchRequest(
            requestBlock = {
                videoRepository.searchRewardDouble(adUniqueId)
                searchDoubleSuccess.postValue(true)
            },
            onError = { msg -> errorState.value = msg },
        )
    }

    // ── 播放源解锁 ───────────────────────────────────────────────────────────────

    fun unlockSource(sourceId: String, unlockType: String) {
        launchRequest(
            requestBlock = {
                val success = videoRepository.unlockSource(sourceId, unlockType)
                sourceUnlockResult.value = success
            },
            onError = { msg -> errorState.value = msg },
        )
    }
}
