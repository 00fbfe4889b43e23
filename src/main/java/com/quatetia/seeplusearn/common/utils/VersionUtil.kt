package com.quatetia.seeplusearn.common.utils

/**
 * App 版本号（there is no Gradle BuildConfig here: matches the version in pom.xml）
 */
object VersionUtil {
    /**
     * Sent as versionId at login; keep it in step with pom.xml.
     */
    const val versionCode = 1
    const val versionName = "1.0"
}
