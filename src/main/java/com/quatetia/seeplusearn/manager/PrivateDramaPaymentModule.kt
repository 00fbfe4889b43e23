/*
 * Launches an Alipay payment for a private-drama unlock order and reports the outcome through a
 * PrivateDramaPayCallback. pay rejects a blank paymentData at once on the caller's thread.
 * Otherwise it runs PayTask.payV2 on a new background thread and reads resultStatus from the
 * returned map. It then posts a single callback to the activity's UI thread. Exceptions thrown on
 * the worker thread are caught and turned into onPayError.
 */
package com.quatetia.seeplusearn.manager

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockCreateOrderVO
import kotlin.concurrent.thread

/**
 * 私密剧解锁支付模块。
 *
 * 调用支付宝 Alipay SDK 完成支付。
 */
object PrivateDramaPaymentModule {

    private const val TAG = "PrivateDramaPayment"

    // 支付宝交易结果码
    private const val RESULT_SUCCESS = "9000"
    private const val RESULT_CANCEL = "6001"
    private const val RESULT_UNKNOWN = "6004"
    private const val RESULT_PROCESSING = "8000"

    /**
     * 唤起支付宝完成支付。
     *
     * @param activity 当前 Activity
     * @param orderType 解锁类型
     * @param order 创建订单返回的订单信息（含 paymentData）
     * @param categoryId 分类ID，仅用于日志
     * @param callback 支付结果回调
     */
    fun pay(
        activity: Activity,
        orderType: String,
        order: PrivateDramaUnlockCreateOrderVO,
        categoryId: Long,
        callback: PrivateDramaPayCallback
    ) {
        LogUtil.d(TAG, "pay >>> orderType=$orderType, orderId=${order.orderId}, amount=${order.payAmount}, categoryId=$categoryId, paymentData=${order.paymentData}")

        val paymentData = order.paymentData
        // A blank paymentData is reported as an error before any thread starts, so in this case
        // the callback arrives synchronously on the calling thread.
        if (paymentData.isBlank()) {
            callback.onPayError(orderType, "支付参数缺失(paymentData 为空)")
            return
        }

        // 在子线程调用耗时的支付宝支付接口，避免阻塞主线程
        thread(name = "alipay-pay") {
            try {
                // PayTask is built from the activity, and payV2 blocks this worker thread until
                // the Alipay flow returns.
                val alipay = PayTask(activity)
                // A null result becomes an empty map, so resultStatus reads as an empty string; it
                // then lands in the else branch, whose memo fallback gives "支付失败".
                val result: Map<String, String> = alipay.payV2(paymentData, true) ?: emptyMap()

                val resultStatus = result["resultStatus"] ?: ""
                LogUtil.d(TAG, "pay result >>> resultStatus=$resultStatus, memo=${result["memo"]}")

                // 回到主线程处理结果并回调
                activity.runOnUiThread {
                    // Only RESULT_SUCCESS calls onPaySuccess, and it passes order.payAmount from
                    // the order, not an amount from the result. RESULT_UNKNOWN and
                    // RESULT_PROCESSING both report an error with the same pending-result fallback
                    // text.
                    when (resultStatus) {
                        RESULT_SUCCESS -> {
                            callback.onPaySuccess(orderType, order.payAmount)
                        }
                        RESULT_CANCEL -> {
                            callback.onPayCancel(orderType)
                        }
                        RESULT_UNKNOWN -> {
                            callback.onPayError(orderType, result["memo"] ?: "支付结果处理中，请稍后查看")
                        }
                        RESULT_PROCESSING -> {
                            callback.onPayError(orderType, result["memo"] ?: "支付结果处理中，请稍后查看")
                        }
                        else -> {
                            callback.onPayError(orderType, result["memo"] ?: "支付失败")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from building PayTask or from payV2 is logged and delivered as
                // onPayError on the UI thread, with a fixed message when the exception carries
                // none.
                LogUtil.d(TAG, "pay exception >>> ${e.message}")
                activity.runOnUiThread {
                    callback.onPayError(orderType, e.message ?: "支付异常")
                }
            }
        }
    }
}
