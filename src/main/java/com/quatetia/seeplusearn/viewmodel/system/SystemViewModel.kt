/*
 * Wraps the app-open, app-close and error-log calls of SystemRepository, running each through
 * BaseViewModel.launchRequest. Results go both to this view model's LiveData and to fields on the
 * App singleton. Opening stores the returned pointId as recordsId, along with openCount and
 * firstOpenGiftCoins. Closing overwrites recordsId with the close result string. Failures are
 * reported through errorState.
 */
package com.quatetia.seeplusearn.viewmodel.system

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.quatetia.seeplusearn.data.repository.SystemRepository

class SystemViewModel : BaseViewModel() {
    private val TAG = "SystemViewModel"

    /**
     * Created on first use, so a SystemViewModel that never makes a request never builds a
     * repository.
     */
    private val systemRepository: SystemRepository by lazy {
        SystemRepository()
    }

    val openAppResult = MutableLiveData<OpenAppData>()
    val closeAppResult = MutableLiveData<String>()

    fun closeApp() {
        launchRequest(
            requestBlock = {
                val closeAppData = systemRepository.closeApp()
                closeAppResult.value = closeAppData
                App.Companion.instance.recordsId = closeAppData
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
            }
        )
    }

    /**
     * On failure the app-level LiveData still receives a default OpenAppData, so anything
     * observing it gets a value either way, while recordsId, openCount and firstOpenGiftCoins keep
     * their previous values.
     */
    fun openApp() {
        launchRequest(
            requestBlock = {
                val openAppData = systemRepository.openApp()
                openAppResult.value = openAppData
                App.Companion.instance.recordsId = openAppData.pointId.toString()
                App.Companion.instance.openCount = openAppData.openCount
                App.Companion.instance.firstOpenGiftCoins = openAppData.firstOpenGiftCoins
                App.Companion.instance.openAppResultLiveData.postValue(openAppData)
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
                App.Companion.instance.openAppResultLiveData.postValue(OpenAppData())
            }
        )
    }


    fun uploadUserErrorLogs(errorLogs: String, versionCode: String, logLevel: String) {
        launchRequest(
            requestBlock = {
                 systemRepository.uploadUserErrorLogs(errorLogs, versionCode, logLevel)
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
            }
        )
    }

}
