/*
 * Forwards user behavior events and ad record uploads to their repositories through the base view
 * model's request launcher. Both methods put failures into the inherited error state. Only the ad
 * upload also reports to the caller through optional callbacks.
 */
package com.quatetia.seeplusearn.viewmodel.ad

import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.repository.AdRepository
import com.quatetia.seeplusearn.data.repository.BehaviorRepository
import adinfo.AdEcpmInfo

/**
 * 广告相关 ViewModel
 */
class AdsViewModel: BaseViewModel() {
    private val TAG = "AdsViewModel"

    /**
     * Created on first use, so this repository is never built unless an ad upload happens.
     */
    private val adRepository: AdRepository by lazy { AdRepository() }

    private val behaviorRepository: BehaviorRepository by lazy { BehaviorRepository() }

    fun behaviorAdd(
        triggerPoint: String,
        behaviorModule:String,
        behaviorType: String,
        behaviorTarget: String,
        behaviorTargetType: String,
        contentName: String,
        contentDetail: String,
        referer:String,
        behaviorDetail: String
    ){
        // Passes all nine strings unchanged and in the same order. The result is discarded, and
        // there is no success callback.
        launchRequest(
            requestBlock = {
                behaviorRepository.behaviorAdd(
                triggerPoint, behaviorModule, behaviorType, behaviorTarget, behaviorTargetType,
                contentName, contentDetail, referer, behaviorDetail)
            },
            onError = {
                errorState.value = it
            }
        )
    }

    /**
     * The arguments are reordered for syncAdRecord, which takes adsInfo first and triggerPoint
     * last. Both callbacks default to null.
     */
    fun uploadAdBehavior(groupId: String, triggerPoint: String,adBehavior: String,packageName:String,num: Int,
                         isPreAd:Boolean,adsInfo: AdEcpmInfo,onSuccess: (() -> Unit)? = null, onError: ((String) -> Unit)? = null)
    {
        launchRequest(
            requestBlock = {
                adRepository.syncAdRecord(adsInfo,groupId,adBehavior,packageName,num,isPreAd,triggerPoint)
            },
            onError = {
                errorState.value = it
                onError?.invoke(it)
            },
            onSuccess = onSuccess
        )
    }
}
