/*
 * Connects the reward screens to WangZhuanRepository. Each public method wraps one repository call
 * in a launcher from BaseViewModel: launchRequest for most calls, and launchRequestGlobalSilent
 * for the box exit. The call's response is written into a MutableLiveData field that screens
 * observe, so results travel from the caller's arguments through the repository into the matching
 * field and are never returned directly. Results are assigned with the value setter, and
 * LiveData's setValue is only allowed on the main thread, so every request block must resume
 * there. Several fields are fed by two methods, so an observer cannot tell which entry point
 * produced a given result.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.api.ExtraTaskClaimRequest
import com.quatetia.seeplusearn.data.api.RedPacketGrabRequest
import com.quatetia.seeplusearn.data.api.SignInClaimRequest
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.BoxPageNameResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.CoinDoubleConfirmVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.CoinDoubleRewardVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.CoinExchangeResultVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.ExtraTaskClaimResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.RedPacketGrabResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.SignInClaimResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.TreasureBoxClaimResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.TreasureBoxConfigResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.TreasureBoxHeartbeatResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.TreasureBoxStatusResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.WangZhuanProfileResponse
import com.quatetia.seeplusearn.data.repository.WangZhuanRepository

/**
 * 赏金模块ViewModel
 */
class WangZhuanViewModel : BaseViewModel() {

    /**
     * Built on the first request instead of at construction, then reused by every method here.
     */
    private val repository by lazy { WangZhuanRepository() }

    /**
     * Each field keeps only the latest response of its call. A later call overwrites an earlier
     * one, and an observer that attaches afterwards sees only that latest value.
     */
    val signInClaimResult = MutableLiveData<SignInClaimResponse?>()
    val redPacketGrabResult = MutableLiveData<RedPacketGrabResponse?>()
    /**
     * The only result field typed non-null, so the value assigned in loadProfile must be non-null.
     */
    val profileResult = MutableLiveData<WangZhuanProfileResponse>()
    val exchangeResult = MutableLiveData<CoinExchangeResultVO?>()
    val exchangeDoubleRewardResult = MutableLiveData<CoinDoubleRewardVO?>()
    val exchangeDoubleConfirmResult = MutableLiveData<CoinDoubleConfirmVO?>()
    val treasureBoxConfigResult = MutableLiveData<TreasureBoxConfigResponse?>()
    val treasureBoxStatusResult = MutableLiveData<TreasureBoxStatusResponse?>()
    /**
     * Kept apart from treasureBoxStatusResult even though both carry TreasureBoxStatusResponse, so
     * a small-box resume is not mistaken by observers for a fresh status load.
     */
    val treasureBoxResumeSmallResult = MutableLiveData<TreasureBoxStatusResponse?>()
    val treasureBoxHeartbeatResult = MutableLiveData<TreasureBoxHeartbeatResponse?>()
    val treasureBoxClaimSmallResult = MutableLiveData<TreasureBoxClaimResponse?>()
    val treasureBoxClaimBigResult = MutableLiveData<TreasureBoxClaimResponse?>()
    val treasureBoxDoubleSmallResult = MutableLiveData<TreasureBoxClaimResponse?>()
    val treasureBoxDoubleBigResult = MutableLiveData<TreasureBoxClaimResponse?>()
    val extraTaskClaimResult = MutableLiveData<ExtraTaskClaimResponse?>()
    val boxPageNameResult = MutableLiveData<BoxPageNameResponse?>()

    fun signInClaim(request: SignInClaimRequest) {
        launchRequest({
            signInClaimResult.value = repository.signInClaim(request)
        })
    }

    /**
     * Builds the SignInClaimRequest from the ad id list here and publishes to signInClaimResult,
     * the same field signInClaim uses.
     */
    fun signInClaimWithAdSync(
        adUniqueIds: List<String>
    ) {
        launchRequest(
            requestBlock = {
                signInClaimResult.value = repository.signInClaim(SignInClaimRequest(adUniqueIds))
            }
        )
    }

    fun redPacketGrab(request: RedPacketGrabRequest) {
        launchRequest({
            redPacketGrabResult.value = repository.redPacketGrab(request)
        })
    }

    /**
     * Wraps the single ad id in a RedPacketGrabRequest and publishes to redPacketGrabResult, the
     * same field redPacketGrab uses.
     */
    fun grabRedPacketWithAdSync(
        adUniqueId: String
    ) {
        launchRequest(
            requestBlock = {
                redPacketGrabResult.value = repository.redPacketGrab(RedPacketGrabRequest(adUniqueId))
            }
        )
    }

    fun loadProfile() {
        launchRequest({
            profileResult.value = repository.profile()
        })
    }

    /**
     * The adId default of null is forwarded to the repository unchanged. onError goes to
     * launchRequest's onError parameter, which only this method, claimExtraTask and
     * loadBoxPageName supply.
     */
    fun exchange(
        adId: String? = null,
        onError: ((String) -> Unit)? = null
    ) {
        launchRequest(
            requestBlock = {
            exchangeResult.value = repository.exchange(adId)
            },
            onError = onError
        )
    }

    fun exchangeDoubleReward(adUniqueId: String) {
        launchRequest({
            exchangeDoubleRewardResult.value = repository.exchangeDoubleReward(adUniqueId)
        })
    }

    /**
     * Sends the same repository call and fills the same field as exchangeDoubleReward.
     */
    fun exchangeDoubleRewardWithAdSync(adUniqueId: String) {
        launchRequest(
            requestBlock = {
                exchangeDoubleRewardResult.value = repository.exchangeDoubleReward(adUniqueId)
            }
        )
    }

    fun exchangeDoubleConfirm(adUniqueId: String) {
        launchRequest({
            exchangeDoubleConfirmResult.value = repository.exchangeDoubleConfirm(adUniqueId)
        })
    }

    /**
     * Sends the same repository call and fills the same field as exchangeDoubleConfirm.
     */
    fun exchangeDoubleConfirmWithAdSync(adUniqueId: String) {
        launchRequest(
            requestBlock = {
                exchangeDoubleConfirmResult.value = repository.exchangeDoubleConfirm(adUniqueId)
            }
        )
    }

    fun loadTreasureBoxConfig() {
        launchRequest({
            treasureBoxConfigResult.value = repository.treasureBoxConfig()
        })
    }

    /**
     * Both ids default to null and are passed straight to the repository. The same pattern holds
     * for exitTreasureBox, resumeSmallTreasureBox and the heartbeat.
     */
    fun loadTreasureBoxStatus(dramaId: Long? = null, episodeId: Long? = null) {
        launchRequest({
            treasureBoxStatusResult.value = repository.treasureBoxStatus(dramaId, episodeId)
        })
    }

    /**
     * Uses the silent global launcher and discards the repository's reply, so no LiveData changes
     * and callers have nothing to observe for an exit.
     */
    fun exitTreasureBox(dramaId: Long? = null, episodeId: Long? = null) {
        launchRequestGlobalSilent(
            requestBlock = { repository.treasureBoxExit(dramaId, episodeId) }
        )
    }

    fun resumeSmallTreasureBox(dramaId: Long? = null, episodeId: Long? = null) {
        launchRequest({
            treasureBoxResumeSmallResult.value = repository.treasureBoxResumeSmall(dramaId, episodeId)
        })
    }

    /**
     * Arguments are passed by name, so the three optional parameters cannot be shifted into the
     * wrong slot. Every reply replaces treasureBoxHeartbeatResult. How often this runs is up to
     * the caller, since nothing here schedules it.
     */
    fun sendTreasureBoxHeartbeat(
        isPlaying: Boolean,
        sessionId: String? = null,
        dramaId: Long? = null,
        episodeId: Long? = null
    ) {
        launchRequest(
            requestBlock = {
            treasureBoxHeartbeatResult.value = repository.treasureBoxHeartbeat(
                isPlaying = isPlaying,
                sessionId = sessionId,
                dramaId = dramaId,
                episodeId = episodeId
            )
            }
        )
    }

    /**
     * A small-box claim needs only the box instance id. The big claim and both double calls also
     * take an adUniqueId.
     */
    fun claimSmallTreasureBox(boxInstanceId: String) {
        launchRequest({
            treasureBoxClaimSmallResult.value = repository.treasureBoxClaimSmall(boxInstanceId)
        })
    }

    fun claimBigTreasureBox(boxInstanceId: String, adUniqueId: String) {
        launchRequest({
            treasureBoxClaimBigResult.value = repository.treasureBoxClaimBig(boxInstanceId, adUniqueId)
        })
    }

    /**
     * Sends the same repository call and fills the same field as claimBigTreasureBox.
     */
    fun claimBigTreasureBoxWithAdSync(boxInstanceId: String, adUniqueId: String) {
        launchRequest(
            requestBlock = {
                treasureBoxClaimBigResult.value = repository.treasureBoxClaimBig(boxInstanceId, adUniqueId)
            }
        )
    }

    fun doubleSmallTreasureBox(boxInstanceId: String, adUniqueId: String) {
        launchRequest({
            treasureBoxDoubleSmallResult.value = repository.treasureBoxDoubleSmall(boxInstanceId, adUniqueId)
        })
    }

    /**
     * Sends the same repository call and fills the same field as doubleSmallTreasureBox.
     */
    fun doubleSmallTreasureBoxWithAdSync(boxInstanceId: String, adUniqueId: String) {
        launchRequest(
            requestBlock = {
                treasureBoxDoubleSmallResult.value = repository.treasureBoxDoubleSmall(boxInstanceId, adUniqueId)
            }
        )
    }

    fun doubleBigTreasureBox(boxInstanceId: String, adUniqueId: String) {
        launchRequest({
            treasureBoxDoubleBigResult.value = repository.treasureBoxDoubleBig(boxInstanceId, adUniqueId)
        })
    }

    /**
     * Sends the same repository call and fills the same field as doubleBigTreasureBox.
     */
    fun doubleBigTreasureBoxWithAdSync(boxInstanceId: String, adUniqueId: String) {
        launchRequest(
            requestBlock = {
                treasureBoxDoubleBigResult.value = repository.treasureBoxDoubleBig(boxInstanceId, adUniqueId)
            }
        )
    }

    /**
     * Only taskKey is read from the request, so no other part of ExtraTaskClaimRequest reaches the
     * repository.
     */
    fun claimExtraTask(
        request: ExtraTaskClaimRequest,
        onError: ((String) -> Unit)? = null
    ) {
        launchRequest(
            requestBlock = {
            extraTaskClaimResult.value = repository.extraTaskClaim(request.taskKey)
            },
            onError = onError
        )
    }

    /**
     * Passes the request block by position and onError by name, so a caller's error handler
     * reaches launchRequest the same way as in exchange.
     */
    fun loadBoxPageName(onError: ((String) -> Unit)? = null) {
        launchRequest({
            boxPageNameResult.value = repository.boxPageName()
        }, onError = onError)
    }
}
