/*
 * Buffers tracking events in memory and hands batches to LogWriteTask on a shared executor. report
 * accepts only events on a whitelist, which comes from server config or a built-in default. It
 * queues each accepted event and flushes when the queue passes the configured limit, or when the
 * interval has elapsed while no timed task is posted. Going to the background forces a full flush.
 * Timed flushing goes through LogFileHelper.flusher: scheduleFlush stamps lastFlushTime and posts
 * a LogFlushTask on the main thread once an OAID is known. writeLogFile and buildCommonParams are
 * static helpers that produce the Base64 JSON file content and the shared request parameters.
 */
package com.meishu.sdk.core.service.logrecord;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.meishu.sdk.base.SdkBase;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.bquery.LogFileStore;
import com.meishu.sdk.core.router.helper.AppStateMonitor;
import com.meishu.sdk.core.router.log.EventBean;
import com.meishu.sdk.core.router.log.EventListBean;
import com.meishu.sdk.core.router.service.LogSink;
import com.meishu.sdk.core.router.service.ServiceCallbacks;
import com.meishu.sdk.core.service.AppForeground;
import com.meishu.sdk.core.utils.CharsetConstants;
import com.meishu.sdk.core.utils.CommonUtils;
import com.meishu.sdk.core.utils.ConfigHelper;
import com.meishu.sdk.core.utils.DeviceUtils;
import com.meishu.sdk.core.utils.JsonUtils;
import com.meishu.sdk.core.utils.PackageConfig;
import com.meishu.sdk.core.utils.PreferenceHelper;
import com.meishu.sdk.core.utils.ThreadUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 打点日志服务，缓存打点事件，写入日志文件并定时上报
 */
public final class LogRecordService implements LogSink {

    public static final int UNSET_VALUE = 0;

    static {
        Charset.forName("UTF-8");
    }

    public final List<EventBean> eventQueue =
            Collections.synchronizedList(new ArrayList<EventBean>());

    // 需要上报的事件列表
    public volatile List<String> uploadEvents;
    // 标记当前 uploadEvents 是否来自服务端配置
    public volatile boolean usingServerEvents = false;
    /**
     * Set only by scheduleFlush. Before the first schedule it is 0, so report's elapsed-time check
     * passes immediately.
     */
    public long lastFlushTime;
    public final Random random = new Random();

    /**
     * Holds the posted task between scheduleFlush calls. While it is non-null, report leaves
     * timing to that task and skips its own elapsed check.
     */
    public Runnable flushTask;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cached only after an OAID is available; until then, buildCommonParams rebuilds the map on
     * every call.
     */
    public ConcurrentHashMap<String, Object> commonParams;

    public String oaid;

    /**
     * Constructing another instance makes the newest one the static flusher, because bindFlusher
     * overwrites LogFileHelper.flusher.
     */
    public LogRecordService() {
        try {
            bindFlusher();
            AppStateMonitor.addListener(new ServiceCallbacks.AppStateListener() {
                @Override
                public void onAppStateUpdate(boolean foreground) {
                    // app退到后台，flush
                    if (!foreground) {
                        try {
                            // Passing true flushes the whole queue rather than one limit-sized
                            // batch.
                            flushLogs(true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onActivityResume(Activity activity) {
                }

                @Override
                public void onActivityPause(Activity activity) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void report(int level, EventBean event) {
        try {
            if (event == null || TextUtils.isEmpty(event.event)) {
                return;
            }
            loadUploadEvents();

            if (uploadEvents == null || uploadEvents.isEmpty()) {
                return;
            }

            if (!uploadEvents.contains(event.event)) {
                return;
            }

            // 加入业务队列
            eventQueue.add(event);

            // 队列超过上限强制flush
            if (eventQueue.size() > ConfigHelper.getLimit(10)) {
                // Example: if getLimit returns 10, the 11th queued event triggers a flush of the
                // first 10.
                flushLogs(false);
            } else {
                // 只有在oaid已经拿到时才考虑开启定时器
                if (!TextUtils.isEmpty(getOaid())) {
                    // 当前定时器动态间隔
                    long interval = getFlushInterval();
                    // An interval of 0 or less turns this elapsed-time path off entirely.
                    if (flushTask == null && interval > 0) {
                        long nowTime = System.currentTimeMillis();
                        // Example: a foreground interval of 10000 ms with the last flush 12 s ago
                        // gives 12000 >= 10000, so a batch is flushed.
                        if (nowTime - lastFlushTime >= interval) {
                            flushLogs(false);
                        }
                    }
                }
            }

            // 队列过长时丢弃最早的事件
            if (eventQueue.size() > 200) {
                // Removes only one entry per call, so once the cap is reached the queue stays at
                // 200 after each new event.
                eventQueue.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in this order: keep a server list already in use; otherwise take a non-empty server
     * list from the current config; otherwise keep any existing list; otherwise install the
     * built-in default.
     */
    public final void loadUploadEvents() {
        try {
            // 已使用服务端配置时直接返回
            if (usingServerEvents && uploadEvents != null && !uploadEvents.isEmpty()) {
                return;
            }

            ConfigHelper.logBean = PackageConfig.getLogBean();
            String[] remoteEvents =  ConfigHelper.logBean != null ? ConfigHelper.logBean.getUploadEvents() : null;
            if (remoteEvents != null && remoteEvents.length > 0) {
                uploadEvents = Arrays.asList(remoteEvents);
                usingServerEvents = true;
                return;
            }

            if (uploadEvents != null && !uploadEvents.isEmpty()) {
                return;
            }

            // 默认上报的事件
            uploadEvents = new ArrayList<>(Arrays.asList("e1", "s1", "s3", "e5", "s5", "e6", "e7", "s7", "f7", "e8"));
            usingServerEvents = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 动态更新间隔定时器
    public final long getFlushInterval() {
        // Example: in the foreground with no timeDur set, 10 becomes 10000 ms; in the background
        // with no value, 60 becomes 60000 ms. A configured 0 yields 0, which turns timed flushing
        // off.
        if (AppForeground.isForeground()) {
            ConfigHelper.logBean = PackageConfig.getLogBean();
            int timeDur = ConfigHelper.logBean != null && ConfigHelper.logBean.getTimeDur() != null ? ConfigHelper.logBean.getTimeDur() : 10;
            return timeDur * 1000L;
        }
        ConfigHelper.logBean = PackageConfig.getLogBean();
        int timeDur = ConfigHelper.logBean != null && ConfigHelper.logBean.getBackGroundTimeDur() != null ? ConfigHelper.logBean.getBackGroundTimeDur() : 60;
        return timeDur * 1000L;
    }

    // 内存队列或日志目录中是否还有待上报的日志
    public final boolean hasPendingLogs() {
        // An empty queue still counts as pending when the log directory holds any file. An error
        // while reading the directory counts as nothing pending.
        if (eventQueue.isEmpty()) {
            try {
                File[] files = LogFileStore.getLogDir(SdkBase.getContext()).listFiles();
                if (files != null && files.length > 0) {
                    return true;
                }
            } catch (Exception ignored) {
            }
            return false;
        }
        return true;
    }

    public final void flushLogs(boolean force) {
        if (eventQueue.isEmpty()) {
            if (hasPendingLogs()) {
                // With nothing queued, a task with a null event list is still started when files
                // are waiting, so leftover files take the executor path too.
                ThreadUtils.Holder.INSTANCE.execute(new LogWriteTask(this, null));
            }
            return;
        }

        // Example: with 25 queued events and a limit of 10, a normal flush takes 10 and a forced
        // flush takes all 25.
        int flushSize = force ? eventQueue.size() //全量刷出
                : Math.min(eventQueue.size(), ConfigHelper.getLimit(10));

        // 按需 flush 一批队列中的日志
        List<EventBean> batch = eventQueue.subList(0, flushSize);
        // 复制一份列表，避免与队列共享
        ArrayList<EventBean> events = new ArrayList<>(batch);
        // 从队列中移除已取出的事件
        batch.clear();

        // The copy has to be made before the view is cleared, because clearing the subList removes
        // those entries from eventQueue itself.
        ThreadUtils.Holder.INSTANCE.execute(new LogWriteTask(this, events));
    }

    // save log to logFile
    public static boolean writeLogFile(LogRecordService service, EventListBean eventListBean, File tempFile) {
        // Serializes the events to JSON, encodes the JSON as UTF-8 bytes and then as Base64 text,
        // which is the form uploadLogFiles decodes. The service argument is never read.
        String msg = null;
        try {
            msg = JsonUtils.gson.toJson(eventListBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(msg)) {
            Log.e("d", "content is null, return");
            return false;
        }
        String msg64 = null;
        try {
            msg64 = Base64.encodeToString(msg.getBytes(CharsetConstants.UTF8), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(msg64)) {
            Log.e("d", "content64 is null, return");
            return false;
        }

        boolean success = false;
        // FileWriter overwrites tempFile, and try-with-resources closes it. A failure while
        // writing or closing returns false.
        try (BufferedWriter fileWriter = new BufferedWriter(new FileWriter(tempFile))) {
            fileWriter.write(msg64);
            success = true;
        } catch (Throwable e) {
            success = false;
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Returns the cached map when there is one. Otherwise it builds app and device fields plus a
     * uid map holding the device id under b and, when available, the OAID under a.
     */
    public static Map buildCommonParams(LogRecordService service) {
        ConcurrentHashMap<String, Object> _commonParams;
        if (service.commonParams != null && !service.commonParams.isEmpty()) {
            _commonParams = service.commonParams;
        } else {
            _commonParams = new ConcurrentHashMap<>();

            _commonParams.put("os", 2);
            _commonParams.put("commit", "909cbb130");
            _commonParams.put("oem", "1");
            _commonParams.put("sdk_code", 3000608L);
            _commonParams.put("app_ver", CommonUtils.getAppVersion(SdkBase.getContext()));
            String packageName = ConfigHelper.getPackageName(SdkBase.getContext());
            _commonParams.put("app_pkg", packageName == null ? "" : packageName);
            _commonParams.put("manufacturer", Build.MANUFACTURER);
            _commonParams.put("brand", Build.BRAND);
            _commonParams.put("model", Build.MODEL);
            _commonParams.put("device_type", DeviceUtils.deviceType());
            _commonParams.put("inst_uuid", PreferenceHelper.getInstance().getString("inst_uuid", ""));
            _commonParams.put("init_uuid", MSAdConfig.initUUID());

            Map<String, String> uidMap = new HashMap<>(4);
            // Reading the OAID also stores it on the service. The map is cached only once an OAID
            // exists, so calls made before that rebuild it.
            service.oaid = service.getOaid();
            if (!TextUtils.isEmpty(service.oaid)) {
                uidMap.put("a", service.oaid);
                // 拿到 oaid 后才缓存公共参数
                service.commonParams = _commonParams;
            }
            String deviceId = CommonUtils.getDeviceId(SdkBase.getContext());
            uidMap.put("b", deviceId != null ? deviceId : "");

            // uid is added after the cache assignment, but the cached reference is this same map,
            // so the cached copy still carries uid.
            _commonParams.put("uid", uidMap);
        }

        return _commonParams;
    }

    // 绑定定时上报回调
    public final void bindFlusher() {
        // The lambda captures this instance, so LogFileHelper.notifyFlusher reschedules timing on
        // whichever service bound last.
        LogFileHelper.flusher = () -> scheduleFlush();
    }

    // 定时上传日志任务 start
    private void scheduleFlush() {
        // The timestamp is set before any check, so even when no task is posted, report treats
        // this call as the last flush.
        lastFlushTime = System.currentTimeMillis();
        // 取消上一次任务
        try {
            if (flushTask != null) {
                handler.removeCallbacks(flushTask);
                flushTask = null;
            }
        } catch (Exception ignored) {
        }
        // 从配置中获取最新的间隔
        try {
            long interval = getFlushInterval();
            // Without an OAID no task is posted, and report also skips its elapsed check, so only
            // the size limit and going to the background trigger flushes.
            if (interval > 0 && !TextUtils.isEmpty(getOaid())) {
                flushTask = new LogFlushTask(this);
                handler.postDelayed(flushTask, interval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first non-empty value from AdSdk.getLocalOaid and stops asking after that; while
     * the value is empty, it asks again on each call.
     */
    public final String getOaid() {
        // 取值逻辑：oaid只保存非空值，空值不保存
        if (TextUtils.isEmpty(this.oaid)) {
            // 取出当前oaid的值，判定是否为空
            String curOaid = AdSdk.getLocalOaid();
            // 不为空就赋值
            if (!TextUtils.isEmpty(curOaid)) {
                this.oaid = curOaid;
            }
        }
        return this.oaid;
    }
}
