/*
 * Runs the splash screen's startup requests: login, configuration loading, user info, open-app
 * reporting, login validation and behavior logging. Each public method runs one repository call
 * through a BaseViewModel launch helper and writes the result to its own MutableLiveData for the
 * screen to observe. A failed login falls through to loading configuration. A failed configuration
 * load publishes the data AppDataManager already holds, so allConfigResult is still set. openApp
 * also copies its result into fields on App.instance and into its shared LiveData.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.data.model.remote.system.AllConfigData
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.quatetia.seeplusearn.data.model.remote.user.LoginData
import com.quatetia.seeplusearn.data.model.remote.user.LoginValidAndUmidData
import com.quatetia.seeplusearn.data.model.remote.user.UserInfoData
import com.quatetia.seeplusearn.data.repository.AdRepository
import com.quatetia.seeplusearn.data.repository.BehaviorRepository
import com.quatetia.seeplusearn.data.repository.SystemRepository
import com.quatetia.seeplusearn.data.repository.UserRepository

class SplashViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    private val adRepository by lazy { AdRepository() }

    private val systemRepository by lazy { SystemRepository() }
    private val behaviorRepository by lazy { BehaviorRepository() }

    /**
     * Set only when a login call returns; if login fails, loadAllConfiguration runs instead and
     * this is not updated.
     */
    val loginResult: MutableLiveData<LoginData> = MutableLiveData()

    val allConfigResult: MutableLiveData<AllConfigData> = MutableLiveData()

    val userInfoResult: MutableLiveData<UserInfoData> = MutableLiveData()

    val openAppResult: MutableLiveData<OpenAppData> = MutableLiveData()

    val loginValidResult: MutableLiveData<LoginValidAndUmidData> = MutableLiveData()

    private val appContext = App.instance.applicationContext

    val behaviorAddResult: MutableLiveData<String> = MutableLiveData()

    /**
     * Passes the nine strings to BehaviorRepository in the same order and publishes its string
     * reply; the empty second block means failures update nothing here.
     */
    fun behaviorAdd(
        triggerPoint: String, behaviorModule: String, behaviorType: String,
        behaviorTarget: String, behaviorTargetType: String, contentName: String,
        contentDetail: String, referer: String, behaviorDetail: String
    ) {
        launchRequest({
            val data = behaviorRepository.behaviorAdd(
                triggerPoint,
                behaviorModule,
                behaviorType,
                behaviorTarget,
                behaviorTargetType,
                contentName,
                contentDetail,
                referer,
                behaviorDetail
            )
            behaviorAddResult.value = data
        }, {})
    }

    /**
     * Overwrites the stored TOKEN entry in SpUtil preferences, replacing whatever token was saved
     * before.
     */
    fun clearToken() {
        val context = App.instance.applicationContext
        SpUtil.putString(context, "TOKEN", "")
    }
    fun findUserInfo() {
        launchRequest({
            val data = userRepository.findUserInfo()
            userInfoResult.value = data
        }, {})
    }

    fun loadAllConfiguration() {
        // On failure, falls back to AppDataManager's current systemInfoData and adData, so
        // observers still receive a value.
        launchRequest({
            val data = systemRepository.loadAllConfiguration()
            allConfigResult.value = data
        }, { allConfigResult.value = AllConfigData(AppDataManager.systemInfoData, AppDataManager.adData) })
    }

    fun openApp() {
        launchRequest(
            {
                val data = systemRepository.openApp()
                openAppResult.value = data
                // Caches the open-app details on the App singleton; pointId is kept in its string
                // form.
                App.instance.recordsId = data.pointId.toString()
                App.instance.openCount = data.openCount
                App.instance.firstOpenGiftCoins = data.firstOpenGiftCoins
                // Mirrors the result into App-wide LiveData so observers outside this ViewModel
                // receive it too.
                App.instance.openAppResultLiveData.postValue(data)
            }, {
                errorState.value = it
                // Publish a default result so observers still get notified on failure
                App.instance.openAppResultLiveData.postValue(OpenAppData())
            }
        )
    }

    /**
     * Single-attempt login; loginByIdentity with allowRetry set to true tries once more after a
     * failure.
     */
    fun login(adId: String = "0") {
        loginByIdentity(adId = adId, allowRetry = false)
    }

    fun loginByIdentity(adId: String = "0", allowRetry: Boolean = false) {
        // If the login block throws, configuration loading starts as the fallback path.
        launchRequestGlobal({
            loginByIdentityRequest(allowRetry, this, adId)
        }, { loadAllConfiguration() })
    }

    /** 登录（token 由 UserRepository 保存）；allowRetry 时失败后再试一次 */
    private suspend fun loginByIdentityRequest(allowRetry: Boolean, vm: SplashViewModel, adId: String) {
        // With allowRetry, a failing first attempt gets exactly one more try; an exception from
        // the second attempt propagates.
        val data = try {
            userRepository.login(adId)
        } catch (e: Exception) {
            if (!allowRetry) throw e
            userRepository.login(adId)
        }
        vm.loginResult.value = data
    }

    fun loginValid() {
        launchRequest({
            val data = userRepository.loginValidAndUmid()
            loginValidResult.value = data
        }, {})
    }

}
