/*
 * Declares the Retrofit endpoints for the coin profile, the coin exchange and its two
 * double-reward follow-ups, the extra-task, red packet and sign-in claims, and the treasure box
 * lifecycle. Every method is a suspend call that returns the raw Retrofit Response wrapping
 * BaseResponse, so callers must check both the HTTP status and the payload. Request bodies are
 * serialized by the Gson converter that RetrofitConfig installs. RetrofitConfig.createService
 * produces the implementation, and it resolves each relative path against that config's base URL.
 */
package com.quatetia.seeplusearn.data.api

import com.quatetia.seeplusearn.data.model.remote.BaseResponse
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 网赚 API 服务（Retrofit）
 *
 * 说明：
 * - 客户端会在 Interceptor 注入公共请求头（如 token / appName / imei 等）。
 * - 接口返回统一为 BaseResponse 包裹。
 */
interface WangZhuanApiService {

    /** 获取宝箱页面名称。 */
    @POST("system/boxPageName")
    suspend fun boxPageName(): Response<BaseResponse<String>>

    /**
     * The call sends no parameters of its own. The server sees only the common headers added by
     * the interceptor, including satoken when a token is stored.
     */
    @GET("wangzhuan/profile")
    suspend fun profile(): Response<BaseResponse<WangZhuanProfileResponse>>

    @POST("wangzhuan/exchange")
    suspend fun exchange(
        @Header("adId") adId: String? = null
    ): Response<BaseResponse<CoinExchangeResultVO>>

    /**
     * None of these paths starts with "/", so Retrofit appends each one to the base URL's path. A
     * leading slash would drop the base path segment.
     */
    @POST("wangzhuan/exchangeReward")
    suspend fun exchangeDoubleReward(
        @Body request: CoinDoubleRewardRequest
    ): Response<BaseResponse<CoinDoubleRewardVO>>

    /**
     * This is a separate endpoint that sits one segment below exchangeDoubleReward's path. It
     * takes its own request type and returns a different result type.
     */
    @POST("wangzhuan/exchangeReward/double")
    suspend fun exchangeDoubleConfirm(
        @Body request: CoinDoubleConfirmRequest
    ): Response<BaseResponse<CoinDoubleConfirmVO>>

    /**
     * The body type is converted to JSON by the Gson converter factory. Renaming its fields
     * therefore changes the JSON keys the server receives.
     */
    @POST("wangzhuan/extraTask/claim")
    suspend fun extraTaskClaim(
        @Body request: ExtraTaskClaimRequest
    ): Response<BaseResponse<ExtraTaskClaimResponse>>

    /** 抢红包动作。 */
    @POST("wangzhuan/redPacket/grab")
    suspend fun redPacketGrab(
        @Body request: RedPacketGrabRequest
    ): Response<BaseResponse<RedPacketGrabResponse>>

    /**
     * The response is wrapped in BaseResponse like every other call here. A 2xx HTTP status alone
     * does not show that the claim succeeded.
     */
    @POST("wangzhuan/signIn/claim")
    suspend fun signInClaim(
        @Body request: SignInClaimRequest
    ): Response<BaseResponse<SignInClaimResponse>>

    /** 大小宝箱配置。 */
    @POST("treasureBox/config")
    suspend fun treasureBoxConfig(): Response<BaseResponse<TreasureBoxConfigResponse>>

    /** 宝箱状态。 */
    @POST("treasureBox/status")
    suspend fun treasureBoxStatus(@Body request: TreasureBoxStatusRequest): Response<BaseResponse<TreasureBoxStatusResponse>>

    /** 心跳。 */
    @POST("treasureBox/heartbeat")
    suspend fun treasureBoxHeartbeat(@Body request: TreasureBoxHeartbeatRequest): Response<BaseResponse<TreasureBoxHeartbeatResponse>>

    /** 小宝箱领取。 */
    @POST("treasureBox/claimSmall")
    suspend fun treasureBoxClaimSmall(@Body request: TreasureBoxClaimSmallRequest): Response<BaseResponse<TreasureBoxClaimResponse>>

    /** 宝箱退出。 */
    @POST("treasureBox/exit")
    suspend fun treasureBoxExit(@Body request: TreasureBoxExitRequest): Response<BaseResponse<TreasureBoxStatusResponse>>

    /** 小宝箱恢复。 */
    @POST("treasureBox/resumeSmall")
    suspend fun treasureBoxResumeSmall(@Body request: TreasureBoxResumeSmallRequest): Response<BaseResponse<TreasureBoxStatusResponse>>

    /** 小宝箱翻倍。 */
    @POST("treasureBox/doubleSmall")
    suspend fun treasureBoxDoubleSmall(@Body request: TreasureBoxDoubleSmallRequest): Response<BaseResponse<TreasureBoxClaimResponse>>

    /** 开启大宝箱。 */
    @POST("treasureBox/claimBig")
    suspend fun treasureBoxClaimBig(@Body request: TreasureBoxClaimBigRequest): Response<BaseResponse<TreasureBoxClaimResponse>>

    /** 大宝箱翻倍。 */
    @POST("treasureBox/doubleBig")
    suspend fun treasureBoxDoubleBig(@Body request: TreasureBoxDoubleBigRequest): Response<BaseResponse<TreasureBoxClaimResponse>>
}
