/*
 * Sends the login request through UserRepository, publishes the LoginData to loginResult and, on
 * success, asks the app-wide KsSdkInitViewModel to load the Kuaishou config.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.user.LoginData
import com.quatetia.seeplusearn.data.repository.UserRepository

/**
 * 登录界面数据桥梁
 */
class LoginViewModel : BaseViewModel() {

    private val userRepository by lazy {
        UserRepository()
    }

    /** 登录结果*/
    val loginResult = MutableLiveData<LoginData>()


    // 登录
    fun login(adId:String = "0") {
        // The config load runs only after loginResult is set, so a failed login never starts it.
        launchRequest({
            val loginData = userRepository.login(adId = adId)
            loginResult.value = loginData
            // 登录成功后重新加载快手配置
             App.ksSdkInitViewModel.loadKuaishouConfig()
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }


}
