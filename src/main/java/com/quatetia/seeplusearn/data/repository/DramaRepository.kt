/*
 * Server calls for short dramas: the home page, watch history, private drama categories and the
 * dramas in one category, and the private unlock steps by ad or by paid order. Every method runs
 * its call through requestIO and handleResult from BaseRepository. It then hands the response
 * code, message and body to checkResponse and returns the result, typed by the method's return
 * type. Most methods wrap their arguments in a request object, but listByCategory builds its JSON
 * body by hand.
 */
package com.quatetia.seeplusearn.data.repository

import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.data.api.AddHistoryRequest
import com.quatetia.seeplusearn.data.api.DramaApiService
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig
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
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// 短剧仓库
class DramaRepository : BaseRepository() {

    /**
     * Created on first use and shared by all calls on this repository instance.
     */
    private val dramaApiService by lazy { RetrofitConfig.createService(DramaApiService::class.java) }

    suspend fun taohaopianHome(): TaoHaoPianHomeResponse {
        val response = handleResult(requestIO { dramaApiService.taohaopianHome() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * Returns the Boolean that checkResponse yields for the history reply.
     */
    suspend fun addHistory(request: AddHistoryRequest): Boolean {
        val response = handleResult(requestIO { dramaApiService.addHistory(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * The category to unlock is sent together with the list of ad unique ids, both packed into one
     * PrivateUnlockByAdRequest.
     */
    suspend fun unlockByAd(categoryId: Long, adUniqueIds: List<String>): PrivateUnlockByAdResponse {
        val response = handleResult(requestIO { dramaApiService.unlockByAd(PrivateUnlockByAdRequest(categoryId, adUniqueIds)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun privatePosterCategories(): List<PrivatePosterCategory> {
        val response = handleResult(requestIO { dramaApiService.privatePosterCategories() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun listByCategory(categoryId: Long): List<DramaWithEpisodeVO> {
        // Example: categoryId 12 becomes the body {"categoryId":12}, a number rather than a
        // string, sent as UTF-8 JSON.
        val json = JsonObject().apply { addProperty("categoryId", categoryId) }
        val requestBody = json.toString().toRequestBody("application/json;charset=UTF-8".toMediaType())
        val response = handleResult(requestIO { dramaApiService.listByCategory(requestBody) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * Sends only the category id, wrapped in PrivateUnlockClickRequest.
     */
    suspend fun clickPrivateUnlock(categoryId: Long): PrivateDramaUnlockClickVO {
        val response = handleResult(requestIO { dramaApiService.clickPrivateUnlock(PrivateUnlockClickRequest(categoryId)) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * priceType and purchaseSource are passed through unchanged, in that order after the category
     * id.
     */
    suspend fun createPrivateDramaOrder(categoryId: Long, priceType: String, purchaseSource: String): PrivateDramaUnlockCreateOrderVO {
        val request = PrivateUnlockCreateOrderRequest(categoryId, priceType, purchaseSource)
        val response = handleResult(requestIO { dramaApiService.createPrivateDramaOrder(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * Takes the order id as a string and wraps it alone in PrivateUnlockConfirmPayRequest.
     */
    suspend fun confirmPrivateDramaPay(orderId: String): PrivateDramaUnlockConfirmPayVO {
        val response = handleResult(requestIO { dramaApiService.confirmPrivateDramaPay(PrivateUnlockConfirmPayRequest(orderId)) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
