/*
 * Exposes drama-related server calls to the UI. Each call runs a repository method through the
 * inherited launchRequest and publishes the outcome in its own LiveData field. Every call except
 * addHistory wraps the data in Result.success, or wraps the error in a new Exception inside
 * Result.failure, so an observer of one field sees both outcomes there. addHistory instead stores
 * the repository's Boolean directly and sends failures to the shared errorState. The unlock and
 * purchase calls take plain IDs, and nothing here passes one step's output into the next, so
 * callers supply the category and order IDs themselves.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.api.AddHistoryRequest
import com.quatetia.seeplusearn.data.model.remote.drama.DramaWithEpisodeVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockClickVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockConfirmPayVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockCreateOrderVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivatePosterCategory
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateUnlockByAdResponse
import com.quatetia.seeplusearn.data.repository.DramaRepository

/**
 * 短剧 ViewModel。
 *
 * 提供短剧相关操作，包括剧集列表加载、私推分组拉取、广告解锁、
 * 私推卡点订单创建与支付确认，以及历史记录上报。
 **/
class DramaViewModel : BaseViewModel() {

    /**
     * Built on first access, then reused by every request this ViewModel makes.
     */
    private val dramaRepository: DramaRepository by lazy { DramaRepository() }

    /** 新增播放历史结果 */
    val addHistoryResult = MutableLiveData<Boolean>()
    /** 私推分组结果 */
    val privatePosterCategoriesResult = MutableLiveData<Result<List<PrivatePosterCategory>>>()
    /** 某个分组下的剧列表结果 */
    val dramaListResult = MutableLiveData<Result<List<DramaWithEpisodeVO>>>()
    /** 广告解锁短剧结果 */
    val unlockByAdResult = MutableLiveData<Result<PrivateUnlockByAdResponse>>()
    /** 点击私推卡点结果 */
    val clickPrivateUnlockResult = MutableLiveData<Result<PrivateDramaUnlockClickVO>>()
    /** 创建私推短剧订单结果 */
    val createOrderResult = MutableLiveData<Result<PrivateDramaUnlockCreateOrderVO>>()
    /** 确认私推短剧支付结果 */
    val confirmPayResult = MutableLiveData<Result<PrivateDramaUnlockConfirmPayVO>>()

    /**
     * 新增一条短剧播放历史记录。
     *
     * @param addHistoryRequest 播放历史请求参数
     **/
    fun addHistory(addHistoryRequest: AddHistoryRequest) {
        // Failures go to errorState and not to addHistoryResult, so an observer of
        // addHistoryResult only receives values from responses that came back normally.
        launchRequest(
            requestBlock = { addHistoryResult.value = dramaRepository.addHistory(addHistoryRequest) },
            onError = { errorState.value = it }
        )
    }

    /**
     * 通过广告解锁该分组下的短剧。
     *
     * 结果通过 [unlockByAdResult] 返回。
     *
     * @param categoryId    私推分组 ID
     * @param adUniqueIds   本次解锁的广告唯一标识符列表
     **/
    fun unlockByAd(categoryId: Long, adUniqueIds: List<String>) {
        // A failure reported through onError replaces any earlier success in unlockByAdResult,
        // because a LiveData keeps only its latest value, and observers that attach later receive
        // that last value.
        launchRequest(
            requestBlock = {
                val response = dramaRepository.unlockByAd(categoryId, adUniqueIds)
                unlockByAdResult.value = Result.success(response)
            },
            onError = { unlockByAdResult.value = Result.failure(Exception(it)) }
        )
    }

    /**
     * 从服务端拉取私推分组列表。
     *
     * 结果通过 [privatePosterCategoriesResult] 返回。
     **/
    fun loadPrivatePosterCategories() {
        // Assigning value rather than calling postValue means this block must run on the main
        // thread, which MutableLiveData checks when value is set.
        launchRequest(
            requestBlock = { privatePosterCategoriesResult.value = Result.success(dramaRepository.privatePosterCategories()) },
            onError = { privatePosterCategoriesResult.value = Result.failure(Exception(it)) }
        )
    }

    /**
     * 从服务端拉取当前分组对应的剧列表数据。
     *
     * 结果通过 [dramaListResult] 返回。
     *
     * @param categoryId 私推分组 ID
     **/
    fun loadDramaListByCategory(categoryId: Long) {
        // Calls for different categories all write into the same dramaListResult, so the stored
        // value alone does not show which categoryId the latest list belongs to.
        launchRequest(
            requestBlock = { dramaListResult.value = Result.success(dramaRepository.listByCategory(categoryId)) },
            onError = { dramaListResult.value = Result.failure(Exception(it)) }
        )
    }

    /**
     * 点击私推剧集卡点，获取解锁信息。
     *
     * 结果通过 [clickPrivateUnlockResult] 返回。
     *
     * @param categoryId 私推分组 ID
     **/
    fun clickPrivateUnlock(categoryId: Long) {
        // The unlock info for categoryId arrives wrapped in a Result, in the same pattern as the
        // other calls, so one observer handles both success and failure.
        launchRequest(
            requestBlock = { clickPrivateUnlockResult.value = Result.success(dramaRepository.clickPrivateUnlock(categoryId)) },
            onError = { clickPrivateUnlockResult.value = Result.failure(Exception(it)) }
        )
    }

    /**
     * 创建私推短剧购买订单。
     *
     * 结果通过 [createOrderResult] 返回。
     *
     * @param categoryId      私推分组 ID
     * @param priceType       价格档位类型
     * @param purchaseSource  购买来源
     **/
    fun createOrder(
        categoryId: Long,
        priceType: String,
        purchaseSource: String
    ) {
        // priceType and purchaseSource are passed to the repository unchanged; this ViewModel does
        // not check or convert them.
        launchRequest(
            requestBlock = { createOrderResult.value = Result.success(dramaRepository.createPrivateDramaOrder(categoryId, priceType, purchaseSource)) },
            onError = { createOrderResult.value = Result.failure(Exception(it)) }
        )
    }

    /**
     * 通知服务端确认私推短剧支付结果。
     *
     * 结果通过 [confirmPayResult] 返回。
     *
     * @param orderId 订单号
     **/
    fun confirmPay(orderId: String) {
        // orderId comes from the caller; nothing here reads it from createOrderResult, so this
        // call works for any order number the caller holds.
        launchRequest(
            requestBlock = { confirmPayResult.value = Result.success(dramaRepository.confirmPrivateDramaPay(orderId)) },
            onError = { confirmPayResult.value = Result.failure(Exception(it)) }
        )
    }
}
