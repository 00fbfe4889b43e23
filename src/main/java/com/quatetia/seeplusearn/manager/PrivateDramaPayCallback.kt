/*
 * Callback contract through which a private-drama payment reports success, cancellation or an
 * error.
 */
package com.quatetia.seeplusearn.manager

/**
 * 私密剧解锁支付回调。
 */
interface PrivateDramaPayCallback {
    fun onPaySuccess(orderType: String, amount: Double)
    fun onPayCancel(orderType: String)
    fun onPayError(orderType: String, msg: String)
}
