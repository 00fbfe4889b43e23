// Stand-in for the welbetia ad SDK's native video event runnable that delivers onVideoComplete to the host's listener.
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;

/** Delivers onVideoComplete to the host's listener. */
public final class CompleteRunnable extends ListenerRunnable {
    public CompleteRunnable(NativeUnifiedView host) {
        super(host, "onVideoComplete");
    }

    @Override
    final void deliver(HXNativeVideoListener listener) {
        listener.onVideoComplete();
    }
}
