/*
 * Wraps the coin exchange, doubling, extra-task, profile, red-packet, sign-in and treasure-box
 * calls of WangZhuanApiService as suspend functions that return typed response objects. Most
 * methods first build a request object from their arguments. Each method runs the service call
 * inside requestIO and passes the result to handleResult. All but one then hand code(), message()
 * and body() to checkResponse, whose return value becomes the method's result. The only shared
 * state is the lazily created service instance; treasureBoxExit stops after handleResult, and
 * boxPageName adds a Gson parsing step.
 */
package com.quatetia.seeplusearn.data.repository

import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.data.api.CoinDoubleConfirmRequest
import com.quatetia.seeplusearn.data.api.CoinDoubleRewardRequest
import com.quatetia.seeplusearn.data.api.ExtraTaskClaimRequest
import com.quatetia.seeplusearn.data.api.RedPacketGrabRequest
import com.quatetia.seeplusearn.data.api.SignInClaimRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxClaimBigRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxClaimSmallRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxDoubleBigRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxDoubleSmallRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxExitRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxHeartbeatRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxResumeSmallRequest
import com.quatetia.seeplusearn.data.api.TreasureBoxStatusRequest
import com.quatetia.seeplusearn.data.api.WangZhuanApiService
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig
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
import com.google.gson.Gson

/**
 * 赚钱/任务中心相关仓库 [WangZhuanApiService]。
 *
 * @see BaseRepository
 * @see WangZhuanApiService
 */
class WangZhuanRepository : BaseRepository() {

    /**
     * The service is built by RetrofitConfig.createService on first access rather than at
     * construction; Kotlin's default lazy mode is synchronized, so coroutines racing on the first
     * request still get one instance per repository.
     */
    private val apiService: WangZhuanApiService by lazy {
        RetrofitConfig.createService(WangZhuanApiService::class.java)
    }

    /** 获取宝箱页面名称，接口返回的字符串按 JSON 解析 */
    suspend fun boxPageName(): BoxPageNameResponse {
        // The response is kept in a local so its code, message and body can be read separately
        // before the extra JSON parsing step.
        val response = handleResult(
            requestIO { apiService.boxPageName() }
        )
        // The value from checkResponse goes to a new Gson instance and is parsed into
        // BoxPageNameResponse; if it is not valid JSON, Gson throws JsonSyntaxException, which
        // propagates to the caller.
        return checkResponse(response.code(), response.message(), response.body())
            .let { Gson().fromJson(it, BoxPageNameResponse::class.java) }
    }

    /** 金币兑换，[adId] 可选 */
    suspend fun exchange(adId: String? = null): CoinExchangeResultVO {
        // adId defaults to null and is forwarded unchanged, so callers without an ad id use the
        // same endpoint.
        return handleResult(requestIO { apiService.exchange(adId) })
            .let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 金币双倍 —— 二次确认 */
    suspend fun exchangeDoubleConfirm(adUniqueId: String): CoinDoubleConfirmVO {
        // This takes the same kind of adUniqueId as exchangeDoubleReward, but each call is
        // independent. The class keeps no state linking the two, so any ordering between them is
        // up to the caller.
        return handleResult(requestIO { apiService.exchangeDoubleConfirm(CoinDoubleConfirmRequest(adUniqueId)) })
            .let { response ->
                checkResponse(response.code(), response.message(), response.body())
            }
    }

    /** 金币双倍 —— 发放 */
    suspend fun exchangeDoubleReward(adUniqueId: String): CoinDoubleRewardVO {
        // This follows the same pipeline as the confirm step, with CoinDoubleRewardRequest and a
        // CoinDoubleRewardVO result; nothing here checks that the confirm call was made first.
        return handleResult(requestIO { apiService.exchangeDoubleReward(CoinDoubleRewardRequest(adUniqueId)) })
            .let { response ->
                checkResponse(response.code(), response.message(), response.body())
            }
    }

    /** 额外任务领奖 */
    suspend fun extraTaskClaim(taskKey: String): ExtraTaskClaimResponse {
        // taskKey is the only field sent; the reward details come back in ExtraTaskClaimResponse
        // after checkResponse.
        return handleResult(requestIO { apiService.extraTaskClaim(ExtraTaskClaimRequest(taskKey)) })
            .let { response ->
                checkResponse(response.code(), response.message(), response.body())
            }
    }

    /** 获取网赚概况 */
    suspend fun profile(): WangZhuanProfileResponse {
        // Takes no arguments and caches nothing, so each call sends the same request and fetches
        // the profile again.
        return handleResult(requestIO { apiService.profile() })
            .let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 抢红包 */
    suspend fun redPacketGrab(request: RedPacketGrabRequest): RedPacketGrabResponse {
        // Receives a ready-made RedPacketGrabRequest instead of building one, so the caller is
        // responsible for filling its fields.
        return handleResult(requestIO { apiService.redPacketGrab(request) })
            .let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 签到领奖 */
    suspend fun signInClaim(request: SignInClaimRequest): SignInClaimResponse {
        // Like redPacketGrab, the request object is passed through exactly as given.
        return handleResult(requestIO { apiService.signInClaim(request) })
            .let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 领取大箱 */
    suspend fun treasureBoxClaimBig(boxInstanceId: String, adUniqueId: String): TreasureBoxClaimResponse {
        // The big box needs both the box instance id and an ad id, while treasureBoxClaimSmall
        // needs only the instance id; both return TreasureBoxClaimResponse, so callers can share
        // result handling.
        return handleResult(
            requestIO { apiService.treasureBoxClaimBig(TreasureBoxClaimBigRequest(boxInstanceId, adUniqueId)) }
        ).let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 领取小箱 */
    suspend fun treasureBoxClaimSmall(boxInstanceId: String): TreasureBoxClaimResponse {
        return handleResult(
            requestIO { apiService.treasureBoxClaimSmall(TreasureBoxClaimSmallRequest(boxInstanceId)) }
        ).let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 拉取宝箱配置 */
    suspend fun treasureBoxConfig(): TreasureBoxConfigResponse {
        // Configuration is not cached here, so every call is a new network request.
        return handleResult(requestIO { apiService.treasureBoxConfig() })
            .let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 大箱双倍 */
    suspend fun treasureBoxDoubleBig(boxInstanceId: String, adUniqueId: String): TreasureBoxClaimResponse {
        // The two double methods differ only in request type and endpoint. Both send boxInstanceId
        // and adUniqueId and return the same TreasureBoxClaimResponse as the claim calls.
        return handleResult(
            requestIO { apiService.treasureBoxDoubleBig(TreasureBoxDoubleBigRequest(boxInstanceId, adUniqueId)) }
        ).let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 小箱双倍 */
    suspend fun treasureBoxDoubleSmall(boxInstanceId: String, adUniqueId: String): TreasureBoxClaimResponse {
        return handleResult(
            requestIO { apiService.treasureBoxDoubleSmall(TreasureBoxDoubleSmallRequest(boxInstanceId, adUniqueId)) }
        ).let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 上报退出宝箱，返回内容不做检查 */
    suspend fun treasureBoxExit(dramaId: Long? = null, episodeId: Long? = null): Unit {
        // The handleResult value is discarded and checkResponse is never called, so no code or
        // body check happens here beyond what handleResult does itself.
        handleResult(requestIO { apiService.treasureBoxExit(TreasureBoxExitRequest(dramaId, episodeId)) })
    }

    /** 宝箱心跳 */
    suspend fun treasureBoxHeartbeat(
        isPlaying: Boolean,
        sessionId: String? = null,
        dramaId: Long? = null,
        episodeId: Long? = null
    ): TreasureBoxHeartbeatResponse {
        // isPlaying comes first in this signature but last in TreasureBoxHeartbeatRequest, after
        // sessionId, dramaId and episodeId; keep that mapping when changing either side.
        return handleResult(
            requestIO { apiService.treasureBoxHeartbeat(TreasureBoxHeartbeatRequest(sessionId, dramaId, episodeId, isPlaying)) }
        ).let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 恢复小箱 */
    suspend fun treasureBoxResumeSmall(dramaId: Long? = null, episodeId: Long? = null): TreasureBoxStatusResponse {
        // Resuming returns TreasureBoxStatusResponse, the same type as treasureBoxStatus, so
        // callers can handle the result like a status query.
        return handleResult(
            requestIO { apiService.treasureBoxResumeSmall(TreasureBoxResumeSmallRequest(dramaId, episodeId)) }
        ).let { checkResponse(it.code(), it.message(), it.body()) }
    }

    /** 查询宝箱状态 */
    suspend fun treasureBoxStatus(dramaId: Long? = null, episodeId: Long? = null): TreasureBoxStatusResponse {
        // Both ids default to null and are passed as-is in TreasureBoxStatusRequest, so a call
        // with no arguments sends a request with neither id set.
        return handleResult(requestIO { apiService.treasureBoxStatus(TreasureBoxStatusRequest(dramaId, episodeId)) })
            .let { checkResponse(it.code(), it.message(), it.body()) }
    }
}
