/*
 * Server calls for the user: login, two login checks, fetching user info and changing the
 * nickname. login builds its request from device ids, build info, the channel and cached ad
 * settings, then stores the token and risk status and sets App.adId. findUserInfo sends that adId
 * and stores the result as App.userInfo, which updateUserNickname reads for the gender. Each reply
 * goes through checkResponse before anything is stored.
 */
package com.quatetia.seeplusearn.data.repository

import android.os.Build
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.common.utils.VersionUtil
import com.quatetia.seeplusearn.data.api.FindUserInfoRequest
import com.quatetia.seeplusearn.data.api.NewLoginRequest
import com.quatetia.seeplusearn.data.api.UpdateUserInfoRequest
import com.quatetia.seeplusearn.data.api.UserApiService
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.data.model.remote.user.LoginData
import com.quatetia.seeplusearn.data.model.remote.user.LoginValidAndUmidData
import com.quatetia.seeplusearn.data.model.remote.user.UserInfoData

// 用户仓库
class UserRepository : BaseRepository() {

    private val userApiService by lazy { RetrofitConfig.createService(UserApiService::class.java) }

    // 登录：保存 token（请求头 satoken）与风控状态（App.isNoRisk 读取）
    suspend fun login(adId: String): LoginData {
        val app = App.instance
        // A null boxId is sent as an empty string. adBool becomes "false" when the system info,
        // its ad part or the flag is null, and versionId is VersionUtil.versionCode.
        val requestBody = NewLoginRequest(
            boxId = DeviceIDManager.boxId ?: "",
            oaid = DeviceIDManager.oaid,
            umiId = DeviceIDManager.umid,
            deviceBrand = Build.BRAND,
            channel = app.resources.getString(R.string.channel),
            deviceModel = Build.MODEL,
            adBool = (AppDataManager.systemInfoData?.ad?.adBool ?: false).toString(),
            adId = adId,
            versionId = VersionUtil.versionCode
        )
        val response = handleResult(requestIO { userApiService.newLogin(requestBody) })
        val data = checkResponse(response.code(), response.message(), response.body())
        // Runs only after checkResponse returns, so a failed login leaves the stored token and
        // risk status untouched.
        SpUtil.putString(app, "TOKEN", data.token)
        SpUtil.putString(app, "RISK_STATUS", data.riskStatus)
        // Set last; findUserInfo reads it and sends "0" while it is still null.
        app.adId = adId
        return data
    }

    suspend fun loginValid(): String {
        val response = handleResult(requestIO { userApiService.loginValid() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    suspend fun loginValidAndUmid(): LoginValidAndUmidData {
        val response = handleResult(requestIO { userApiService.loginValidAndUmid() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    // 查询用户信息，结果保存为 App.userInfo
    suspend fun findUserInfo(): UserInfoData {
        val requestBody = FindUserInfoRequest(App.instance.adId ?: "0")
        val response = handleResult(requestIO { userApiService.findUserInfo(requestBody) })
        val data = checkResponse(response.code(), response.message(), response.body())
        App.instance.userInfo = data
        return data
    }

    suspend fun updateUserNickname(nickname: String): String {
        // The cached gender is sent back unchanged, or as an empty string when null, so the
        // nickname is the only value taken from the caller.
        val requestBody = UpdateUserInfoRequest(nickname, App.instance.userInfo.gender ?: "")
        val response = handleResult(requestIO { userApiService.updateUserInfo(requestBody) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
