/*
 * An immutable crash record that turns itself into JSON text through string templates, with no
 * JSON library. toJsonString gives the top-level fields and two nested string-to-string objects,
 * with the stack trace last.
 */
package com.quatetia.seeplusearn.common.utils

import kotlin.collections.joinToString
import kotlin.text.replace
import kotlin.text.trimIndent

/**
 * Map keys and values and the text fields are escaped for quotes, backslashes, line breaks and
 * tabs. Example: a value a"b becomes "a\"b".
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
            """"${escapeJson(it.key)}": "${escapeJson(it.value)}""""
        } + "}"

    /**
     * Backslashes must be escaped first. Example: a"b becomes a\"b; if quotes were escaped first,
     * the backslash step would turn that into a\\"b and end the string early.
     */
    private fun escapeJson(s: String): String =
        s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")
    
    /**
     * 将CrashInfo转换为格式化的JSON字符串
     */
    fun toJsonString(): String =
        """
        {
            "timestamp": "${escapeJson(timestamp)}",
            "exceptionName": "${escapeJson(exceptionName)}",
            "exceptionMessage": "${escapeJson(exceptionMessage)}",
            "threadName": "${escapeJson(threadName)}",
            "deviceInfo": ${mapToJson(deviceInfo)},
            "appInfo": ${mapToJson(appInfo)},
            "stackTrace": "${escapeJson(stackTrace)}"
        }
        """.trimIndent()
}
