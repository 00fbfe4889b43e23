package com.quatetia.seeplusearn.data.api

/**
 * 上传用户错误日志请求参数
 */
data class UploadUserErrorLogsRequest(
    /**
     * 日志内容
     */
    val logContent: String,
    /**
     * 版本代码
     */
    val versionCode: String,
    /**
     * 日志级别
     */
    val logLevel: String
)
