// Stand-in for the welbetia ad SDK's native video event runnable that delivers onVideoProgress to the host's listener.
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;

/** Delivers onVideoProgress to the host's listener. */
public final class ProgressRunnable extends ListenerRunnable {
    public final long progress;

    public ProgressRunnable(NativeUnifiedView host, long progress) {
        super(host, "onVideoProgress");
        this.progress = progress;
    }

    @Override
    final void deliver(HXNativeVideoListener listener) {
        listener.onVideoProgress(progress);
    }
}
