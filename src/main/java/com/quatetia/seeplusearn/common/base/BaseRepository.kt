/*
 * Wraps data-layer calls in one pattern. requestIO runs a suspend block on the IO dispatcher and
 * turns any thrown Exception into a failed Result. handleResult unwraps that Result again by
 * rethrowing. checkResponse reduces an HTTP code plus a BaseResponse to its data, or throws.
 */
package com.quatetia.seeplusearn.common.base

import com.quatetia.seeplusearn.common.constants.ApiConstants
import com.quatetia.seeplusearn.data.exception.ApiException
import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository 基类
 * 规范化数据层处理，提供统一的网络请求封装
 */
abstract class BaseRepository {

    /**
     * 安全执行网络请求，捕获异常并转换为失败结果
     * @param block 实际的网络请求逻辑
     */
    suspend inline fun <T> requestIO(
        crossinline block: suspend () -> T
    ): Result<T> = try {
        // withContext suspends the caller until the block finishes on an IO thread, so the Result
        // is built back on the caller's dispatcher.
        val data = withContext(Dispatchers.IO) { block() }
        Result.success(data)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * 处理响应结果，失败时抛出其中的异常
     */
    inline fun <T> handleResult(result: Result<T>): T {
        return result.getOrThrow()
    }

    /**
     * 统一处理Retrofit返回的 BaseResponse
     * @param code HTTP 状态码
     * @param message HTTP 状态信息
     * @param body 响应体
     * @return 业务数据
     */
    fun <T> checkResponse(code: Int, message: String?, body: BaseResponse<T>?): T {
        // The HTTP status is checked before the body. For example, a 500 throws with the HTTP
        // message, or the fallback text when that message is null.
        if (code != ApiConstants.HTTP_OK) {
            throw Exception(message ?: "请求失败")
        }
        val response = body ?: throw Exception("数据为空")
        if (response.code != ApiConstants.CODE_SUCCESS) {
            // Business failures throw ApiException with the server's code, which lets
            // BaseViewModel show it as "(code) message".
            throw ApiException(response.code, response.message)
        }
        // A null data field also throws, so the returned T is never null.
        return response.data ?: throw Exception("数据为空")
    }
}
