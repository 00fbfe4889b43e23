/*
 * Wraps a bitmap download listener so the caller hears either a download result or a timeout,
 * whichever comes first. A daemon Timer fires after the given milliseconds, or after 2000 when the
 * value is zero or negative. The state field records the winner: 0 while pending, 1 when a
 * download callback arrived, 2 when the timer fired. setState changes it only from 0, so each path
 * checks the state after trying to claim it. Success and failure deliveries clear the wrapped
 * listener under the lock, so it receives at most one of them.
 */
package com.meishu.sdk.core.timeout;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.meishu.sdk.core.exception.ErrorCode;
import com.meishu.sdk.core.safe.SafeRunnable;
import com.meishu.sdk.core.utils.BitmapDownloadListener;
import com.meishu.sdk.core.utils.SdkHandler;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 扩展BitmapDownloadListener接口，加入超时功能
 */
public class TimeoutBitmapCallback implements BitmapDownloadListener {
    public BitmapDownloadListener callback;
    public final Object lock = new Object();
    /**
     * Read outside the lock by the guard checks, hence volatile.
     */
    public volatile int state = 0;

    public TimeoutBitmapCallback(int timeout, BitmapDownloadListener callback) {
        this.callback = callback;
        try {
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer is one-shot, so its thread is cancelled at once.
                    timer.cancel();
                    TimeoutBitmapCallback.this.setState(2);
                    // A download callback already claimed the result, so the timeout is dropped.
                    if (TimeoutBitmapCallback.this.state != 2) {
                        return;
                    }
                    int errorCode = ErrorCode.TIMEOUT;
                    IOException timeoutException = new IOException("HttpGetBitmapTimeout");
                    try {
                        synchronized (TimeoutBitmapCallback.this.lock) {
                            BitmapDownloadListener listener = TimeoutBitmapCallback.this.callback;
                            if (listener != null) {
                                // The wrapped listener gets onError here on the timer thread, and
                                // onFailure afterwards on the UI thread.
                                listener.onError(errorCode, timeoutException);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // 超时失败回调切到主线程
                    SdkHandler.getInstance().runOnUiThread(new SafeRunnable() {
                        @Override
                        public void safeRun() {
                            TimeoutBitmapCallback.this.notifyFailure(ErrorCode.TIMEOUT, new IOException("HttpGetBitmapTimeout"));
                        }
                    });
                }
            }, timeout > 0 ? timeout : 2000L);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onError(int errorCode, @NonNull IOException e) {
        setState(1);
        // This path lost to the timeout, so the late error is dropped. Unlike the other delivery
        // paths, onError does not clear the listener.
        if (state != 1) {
            return;
        }
        try {
            synchronized (lock) {
                if (callback != null) {
                    callback.onError(errorCode, e);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(int errorCode, @NonNull IOException e) {
        setState(1);
        if (state != 1) {
            return;
        }
        notifyFailure(errorCode, e);
    }

    public final void notifyFailure(int errorCode, @NonNull IOException e) {
        try {
            synchronized (lock) {
                if (callback != null) {
                    callback.onFailure(errorCode, e);
                    callback = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStartDownload() {
        // Start notices are skipped only after a timeout, and they do not claim the state.
        if (state == 2)
            return;
        try {
            synchronized (lock) {
                if (callback != null) {
                    callback.onStartDownload();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void notifySuccess(byte[] data,
                                    Bitmap mainBitmap,
                                    Bitmap iconBitmap,
                                    boolean internalCache) {
        try {
            synchronized (lock) {
                if (callback != null) {
                    callback.onSuccess(data, mainBitmap, iconBitmap, internalCache);
                    // Clearing the reference makes any later success or failure call a no-op.
                    callback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(byte[] data, Bitmap mainBitmap, Bitmap iconBitmap, boolean isCachePath) throws IOException {
        setState(1);
        if (state != 1) {
            return;
        }
        notifySuccess(data, mainBitmap, iconBitmap, isCachePath);
    }

    public final void setState(int state) {
        synchronized (lock) {
            // The first caller wins: after a timeout, setState(1) leaves state at 2 and the
            // download callback returns.
            if (this.state == 0) {
                this.state = state;
            }
        }
    }
}
