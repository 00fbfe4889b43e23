/*
 * Runnable that clears the recorder's scheduled flush reference, then flushes logs only when some
 * are pending and no log upload is in progress.
 */
package com.meishu.sdk.core.service.logrecord;

import com.meishu.sdk.core.safe.SafeRunnable;

public class LogFlushTask extends SafeRunnable {
    public final LogRecordService recorder;

    public LogFlushTask(LogRecordService recorder) {
        this.recorder = recorder;
    }

    @Override
    public void safeRun() {
        recorder.flushTask = null;
        if (recorder.hasPendingLogs() && !LogFileHelper.uploading) {
            recorder.flushLogs(false);
        }
    }

}
