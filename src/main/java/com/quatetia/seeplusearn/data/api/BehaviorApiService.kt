/*
 * Declares a Retrofit call that posts a BehaviorRequest to behavior/add.
 */
package com.quatetia.seeplusearn.data.api

import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BehaviorApiService {

    /**
     * Returning Response leaves HTTP error codes for the caller to check, and the call must run
     * inside a coroutine.
     */
    @POST("behavior/add")
    suspend fun behaviorAdd(
        @Body request: BehaviorRequest
    ): Response<BaseResponse<String>>
}
