/*
 * Server calls for ads. loadAdConfig fetches the full configuration, keeps only its advertisement
 * part and caches it in AppDataManager. syncAdRecord turns one ad event's info into a
 * SyncAdRecordRequest and posts it. Both pass the response code, message and body through
 * checkResponse from BaseRepository and return what it yields. Each API service is created on
 * first use.
 */
package com.quatetia.seeplusearn.data.repository

import adinfo.AdEcpmInfo
import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.data.api.AdApiService
import com.quatetia.seeplusearn.data.api.SyncAdRecordRequest
import com.quatetia.seeplusearn.data.api.SystemApiService
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.data.model.remote.AdData

// 广告仓库：广告配置与广告行为记录
class AdRepository : BaseRepository() {

    private val adApiService by lazy { RetrofitConfig.createService(AdApiService::class.java) }

    private val systemApiService by lazy { RetrofitConfig.createService(SystemApiService::class.java) }

    // 广告配置随全量配置下发（advertisement），同时写入缓存
    suspend fun loadAdConfig(): AdData {
        val response = handleResult(requestIO { systemApiService.getAllConfiguration() })
        val data = checkResponse(response.code(), response.message(), response.body())
        // A missing advertisement part throws before the cache write, so the cached ad data stays
        // as it was.
        val adData = data.advertisement ?: throw Exception("数据为空")
        AppDataManager.setAdData(adData)
        return adData
    }

    // 同步一条广告行为记录
    suspend fun syncAdRecord(
        adsInfo: AdEcpmInfo, groupId: String, adBehavior: String, packageName: String,
        num: Int, isPreAd: Boolean, triggerPoint: String
    ): String {
        // Null info fields are sent as empty strings. isPreAd true gives preAdStatus "1" and false
        // gives "0", and num goes out as preAdCount.
        val requestBody = SyncAdRecordRequest(
            groupId = groupId,
            adType = adsInfo.adType ?: "",
            adNetworkId = adsInfo.networkId ?: "",
            adUniqueId = adsInfo.adUniqueId ?: "",
            adRequestId = adsInfo.requestId ?: "",
            adBehavior = adBehavior,
            ecpm = adsInfo.ecpm ?: "",
            packageName = packageName,
            placementId = adsInfo.placementId ?: "",
            triggerPoint = triggerPoint,
            isPreAd = isPreAd,
            preAdCount = num,
            preAdStatus = if (isPreAd) "1" else "0"
        )
        val response = handleResult(requestIO { adApiService.syncAdRecord(requestBody) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
