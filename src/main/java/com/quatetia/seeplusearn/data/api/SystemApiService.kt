/*
 * Declares the system endpoints as a Retrofit interface, and Retrofit generates its
 * implementation. Each suspend call resolves its relative path against the client's base URL and
 * returns a Response, so callers check the HTTP status before reading the BaseResponse envelope.
 * Request objects are serialized as the body by the configured converter.
 */
package com.quatetia.seeplusearn.data.api

import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import com.quatetia.seeplusearn.data.model.remote.system.AllConfigData
import com.quatetia.seeplusearn.data.model.remote.system.HighLowValueConfigData
import com.quatetia.seeplusearn.data.model.remote.system.KuaishouConfigData
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.quatetia.seeplusearn.data.model.remote.system.SystemInfoData
import com.quatetia.seeplusearn.data.model.remote.system.SystemUpdataData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// 系统对接服务
interface SystemApiService {
    /**
     * A non-2xx status yields a Response whose body is null instead of throwing, so callers must
     * check isSuccessful.
     */
    @POST("system/loadingInitialSystemInfo")        // 加载初始系统信息
    suspend fun loadingInitialSystemInfo(@Body request: LoadingInitialSystemInfoRequest): Response<BaseResponse<SystemInfoData>>

    /**
     * Sent as POST with no request body, as are kuaishouConfig and getAllConfiguration.
     */
    @POST("system/openApp")                         // 打开app
    suspend fun openApp(): Response<BaseResponse<OpenAppData>>

    @POST("system/closeApp")                        // 关闭app
    suspend fun closeApp(@Body request: CloseAppRequest): Response<BaseResponse<String>>

    @POST("system/versionUpdate")                   // 版本更新
    suspend fun versionUpdate(@Body request: VersionUpdateRequest): Response<BaseResponse<SystemUpdataData>>

    @POST("system/kuaishouConfig")                  // 获取快手配置信息
    suspend fun kuaishouConfig(): Response<BaseResponse<KuaishouConfigData>>

    @POST("system/uploadUserErrorLogs")             // 上传用户错误日志
    suspend fun uploadUserErrorLogs(@Body request: UploadUserErrorLogsRequest): Response<BaseResponse<String>>

    @POST("system/resourceAnomaly")                 // 资源异常上报
    suspend fun resourceAnomaly(@Body request: ResourceAnomalyRequest): Response<BaseResponse<String>>

    @POST("system/getAllConfiguration")             // 获取所有配置信息
    suspend fun getAllConfiguration(): Response<BaseResponse<AllConfigData>>

    /**
     * The only GET here; key=abc is sent as system/getHighLowValueConfig?key=abc.
     */
    @GET("system/getHighLowValueConfig")            // 根据key获取对应的高低价值配置
    suspend fun getHighLowValueConfig(@Query("key") key: String): Response<BaseResponse<HighLowValueConfigData>>
}
