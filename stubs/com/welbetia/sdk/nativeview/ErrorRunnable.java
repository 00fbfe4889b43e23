// Stand-in for the welbetia ad SDK's native video event runnable that delivers onVideoError to the host's listener.
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;

/** Delivers onVideoError to the host's listener. */
public final class ErrorRunnable extends ListenerRunnable {
    public final String errM;

    public ErrorRunnable(NativeUnifiedView host, String errM) {
        super(host, "onVideoError");
        this.errM = errM;
    }

    @Override
    final void deliver(HXNativeVideoListener listener) {
        listener.onVideoError(errM);
    }
}
