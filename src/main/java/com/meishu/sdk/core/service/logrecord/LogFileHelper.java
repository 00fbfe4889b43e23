/*
 * Holds the static state for log upload: a flusher callback that reschedules timed flushing, a 50
 * MiB cap on the log directory, and a sequential uploader. uploadLogFiles queues every file in the
 * log directory except names ending in _temp. For each file it reads Base64 text, decodes it,
 * wraps it into query parameters and sends it, then waits on a latch for the HTTP callback before
 * moving to the next file. A 200 response deletes the file; any failure clears the pending list,
 * which ends the loop and keeps the remaining files on disk for a later call.
 */
package com.meishu.sdk.core.service.logrecord;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.meishu.sdk.base.SdkBase;
import com.meishu.sdk.core.bquery.LogFileStore;
import com.meishu.sdk.core.loader.AdParallelLoader;
import com.meishu.sdk.core.utils.CommonUtils;
import com.meishu.sdk.core.utils.ConfigHelper;
import com.meishu.sdk.core.utils.FileDownloader;
import com.meishu.sdk.core.utils.FileUtils;
import com.meishu.sdk.core.utils.PackageConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LogFileHelper {

    /**
     * Implemented by the lambda that LogRecordService.bindFlusher stores in flusher; while flusher
     * is null, notifyFlusher does nothing.
     */
    public interface LogFlusher {
        void flush();
    }

    // 定时上报的调度回调
    public static LogFlusher flusher;

    /**
     * Checked on entry and reset in a finally block, so a trim that throws cannot leave it stuck
     * at true.
     */
    public static volatile boolean clearing;

    /**
     * Trims the log directory when its files' total size exceeds 50 MiB, by the excess amount; the
     * flag makes a concurrent call return early rather than trim twice.
     */
    public static void clearOldLogs() {
        if (clearing) {
            Log.i("LogFileHelper", "clearing return");
            return;
        }
        try {
            clearing = true;

            try {
                File dir = LogFileStore.getLogDir(SdkBase.getContext());
                long length = 0;
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        length += f.length();
                    }
                }
                // Example: files totalling 52 MiB give a delta of 2097152 bytes, which is passed
                // to trimFile; 50 * 1024 * 1024 = 52428800 fits in an int.
                long delta = length - 50 * 1024 * 1024;
                if (delta > 0) {
                    LogFileStore.trimFile(dir, delta);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {
            clearing = false;
        }
    }

    // 通知日志执行上报逻辑
    public static void notifyFlusher() {
        try {
            if (flusher != null) {
                flusher.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static volatile boolean uploading = false;
    // 待上传的日志文件列表
    public static final List<File> pendingFiles = Collections.synchronizedList(new ArrayList<>());
    // 连续失败计数（线程安全）
    public static final AtomicInteger failCount = new AtomicInteger(0);


    // 上传日志
    public static void uploadLogFiles() {
        try {
            File dir = LogFileStore.getLogDir(SdkBase.getContext());
            // listFiles returns null when the directory cannot be read, and the next check treats
            // that as nothing to upload.
            File[] files = dir.listFiles((d, n) -> n != null && !n.endsWith("_temp"));
            if ((files == null || files.length == 0)) {
                return;
            }
            // Files are appended to a shared list rather than replacing it, and each file is
            // removed before it is sent.
            pendingFiles.addAll(Arrays.asList(files));
            // A one-element array lets the anonymous callback reach the latch, which the loop
            // replaces for every file.
            final CountDownLatch[] latch = new CountDownLatch[1];
            while (!pendingFiles.isEmpty()) {
                // 从上个文件继续上传
                File f = pendingFiles.remove(0);
                if (f == null || !f.exists()) {
                    continue;
                }
                latch[0] = new CountDownLatch(1);
                String content64 = FileUtils.readString(f);
                if (TextUtils.isEmpty(content64)) {
                    FileUtils.deleteFile(f);
                    Log.e("LogFileHelper", "content is null, delete");
                    continue;
                }
                byte[] content = Base64.decode(content64, Base64.DEFAULT);
                if (content == null || content.length == 0) {
                    FileUtils.deleteFile(f);
                    Log.e("LogFileHelper", "content byte[] is null, delete");
                    continue;
                }
                // When wrapping yields no parameters, the file is neither sent nor deleted, so it
                // is tried again on the next call.
                Map<String, String> body = AdParallelLoader.wrapParams(content);
                if (body == null || body.isEmpty()) {
                    Log.e("LogFileHelper", "map is null, continue");
                    continue;
                }


                String DEFAULT_URL = "https://adlog.example/sdk/log";
                // The log config is read again for each file, so a changed upload URL takes effect
                // in the middle of a run; without one, the built-in default is used.
                ConfigHelper.logBean = PackageConfig.getLogBean();
                String url = DEFAULT_URL;
                if(ConfigHelper.logBean != null && !TextUtils.isEmpty(ConfigHelper.logBean.getUploadUrl())){
                    url = ConfigHelper.logBean.getUploadUrl();
                }
                FileDownloader.download(CommonUtils.buildUrl(url, body), new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("LogFileHelper", "upload logFile error");

                        // Emptying the shared list makes the while condition false after this
                        // file, so no further files are sent in this run.
                        pendingFiles.clear();

                        // 失败则停止继续尝试（保留文件）
                        failCount.incrementAndGet();
                        latch[0].countDown();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // A null or non-200 response counts as a failure, the same as
                            // onFailure, and the finally block still releases the latch.
                            if (response == null || response.code() != 200) {
                                pendingFiles.clear();

                                failCount.incrementAndGet();
                                Log.e("LogFileHelper", "upload logFile error2");
                                return;
                            }
                            // 成功
                            try {
                                f.delete();
                                failCount.set(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            latch[0].countDown();
                        }
                    }
                });

                try {
                    // Waits at most ten seconds per file. On timeout the loop moves to the next
                    // file, while the late callback may still delete this one or clear the list.
                    latch[0].await(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } // while end
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
