/*
 * Runs a foreground service whose only work is to show a minimal ongoing notification, started and
 * stopped through the companion's helpers. On Android 12 and above, start first checks whether the
 * app looks foregrounded and returns silently if not. It then launches the service with
 * startForegroundService on Android 8 and above, or with startService on earlier versions.
 * onStartCommand promotes the service to foreground with the notification, adds the special-use
 * type on Android 14 and above, and returns START_STICKY. Failures at either step are logged
 * rather than thrown.
 */
package com.quatetia.seeplusearn.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.utils.LogUtil

class KeepAliveService : Service() {

    companion object {
        /**
         * The channel created below and the notification builder share this id, and on Android 8
         * and above they must match for the notification to post.
         */
        private const val CHANNEL_ID = "keep_alive_channel"
        private const val CHANNEL_NAME = "后台服务"
        /**
         * Because the id is fixed, repeated onStartCommand calls replace the same notification
         * instead of adding new ones.
         */
        private const val NOTIFICATION_ID = 1001

        fun start(context: Context) {
            // Android 12+ 禁止在后台启动前台服务，需要检查应用是否在前台
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                // Any app task counts as foreground; otherwise the process list is searched for
                // this package's process at IMPORTANCE_FOREGROUND. A missing ActivityManager or a
                // null process list counts as background.
                val isInForeground = activityManager?.let { am ->
                    // 任务栈非空即视为在前台
                    if (am.appTasks.isNotEmpty()) {
                        true
                    } else {
                        // 备用方案：检查进程的重要性
                        am.runningAppProcesses?.any { process ->
                            process.processName == context.packageName &&
                                    process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        } ?: false
                    }
                } ?: false

                if (!isInForeground) {
                    LogUtil.d("KeepAliveService", "应用不在前台，跳过启动前台服务")
                    return
                }
            }

            // Start failures are logged here and not rethrown to the caller.
            try {
                val intent = Intent(context, KeepAliveService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // After startForegroundService the service must call startForeground, which
                    // onStartCommand does on every start.
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                LogUtil.e("KeepAliveService", "启动前台服务失败: ${e.message}")
            }
        }

        /**
         * stopService has no effect if the service is not running.
         */
        fun stop(context: Context) {
            val intent = Intent(context, KeepAliveService::class.java)
            context.stopService(intent)
        }
    }

    /**
     * Returning null means the service cannot be bound; it runs only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    @SuppressLint("ForegroundServiceType")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Android 14 (API 34) 及以上需要指定前台服务类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                startForeground(
                    NOTIFICATION_ID,
                    createNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            } catch (e: Exception) {
                LogUtil.e("KeepAliveService", "启动前台服务失败: ${e.message}")
            }
        } else {
            try {
                startForeground(NOTIFICATION_ID, createNotification())
            } catch (e: Exception) {
                LogUtil.e("KeepAliveService", "启动前台服务失败: ${e.message}")
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent, which this method does not read.
        return START_STICKY
    }

    private fun createNotification(): Notification {
        // The channel is created before each build; re-creating a channel with the same id does
        // not change its importance, so repeated calls are harmless.
        createNotificationChannel()

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("应用运行中")
            .setContentText("点击返回应用")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .build()
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android 8, so earlier versions rely on the builder's own
        // priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_MIN
            ).apply {
                description = "保持应用后台运行"
                setShowBadge(false)
            }

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
