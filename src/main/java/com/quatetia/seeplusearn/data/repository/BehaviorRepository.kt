/*
 * Reports one user behaviour event to the server and returns the string result that checkResponse
 * yields for the reply. The service is created on first use.
 */
package com.quatetia.seeplusearn.data.repository

import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.data.api.BehaviorApiService
import com.quatetia.seeplusearn.data.api.BehaviorRequest
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig

// 行为上报仓库
class BehaviorRepository : BaseRepository() {

    private val behaviorApiService by lazy { RetrofitConfig.createService(BehaviorApiService::class.java) }

    suspend fun behaviorAdd(
        triggerPoint: String, behaviorModule: String, behaviorType: String,
        behaviorTarget: String, behaviorTargetType: String, contentName: String,
        contentDetail: String, referer: String, behaviorDetail: String
    ): String {
        // Arguments are positional, so their order must match BehaviorRequest's parameters;
        // swapping two of these strings would still compile but send the wrong fields.
        val requestBody = BehaviorRequest(
            triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType,
            contentName, contentDetail, referer, behaviorDetail
        )
        val response = handleResult(requestIO { behaviorApiService.behaviorAdd(requestBody) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
