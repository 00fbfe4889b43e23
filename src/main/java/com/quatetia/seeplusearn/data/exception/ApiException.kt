/*
 * Wraps a numeric server business error code and its message as a throwable; the companion holds
 * the known code values 5001 through 5005 for callers to compare against code.
 */
package com.quatetia.seeplusearn.data.exception

/**
 * API异常类
 * 用于处理服务器业务错误码
 */
class ApiException(
    val code: Int,
    override val message: String?
) : Exception(message ?: "请求失败") {
    
    companion object {
        /** Token 无效 */
        const val CODE_TOKEN_INVALID = 5001
        
        /** Token 过期 */
        const val CODE_TOKEN_EXPIRED = 5002
        
        /** 未登录错误 */
        const val CODE_NEED_LOGIN = 5003
        
        /** 账号错误 */
        const val CODE_ACCOUNT_ERROR = 5004
        
        /** 服务器错误 */
        const val CODE_SERVER_ERROR = 5005
    }
}
