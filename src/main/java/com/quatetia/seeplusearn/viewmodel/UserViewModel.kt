/*
 * Sends a nickname change to the repository and publishes the returned string to observers.
 * Failures go into the error state inherited from the base view model.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.repository.UserRepository

/**
 * 用户信息 ViewModel
 */
class UserViewModel: BaseViewModel() {
    private val userRepository = UserRepository()

    /**
     * Set only after the repository call returns, so observers get no value until an update has
     * completed.
     */
    val updateUserNicknameResult = MutableLiveData<String>()

    fun updateUserNickname(nickname: String) {
        launchRequest(
            requestBlock = {
                val result = userRepository.updateUserNickname(nickname)
                updateUserNicknameResult.value = result
            },
            onError = {
                errorState.value = it
            }
        )
    }
}
