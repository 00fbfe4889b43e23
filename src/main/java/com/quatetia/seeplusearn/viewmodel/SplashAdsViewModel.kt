/*
 * Holds the network requests for the splash and ads flow: login and login validity, ad
 * configuration, initial system info, user info, the app-open notice and behavior logging. Each
 * public method passes one repository call to launchRequest from BaseViewModel, stores the result
 * in its own LiveData field, and sends any error message to errorState. The methods share no state
 * with each other, so their order is left to the caller. openApp is the only method that also
 * writes into the App singleton, which makes its result visible outside this ViewModel.
 */
package com.quatetia.seeplusearn.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.AdData
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.quatetia.seeplusearn.data.model.remote.system.SystemInfoData
import com.quatetia.seeplusearn.data.model.remote.user.LoginData
import com.quatetia.seeplusearn.data.model.remote.user.UserInfoData
import com.quatetia.seeplusearn.data.repository.AdRepository
import com.quatetia.seeplusearn.data.repository.BehaviorRepository
import com.quatetia.seeplusearn.data.repository.SystemRepository
import com.quatetia.seeplusearn.data.repository.UserRepository

class SplashAdsViewModel : BaseViewModel() {

    /**
     * Each repository is built on first use, so a screen that never calls a method never builds
     * that method's repository.
     */
    private val userRepository by lazy { UserRepository() }

    private val adRepository by lazy { AdRepository() }

    private val systemRepository by lazy { SystemRepository() }

    private val behaviorRepository by lazy { BehaviorRepository() }

    private val appContext: Context =
        App.instance.applicationContext

    /**
     * Each result field is written only by the method of the same topic, and observers receive the
     * latest value.
     */
    val loginResult = MutableLiveData<LoginData>()

    val adConfigResult = MutableLiveData<AdData>()

    val systemInfoResult = MutableLiveData<SystemInfoData>()

    val userInfoResult = MutableLiveData<UserInfoData>()

    val openAppResult = MutableLiveData<OpenAppData>()

    val loginValidResult = MutableLiveData<String>()

    val behaviorAddResult = MutableLiveData<String>()

    /**
     * 登录接口
     */
    fun login(adId: String = "0") {
        // Setting value (not postValue) needs the main thread, so requestBlock is expected to run
        // there, and the same holds for every method below.
        launchRequest(
            requestBlock = {
                val data = userRepository.login(adId)
                loginResult.value = data
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * 登录是否有效接口
     */
    fun loginValid() {
        launchRequest(
            requestBlock = {
                val result = userRepository.loginValid()
                loginValidResult.value = result
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * 广告配置接口
     */
    fun loadAdConfig() {
        launchRequest(
            requestBlock = {
                val response = adRepository.loadAdConfig()
                adConfigResult.value = response
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * 系统初始化信息接口
     */
    fun loadingInitialSystemInfo() {
        launchRequest(
            requestBlock = {
                val result = systemRepository.loadingInitialSystemInfo()
                systemInfoResult.value = result
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * 查询用户个人信息
     */
    fun findUserInfo() {
        launchRequest(
            requestBlock = {
                val result = userRepository.findUserInfo()
                userInfoResult.value = result
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }

    /**
     * App开屏通知
     */
    fun openApp() {
        // On success the result goes to openAppResult and is also copied into App: pointId becomes
        // the string recordsId, and openCount and firstOpenGiftCoins are copied as they are. On
        // failure App observers still get a default OpenAppData(), so anything waiting on
        // openAppResultLiveData is notified in both cases.
        launchRequest(
            requestBlock = {
                val result = systemRepository.openApp()
                openAppResult.value = result
                App.instance.recordsId = result.pointId.toString()
                App.instance.openCount = result.openCount
                App.instance.firstOpenGiftCoins = result.firstOpenGiftCoins
                App.instance.openAppResultLiveData.postValue(result)
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
                App.instance.openAppResultLiveData.postValue(OpenAppData())
            }
        )
    }

    /**
     * 行为添加接口
     */
    fun behaviorAdd(triggerPoint: String,behaviorModule: String,behaviorType: String,behaviorTarget:String,behaviorTargetType: String,contentName: String,contentDetail: String,referer: String,behaviorDetail: String) {
        // All nine arguments are Strings passed by position in the same order to the repository,
        // so swapping two of them still compiles but sends the wrong values.
        launchRequest(
            requestBlock = {
                val result = behaviorRepository.behaviorAdd(triggerPoint,behaviorModule,behaviorType,behaviorTarget,behaviorTargetType,contentName,contentDetail,referer,behaviorDetail)
                behaviorAddResult.value = result
            },
            onError = { errorMessage ->
                errorState.value = errorMessage
            }
        )
    }
}
