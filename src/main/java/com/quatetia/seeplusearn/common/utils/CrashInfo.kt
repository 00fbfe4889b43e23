package com.quatetia.seeplusearn.common.utils

import kotlin.collections.joinToString
import kotlin.text.replace
import kotlin.text.trimIndent

/**
 * Map values and the text fields other than stackTrace are inserted without escaping, so a quote
 * or newline in them yields invalid JSON. Only stackTrace has quotes and newlines escaped;
 * backslashes are left as is, so a trace containing "\" can still break parsing. Example: a value
 * a"b becomes "a"b".
 */
data class CrashInfo(
    val timestamp: String,
    val deviceInfo: Map<String, String>,
    val appInfo: Map<String, String>,
    val exceptionName: String,
    val exceptionMessage: String,
    val stackTrace: String,
    val threadName: String
) {
    /**
     * 将Map转换为JSON格式字符串（简易实现）
     */
    private fun mapToJson(map: Map<String, String>): String =
        "{" + map.entries.joinToString(",") {
            """"${it.key}": "${it.value}""""
        } + "}"
    
    /**
     * 将CrashInfo转换为格式化的JSON字符串
     */
    fun toJsonString(): String =
        """
        {
            "timestamp": "$timestamp",
            "exceptionName": "$exceptionName",
            "exceptionMessage": "$exceptionMessage",
            "threadName": "$threadName",
            "deviceInfo": ${mapToJson(deviceInfo)},
            "appInfo": ${mapToJson(appInfo)},
            "stackTrace": "${stackTrace.replace("\"", "\\\"").replace("\n", "\\n")}"
        }
        """.trimIndent()
}
