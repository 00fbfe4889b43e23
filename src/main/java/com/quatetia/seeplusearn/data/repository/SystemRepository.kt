/*
 * Wraps the system endpoints of SystemApiService in suspend calls for the rest of the app. Each
 * method builds a request body where the endpoint needs one, runs the call through requestIO and
 * handleResult, and reads the body. It then returns whatever checkResponse makes of the HTTP code,
 * message and body. Only loadAllConfiguration and loadingInitialSystemInfo also write returned
 * data into AppDataManager, and they do so before checkResponse runs.
 */
package com.quatetia.seeplusearn.data.repository

import android.os.Build
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.data.api.CloseAppRequest
import com.quatetia.seeplusearn.data.api.LoadingInitialSystemInfoRequest
import com.quatetia.seeplusearn.data.api.ResourceAnomalyRequest
import com.quatetia.seeplusearn.data.api.SystemApiService
import com.quatetia.seeplusearn.data.api.UploadUserErrorLogsRequest
import com.quatetia.seeplusearn.data.api.VersionUpdateRequest
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.data.model.remote.system.AllConfigData
import com.quatetia.seeplusearn.data.model.remote.system.HighLowValueConfigData
import com.quatetia.seeplusearn.data.model.remote.system.KuaishouConfigData
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.quatetia.seeplusearn.data.model.remote.system.SystemInfoData
import com.quatetia.seeplusearn.data.model.remote.system.SystemUpdataData
import com.google.gson.Gson

// 系统仓库
class SystemRepository : BaseRepository() {

    // 系统 API 服务
    private val systemApiService by lazy { RetrofitConfig.createService(SystemApiService::class.java) }

    // 加载全量配置
    suspend fun loadAllConfiguration(): AllConfigData {
        // The service is created lazily, so the first call of any method here builds it through
        // RetrofitConfig.
        val response = handleResult(requestIO {
            systemApiService.getAllConfiguration()
        })
        val body = response.body()
        // The whole body is serialised with a new Gson instance for the debug log on every call; a
        // null body is logged as the text null.
        LogUtil.d("SystemRepository", "loadAllConfiguration response: httpCode=${response.code()} bodyCode=${body?.code} bodyJson=${Gson().toJson(body)}")
        // Storing happens before checkResponse, so whether sys and advertisement are saved does
        // not depend on its outcome.
        body?.data?.let { data ->
            if (data.sys != null) {
                // Each part is stored only when present, so a response without sys or
                // advertisement skips that setter rather than passing null.
                AppDataManager.setSystemInfoData(data.sys)
            }
            if (data.advertisement != null) {
                AppDataManager.setAdData(data.advertisement)
            }
        }
        return checkResponse(response.code(), response.message(), body)
    }

    // 打开应用
    suspend fun openApp(): OpenAppData {
        val response = handleResult(requestIO {
            systemApiService.openApp()
        })
        val body = response.body()
        // Here data is logged through its toString, not as JSON.
        LogUtil.d("SystemRepository", "openApp response: httpCode=${response.code()} bodyCode=${body?.code} data=${body?.data}")
        return checkResponse(response.code(), response.message(), body)
    }

    // 关闭应用（上报记录ID）
    suspend fun closeApp(): String {
        // recordsId is read from the application instance at call time, so it must be set before
        // the app reports its close.
        val requestBody = CloseAppRequest(App.instance.recordsId)
        val response = handleResult(requestIO {
            systemApiService.closeApp(requestBody)
        })
        val body = response.body()
        return checkResponse(response.code(), response.message(), body)
    }

    // 资源异常上报
    suspend fun resourceAnomaly(resourceId: String, chapterId: String, types: String): String {
        // The three strings go to the request unchanged and in the same order as the parameters.
        val requestBody = ResourceAnomalyRequest(resourceId, chapterId, types)
        val response = handleResult(requestIO {
            systemApiService.resourceAnomaly(requestBody)
        })
        val body = response.body()
        return checkResponse(response.code(), response.message(), body)
    }

    // 上传用户错误日志
    suspend fun uploadUserErrorLogs(logContent: String, versionCode: String, logLevel: String): String {
        val requestBody = UploadUserErrorLogsRequest(logContent, versionCode, logLevel)
        val response = handleResult(requestIO {
            systemApiService.uploadUserErrorLogs(requestBody)
        })
        val body = response.body()

        return checkResponse(response.code(), response.message(), body)
    }

    // 版本更新检测
    suspend fun versionUpdate(versionCode: String, versionNumber: String, adId: Int, platform: String): SystemUpdataData {
        // The constructor takes platform before adId, unlike this method's parameter order, so the
        // arguments are reordered here on purpose.
        val requestBody = VersionUpdateRequest(versionCode, versionNumber, platform, adId)
        val response = handleResult(requestIO {
            systemApiService.versionUpdate(requestBody)
        })
        val body = response.body()
        return checkResponse(response.code(), response.message(), body)
    }

    // 获取快手配置
    suspend fun getKuaishouConfig(): KuaishouConfigData {
        val response = handleResult(requestIO {
            systemApiService.kuaishouConfig()
        })
        val body = response.body()
        LogUtil.d("SystemRepository", "getKuaishouConfig response: httpCode=${response.code()} bodyCode=${body?.code} data=${body?.data}")
        return checkResponse(response.code(), response.message(), body)
    }

    // 根据key获取高低值配置
    suspend fun getHighLowValueConfig(key: String): HighLowValueConfigData {
        // The key is sent as given and also appears in the log line, which helps tell concurrent
        // config lookups apart.
        val response = handleResult(requestIO { systemApiService.getHighLowValueConfig(key) })
        val body = response.body()
        LogUtil.d("SystemRepository", "getHighLowValueConfig($key) response: httpCode=${response.code()} bodyCode=${body?.code} bodyJson=${Gson().toJson(body)}")
        return checkResponse(response.code(), response.message(), body)
    }

    // 加载初始系统配置
    suspend fun loadingInitialSystemInfo(): SystemInfoData {
        // The request identifies the install by the channel string resource, the device maker and
        // model, and the package name.
        val requestBody = LoadingInitialSystemInfoRequest(
            App.instance.resources.getString(R.string.channel),
            Build.MANUFACTURER,
            Build.MODEL,
            App.instance.packageName
        )
        val response = handleResult(requestIO {
            systemApiService.loadingInitialSystemInfo(requestBody)
        })
        val body = response.body()
        // The data is stored whole and before checkResponse, so a body whose data is null leaves
        // the stored system info unchanged.
        body?.data?.let {
            AppDataManager.setSystemInfoData(it)
        }

        return checkResponse(response.code(), response.message(), body)
    }

}
