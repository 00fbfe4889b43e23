// Stand-in for the welbetia ad SDK's native video event runnable that delivers onVideoPause to the host's listener.
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;

/** Delivers onVideoPause to the host's listener. */
public final class PauseRunnable extends ListenerRunnable {
    public PauseRunnable(NativeUnifiedView host) {
        super(host, "onVideoPause");
    }

    @Override
    final void deliver(HXNativeVideoListener listener) {
        listener.onVideoPause();
    }
}
