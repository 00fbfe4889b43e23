/*
 * Retrofit interface for posting ad records to the server.
 */
package com.quatetia.seeplusearn.data.api

import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 广告记录上报接口
 */
interface AdApiService {

    /**
     * The request goes as the JSON body; the raw Response lets callers read the status and body.
     */
    @POST("ad/syncAdRecord")
    suspend fun syncAdRecord(
        @Body request: SyncAdRecordRequest
    ): Response<BaseResponse<String>>
}
