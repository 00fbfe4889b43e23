/*
 * Wraps two SystemRepository requests, closeApp and versionUpdate, each publishing its result to
 * its own LiveData and sending any error message to errorState.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.system.SystemUpdataData
import com.quatetia.seeplusearn.data.repository.SystemRepository

class MainViewModel : BaseViewModel() {

    private val systemRepository by lazy {
        SystemRepository()
    }

    /** 版本更新信息 */
    val versionUpdateResult = MutableLiveData<SystemUpdataData>()

    /** 关闭APP结果 */
    val closeAppResult = MutableLiveData<String>()

    
    // 关闭APP
    fun closeApp() {
        launchRequest({
            // The returned string goes unchanged into closeAppResult.
            val res = systemRepository.closeApp()
            closeAppResult.value = res
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }

    // 版本更新信息
    fun versionUpdate(
        versionCode: String,
        versionName: String,
        adId: Int,
        platform: String,
    ) {
        // The four arguments reach the repository in the same order; adId is an Int here, while
        // LoginViewModel takes it as a String.
        launchRequest({
            val updateData = systemRepository.versionUpdate(versionCode, versionName, adId, platform)
            versionUpdateResult.value = updateData
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }


}
