/*
 * Wraps a video loader callback so the caller gets at most one outcome: success, failure, or a
 * timeout failure after the given milliseconds (5000 when zero or negative). Success and failure
 * both clear the wrapped callback under the lock, so whichever comes first is delivered and later
 * calls, including the timer's, do nothing. When postToMainThread is set, failures and the timeout
 * are delivered through SdkHandler.runOnMainThread. Success and start notices run on the calling
 * thread.
 */
package com.meishu.sdk.core.timeout;

import com.meishu.sdk.core.exception.ErrorCode;
import com.meishu.sdk.core.utils.SdkHandler;
import com.meishu.sdk.core.utils.VideoLoader;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 扩展VideoLoader.Callback接口，加入超时功能
 */
public class TimeoutVideoCallback<T> implements VideoLoader.Callback<T> {
    public VideoLoader.Callback<T> callback;
    public final Object lock = new Object();
    public boolean postToMainThread = false;

    public TimeoutVideoCallback(long timeout, VideoLoader.Callback<T> callback, boolean postToMainThread) {
        this.callback = callback;
        this.postToMainThread = postToMainThread;
        try {
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // One-shot timer, so cancelling it stops its daemon thread.
                    timer.cancel();
                    if (!TimeoutVideoCallback.this.postToMainThread) {
                        // Reports ErrorCode.TIMEOUT, and does nothing if a result was already
                        // delivered.
                        notifyError(ErrorCode.TIMEOUT, "OnVideoLoadTimeout");
                    } else {
                        SdkHandler.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyError(ErrorCode.TIMEOUT, "OnVideoLoadTimeout");
                            }
                        });
                    }
                }
            }, timeout > 0 ? timeout : 5000L);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onSuccess(final String path, T obj, boolean isCacheFile) {
        try {
            synchronized (lock) {
                if (callback != null) {
                    callback.onSuccess(path, obj, isCacheFile);
                    // Cleared so the timer's later notifyError finds null and does nothing.
                    callback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyError(final int code, final String msg) {
        try {
            synchronized (lock) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                    callback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartDownload() {
        try {
            synchronized (lock) {
                if (callback != null) {
                    // Start notices do not clear the callback, so a result can still follow.
                    callback.onStartDownload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (!postToMainThread) {
            notifyError(code, msg);
        } else {
            // The hop is queued, so a success arriving before it runs still wins and this failure
            // is dropped.
            SdkHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyError(code, msg);
                }
            });
        }
    }
}
