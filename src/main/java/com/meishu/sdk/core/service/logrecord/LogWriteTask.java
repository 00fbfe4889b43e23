/*
 * Persists a batch of events as a log file, then uploads stored log files unless the SDK is
 * uninitialized or an upload is already running. The batch is written under a temporary name and
 * renamed only on success. If an upload is active, the new file is queued in
 * LogFileHelper.pendingFiles instead. The uploading flag is set before old logs are cleared and
 * files uploaded, and it is reset in a finally block followed by notifyFlusher.
 */
package com.meishu.sdk.core.service.logrecord;

import android.util.Log;

import com.meishu.sdk.base.SdkBase;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.bquery.LogFileStore;
import com.meishu.sdk.core.router.log.EventBean;
import com.meishu.sdk.core.router.log.EventListBean;
import com.meishu.sdk.core.safe.SafeRunnable;
import com.meishu.sdk.core.utils.FileUtils;

import java.io.File;
import java.util.List;

public class LogWriteTask extends SafeRunnable {
    public final LogRecordService recorder;
    public final List events;

    public LogWriteTask(LogRecordService recorder, List events) {
        this.recorder = recorder;
        this.events = events;
    }

    @Override
    public void safeRun() {
        File infoFile = null;
        try {
            // 没有新日志时不写文件，仍继续上报已有日志
            if (events != null && !events.isEmpty()) {
                // The name is the current millis, an underscore, then a value in 0..99. At millis
                // 123456 with a draw of 57 it is 123456_57, written first as 123456_57_temp.
                String fileName = System.currentTimeMillis() + "_" + recorder.random.nextInt(100);
                String tmpFileName = fileName + "_temp";
                File infoTmpFile = new File(LogFileStore.getLogDir(SdkBase.getContext()), tmpFileName);
                infoTmpFile.createNewFile();
                EventListBean eventListBean = new EventListBean(LogRecordService.buildCommonParams(recorder), (EventBean[]) events.toArray(new EventBean[0]));
                // On write failure the temporary file is deleted and the task returns, so no
                // upload starts.
                if (!LogRecordService.writeLogFile(recorder, eventListBean, infoTmpFile)) {
                    FileUtils.deleteFile(infoTmpFile);
                    return;
                }
                infoFile = new File(LogFileStore.getLogDir(SdkBase.getContext()), fileName);
                boolean success = infoTmpFile.renameTo(infoFile);
                if (!success) {
                    Log.e("d", "rename error");
                    FileUtils.deleteFile(infoTmpFile);
                    return;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // A failed write leaves no file to queue.
            infoFile = null;
        }
        try {
            if (AdSdk.getInitSuccTime() == 0) {
                Log.i("d", "SDK no`t init, return");
                return;
            }
            try {
                if (LogFileHelper.uploading) {
                    try {
                        if (infoFile != null && infoFile.exists()) {
                            LogFileHelper.pendingFiles.add(infoFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns without starting a second upload while one is marked running.
                    return;
                }
                LogFileHelper.uploading = true;
                try {
                    LogFileHelper.clearOldLogs();
                    LogFileHelper.uploadLogFiles();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Reset in finally so a thrown upload error cannot leave uploads marked
                    // running for later tasks.
                    LogFileHelper.uploading = false;
                    LogFileHelper.notifyFlusher();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
