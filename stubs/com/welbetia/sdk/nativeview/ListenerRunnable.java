// Stand-in for the welbetia ad SDK's base of the native video event runnables (one event to the host's listener).
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.util.AdLogger;

/**
 * Delivers one event to the host's listener, like VideoStartRunnable. The listener is read when
 * the runnable runs, and any exception from it is logged and kept from spreading.
 */
abstract class ListenerRunnable implements Runnable {
    public final NativeUnifiedView host;
    private final String event;

    ListenerRunnable(NativeUnifiedView host, String event) {
        this.host = host;
        this.event = event;
    }

    abstract void deliver(HXNativeVideoListener listener);

    @Override
    public final void run() {
        HXNativeVideoListener listener = this.host.videoListener;
        if (listener == null) {
            return;
        }

        try {
            deliver(listener);
        } catch (Throwable t) {
            AdLogger.error("NativeUnifiedView", "nativeVideoListener callback failed: " + event, t);
        }
    }
}
