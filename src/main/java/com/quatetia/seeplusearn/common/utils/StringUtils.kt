/*
 * Shrinks an HTML string with regex cleanup and returns it GZIP-compressed as UTF-8 bytes, or null
 * if any step throws.
 */
package com.quatetia.seeplusearn.common.utils

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object StringUtils {

    fun compressHtml(html: String): ByteArray? {
        return try {
            // Whitespace is merged before gaps between tags are removed. For example, "<p>\n  hi
            // </p>  <b>" becomes "<p> hi </p> <b>" and then "<p> hi </p><b>".
            val cleaned = html
                .replace(Regex("""\\u003C"""), "<") // 还原尖括号
                .replace(Regex("<!--.*?-->"), "")   // 去注释
                .replace(Regex("\\s+"), " ")        // 合并空白
                .replace(Regex(">\\s+<"), "><")     // 去标签间空白

            val byteArrayOutputStream = ByteArrayOutputStream()
            // Closing the stream through use writes the GZIP trailer before the buffer is read on
            // the next step.
            GZIPOutputStream(byteArrayOutputStream).use { gzip ->
                gzip.write(cleaned.trim { it <= ' ' }.toByteArray(Charsets.UTF_8))
            }
            byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
