/*
 * Holds the Kuaishou SDK state: loadKuaishouConfig fetches the app and content IDs from
 * SystemRepository, hands them to KsVideoHolder and publishes the config, while setKsInitResult
 * records whether SDK start-up succeeded. Two flags keep the config load to one request at a time
 * and stop it after the first success.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.ad.ks.KsVideoHolder
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.data.model.remote.system.KuaishouConfigData
import com.quatetia.seeplusearn.data.repository.SystemRepository

/**
 * 快手SDK初始化专用ViewModel
 * 只用于处理快手SDK初始化相关逻辑
 */
class KsSdkInitViewModel : BaseViewModel() {
    private val TAG = "KsSdkInitViewModel"
    
    // 快手SDK初始化状态
    private var isKsSdkInitialized = false
    /**
     * Set only on success and never cleared, so after one good load every later call to
     * loadKuaishouConfig returns at once.
     */
    private var isKuaishouConfigLoaded = false
    /**
     * True while a request is in flight; cleared on both the success and the error path so a
     * failed load can be tried again.
     */
    private var kuaishouConfigLoading = false
    
    private val systemRepository by lazy { SystemRepository() }
    
    /** 快手SDK初始化结果 */
    val ksInitResult = MutableLiveData<Boolean>()
    
    /** 快手配置数据 */
    val kuaishouConfigResult = MutableLiveData<KuaishouConfigData?>()
    
    /**
     * isKsReady and isKsSdkInitialized read the same flag, so they always agree.
     */
    fun isKsReady(): Boolean = isKsSdkInitialized
    fun isKsSdkInitialized(): Boolean = isKsSdkInitialized
    fun isKuaishouConfigLoaded(): Boolean = isKuaishouConfigLoaded
    
    fun loadKuaishouConfig() {
        if (isKuaishouConfigLoaded || kuaishouConfigLoading) return
        kuaishouConfigLoading = true
        
        launchRequestNoLoading(
            {
                // The finally clears the in-flight flag even if the repository call or
                // KsVideoHolder throws.
                try {
                    val config = systemRepository.getKuaishouConfig()
                    KsVideoHolder.updateKuaishouConfig(
                        config.kuaishouAppId,
                        config.kuaishouContentId
                    )
                    isKuaishouConfigLoaded = true
                    kuaishouConfigResult.value = config
                    LogUtil.d(TAG, "loadKuaishouConfig success: appId=${config.kuaishouAppId} contentId=${config.kuaishouContentId}")
                } finally {
                    kuaishouConfigLoading = false
                }
            },
            { message ->
                LogUtil.e(TAG, "loadKuaishouConfig error: $message")
                kuaishouConfigResult.postValue(null)
                kuaishouConfigLoading = false
            }
        )
    }
    
    fun setKsInitResult(success: Boolean) {
        // The flag changes at once, while observers of ksInitResult get the value later through
        // postValue.
        isKsSdkInitialized = success
        ksInitResult.postValue(success)
    }
}
