/*
 * Retrofit interface declaring suspend HTTP calls for category drama lists, private poster
 * categories, a home feed, private-drama unlocking and watch history. Each call returns a Response
 * wrapping a BaseResponse, so callers check both the HTTP status and the wrapper's own result
 * before using the data. listByCategory takes a raw OkHttp RequestBody, so its caller builds the
 * encoded body itself. All other POST calls pass typed request objects, which Retrofit's
 * configured converter serializes.
 */
package com.quatetia.seeplusearn.data.api

import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import com.quatetia.seeplusearn.data.model.remote.drama.DramaWithEpisodeVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockClickVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockConfirmPayVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockCreateOrderVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivatePosterCategory
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateUnlockByAdRequest
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateUnlockByAdResponse
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateUnlockClickRequest
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateUnlockConfirmPayRequest
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateUnlockCreateOrderRequest
import com.quatetia.seeplusearn.data.model.remote.drama.TaoHaoPianHomeResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 短剧 API Service
 */
interface DramaApiService {

    /**
     * 按分类获取短剧列表
     */
    @POST("drama/listByCategory")
    suspend fun listByCategory(
        @Body requestBody: RequestBody
    ): Response<BaseResponse<List<DramaWithEpisodeVO>>>

    /**
     * GET with no parameters that returns the list of private poster categories inside the
     * BaseResponse wrapper.
     */
    @GET("drama/privatePosterCategories")
    suspend fun privatePosterCategories(): Response<BaseResponse<List<PrivatePosterCategory>>>

    /**
     * GET with no parameters whose payload is a single home response object, not a list.
     */
    @GET("drama/taohaopian")
    suspend fun taohaopianHome(): Response<BaseResponse<TaoHaoPianHomeResponse>>

    /**
     * Posts the click request for a private unlock and returns the click result object.
     */
    @POST("drama/privateUnlock/click")
    suspend fun clickPrivateUnlock(
        @Body request: PrivateUnlockClickRequest,
    ): Response<BaseResponse<PrivateDramaUnlockClickVO>>

    /**
     * Posts an unlock-by-ad request and returns its response type for an ad-based unlock.
     */
    @POST("drama/privateUnlock/unlockByAd")
    suspend fun unlockByAd(
        @Body request: PrivateUnlockByAdRequest,
    ): Response<BaseResponse<PrivateUnlockByAdResponse>>

    /**
     * Posts an order-creation request for a private drama unlock and returns the created-order
     * object.
     */
    @POST("drama/privateUnlock/createOrder")
    suspend fun createPrivateDramaOrder(
        @Body request: PrivateUnlockCreateOrderRequest,
    ): Response<BaseResponse<PrivateDramaUnlockCreateOrderVO>>

    /**
     * Posts a pay-confirmation request for a private drama unlock and returns the confirmation
     * result.
     */
    @POST("drama/privateUnlock/confirmPay")
    suspend fun confirmPrivateDramaPay(
        @Body request: PrivateUnlockConfirmPayRequest,
    ): Response<BaseResponse<PrivateDramaUnlockConfirmPayVO>>

    /**
     * 添加到观看历史记录
     */
    @POST("history/add/history")
    suspend fun addHistory(
        @Body request: AddHistoryRequest
    ): Response<BaseResponse<Boolean>>
}
