// Stand-in for the welbetia ad SDK's native video event runnable that delivers onVideoResume to the host's listener.
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;

/** Delivers onVideoResume to the host's listener. */
public final class ResumeRunnable extends ListenerRunnable {
    public ResumeRunnable(NativeUnifiedView host) {
        super(host, "onVideoResume");
    }

    @Override
    final void deliver(HXNativeVideoListener listener) {
        listener.onVideoResume();
    }
}
