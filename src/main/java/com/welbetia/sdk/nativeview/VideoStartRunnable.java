/*
 * Delivers the video-start event to the host's videoListener, read when the runnable runs; a null
 * listener means nothing happens, and an exception from the callback is logged rather than thrown.
 */
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.util.AdLogger;

public final class VideoStartRunnable implements Runnable {
    public final NativeUnifiedView host;

    public VideoStartRunnable(NativeUnifiedView host) {
        this.host = host;
    }

    @Override
    public final void run() {
        HXNativeVideoListener listener = this.host.videoListener;
        if (listener == null) {
            return;
        }

        try {
            listener.onVideoStart();
        } catch (Throwable t) {
            AdLogger.error("NativeUnifiedView", "nativeVideoListener callback failed: onVideoStart", t);
        }
    }
}
