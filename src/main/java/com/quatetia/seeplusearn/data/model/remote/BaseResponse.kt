/*
 * Generic Gson wrapper for API replies, holding a status code, a message and an optional payload.
 */
package com.quatetia.seeplusearn.data.model.remote

import com.google.gson.annotations.SerializedName
import com.quatetia.seeplusearn.common.constants.ApiConstants

data class BaseResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null
) {
    /**
     * True only when code equals ApiConstants.CODE_SUCCESS.
     */
    val isSuccess: Boolean get() = code == ApiConstants.CODE_SUCCESS
    /**
     * A null message gives a fixed fallback text.
     */
    val errorMessage: String get() = message ?: "请求失败"
}
