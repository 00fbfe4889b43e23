/*
 * Holds the server base address, HTTP status codes, backend business codes and relative request
 * paths.
 */
package com.quatetia.seeplusearn.common.constants

object ApiConstants {

    const val BASE_URL = "https://api.example.com/"

    /**
     * HTTP_OK and CODE_SUCCESS are both 200, so a check must know whether it reads the HTTP status
     * or the body code.
     */
    const val HTTP_OK = 200
    const val HTTP_UNAUTHORIZED = 401
    const val HTTP_FORBIDDEN = 403
    const val HTTP_NOT_FOUND = 404
    const val HTTP_SERVER_ERROR = 500

    // 自定义业务码(与后端约定)
    const val CODE_SUCCESS = 200
    const val CODE_ERROR = 400
    const val CODE_TOKEN_INVALID = 5001
    const val CODE_TOKEN_EXPIRED = 5002
    const val CODE_NEED_LOGIN = 5003

    /**
     * Paths have no leading slash and follow BASE_URL, which ends in one.
     */
    object Path {

        // ==================== 用户相关 ====================
        const val USER_LOGIN = "user/login"           // 登录
        const val USER_REGISTER = "user/register"     // 注册
        const val USER_LOGOUT = "user/logout"         // 登出
        const val USER_INFO = "user/info"             // 获取用户信息
    }

}
