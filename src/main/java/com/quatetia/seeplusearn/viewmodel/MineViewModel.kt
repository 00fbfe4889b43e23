/*
 * Loads user info through UserRepository.findUserInfo and publishes it to userInfoResult, with
 * failures going to errorState.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.user.UserInfoData
import com.quatetia.seeplusearn.data.repository.UserRepository

/**
 * 我的界面数据桥梁
 */
class MineViewModel : BaseViewModel() {

    private val TAG = "MineViewModel"

    /**
     * Created together with the view model, unlike the lazy repositories in the other view models.
     */
    private val userRepository = UserRepository()

    /** 用户信息结果 */
    val userInfoResult = MutableLiveData<UserInfoData>()
    
    // 加载用户信息
    fun loadUserInfo() {
        launchRequest({
            val userInfo = userRepository.findUserInfo()
            userInfoResult.value = userInfo
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }
}
