/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the handler it
 * replaced. On a crash it builds a CrashInfo from the stack trace, a timestamp, device fields and
 * app fields. It passes that record to crashReportCallback on the crashing thread, with a 3 second
 * limit. It then hands the exception to the previous handler, or kills the process if there was
 * none. init must run before a crash so the context and the chained handler are set, and the
 * callback must be assigned before the crash to be used.
 */
package com.quatetia.seeplusearn.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.DeviceIDManager
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * 崩溃处理器
 *
 * 捕获未处理异常：
 * - 收集结构化的 CrashInfo 作为崩溃信息载体
 * - 在超时控制下交给上报回调处理
 * - 之后交由系统默认处理器，没有默认处理器时结束进程
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: CrashHandler? = null

        fun getInstance(): CrashHandler =
            instance ?: synchronized(this) {
                instance ?: CrashHandler().also { instance = it }
            }
    }

    /**
     * Both fields stay null until init runs. A null defaultHandler at crash time leads to the kill
     * branch.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var context: Context? = null

    /** 崩溃上报回调，由外部设置 */
    var crashReportCallback: ((CrashInfo) -> Unit)? = null

    /**
     * 初始化崩溃处理器
     * @param context 应用上下文
     */
    fun init(context: Context) {
        // Storing the application context keeps this singleton from holding on to an Activity.
        this.context = context.applicationContext
        // The previous handler must be read before it is replaced, or it could not be chained to
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 捕获未处理的崩溃
     * @param thread 发生崩溃的线程
     * @param ex 异常对象
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Reporting runs before delegation, because the default handler normally ends the process.
        val crashInfo = collectCrashInfo(ex)
        reportCrash(crashInfo)
        defaultHandler?.let {
            it.uncaughtException(thread, ex)
        } ?: run {
            // This path is used when no earlier handler existed; killProcess is followed by
            // exit(1).
            Process.killProcess(Process.myPid())
            System.exit(1)
        }
    }

    /**
     * 收集崩溃信息
     * @param ex 异常对象
     * @return 结构化的崩溃信息数据类
     */
    private fun collectCrashInfo(ex: Throwable): CrashInfo {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        val stackTrace = writer.toString()
        // The timestamp is local time in the default locale, with milliseconds, in year-month-day
        // hour:minute:second.millis form.
        val shortFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        val timestampString = shortFormatter.format(Date())
        val deviceInfo = getDeviceInfo()
        val appInfo = getAppInfo()
        val exceptionName = ex.javaClass.simpleName
        val exceptionMessage = ex.message ?: ""
        // The handler normally runs on the crashing thread, so this usually names the thread that
        // threw.
        val threadName = Thread.currentThread().name

        return CrashInfo(
            timestamp = timestampString,
            deviceInfo = deviceInfo,
            appInfo = appInfo,
            exceptionName = exceptionName,
            exceptionMessage = exceptionMessage,
            stackTrace = stackTrace,
            threadName = threadName
        )
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceInfo(): Map<String, String> =
        mapOf(
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "device" to Build.DEVICE,
            "sdkVersion" to Build.VERSION.SDK_INT.toString(),
            "releaseVersion" to Build.VERSION.RELEASE,
            "oaid" to (DeviceIDManager.oaid ?: "")
        )

    /**
     * 获取应用信息
     */
    @SuppressLint("PackageManagerGetInstalls")
    private fun getAppInfo(): Map<String, String> =
        try {
            // If init was not called, context is null, packageInfo is null and the version fields
            // read "unknown". Any exception here, including one from reading App.instance,
            // replaces the whole map with a single "error" entry.
            val packageInfo = context?.packageManager?.getPackageInfo(context?.packageName ?: "", 0)
            // An empty user id is reported as "unknown".
            val userId = App.instance.userInfo.id
            mutableMapOf(
                "versionName" to (packageInfo?.versionName ?: "unknown"),
                "versionCode" to getVersionCode(packageInfo),
                "packageName" to (context?.packageName ?: "unknown"),
                "userId" to (userId.takeIf { it.isNotEmpty() } ?: "unknown")
            ).toMap()
        } catch (e: Exception) {
            mapOf("error" to "Failed to get app info: ${e.message}")
        }

    /**
     * 兼容版获取版本号（根据SDK版本选择API）
     * @param packageInfo 包信息对象
     * @return 版本号字符串
     */
    private fun getVersionCode(packageInfo: PackageInfo?): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the long version code is used; older devices fall back to the deprecated
            // int field.
            packageInfo?.longVersionCode?.toString() ?: "unknown"
        } else {
            @Suppress("DEPRECATION")
            packageInfo?.versionCode?.toString() ?: "unknown"
        }

    /**
     * 上报崩溃信息（带超时控制）
     */
    private fun reportCrash(crashInfo: CrashInfo) {
        try {
            // runBlocking holds the crashing thread until the callback returns or 3000 ms pass.
            // withTimeout can only stop work at suspension points, and the callback is an ordinary
            // function.
            runBlocking {
                withTimeout(3000L) {
                    // 3秒超时控制
                    crashReportCallback?.invoke(crashInfo)
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Both catches only log, so a failing or slow report never stops the chain to the
            // default handler or the process kill.
            LogUtil.e("CrashHandler", "Crash report timeout after 3 seconds")
        } catch (e: Exception) {
            LogUtil.e("CrashHandler", "Failed to report crash: ${e.message}")
        }
    }
}
