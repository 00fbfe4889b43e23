/*
 * Fetches the initial system info from SystemRepository when loadingInitialSystemInfo is called,
 * publishing the result to systemInfoResult and any failure message to the errorState inherited
 * from BaseViewModel.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.system.SystemInfoData
import com.quatetia.seeplusearn.data.repository.SystemRepository

class ErrorViewModel : BaseViewModel() {

    /**
     * Built on first use, so an instance that never loads anything never creates a repository.
     */
    private val systemRepository by lazy {
        SystemRepository()
    }

    /** 加载初始化信息结果 */
    val systemInfoResult = MutableLiveData<SystemInfoData>()


    // 加载初始化信息
    fun loadingInitialSystemInfo() {
        launchRequest({
            val systemInfo = systemRepository.loadingInitialSystemInfo()
            systemInfoResult.value = systemInfo
        }, { errorMessage ->
            errorState.value = errorMessage
        })
    }


}
