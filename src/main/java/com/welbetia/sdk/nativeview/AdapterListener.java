/*
 * Forwards video playback callbacks from one native video player adapter to its NativeUnifiedView
 * host. Each callback goes through host.runIfCurrent together with the adapter this listener was
 * built with. The report then updates host state on the calling thread (paused flag, progress,
 * start, completion or error) before posting a runnable that delivers the event on the main
 * thread.
 */
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.api.natives.HXNativeVideoPlayerAdapter;

public final class AdapterListener implements HXNativeVideoListener {
    public final NativeUnifiedView host;
    public final HXNativeVideoPlayerAdapter adapter;

    public AdapterListener(NativeUnifiedView host, HXNativeVideoPlayerAdapter adapter) {
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public final void onVideoProgress(long progress) {
        host.runIfCurrent(adapter, () -> reportProgress(progress));
    }

    @Override
    public final void onVideoPause() {
        host.runIfCurrent(adapter, this::reportPause);
    }

    @Override
    public final void onVideoResume() {
        host.runIfCurrent(adapter, this::reportResume);
    }

    @Override
    public final void onVideoStart() {
        host.runIfCurrent(adapter, this::reportStart);
    }

    @Override
    public final void onVideoComplete() {
        host.runIfCurrent(adapter, this::reportComplete);
    }

    @Override
    public final void onVideoError(String errM) {
        host.runIfCurrent(adapter, () -> reportError(errM));
    }

    private void reportProgress(long progress) {
        // Progress is recorded on the host before the main-thread runnable is queued with the same
        // value.
        host.recordProgress(progress);
        host.runOnMainThread(new ProgressRunnable(host, progress));
    }

    private void reportPause() {
        // Pause sets the paused flag, while resume, start and complete all clear it, so the flag
        // follows the last of these events received.
        host.paused = true;
        host.runOnMainThread(new PauseRunnable(host));
    }

    private void reportResume() {
        host.paused = false;
        host.runOnMainThread(new ResumeRunnable(host));
    }

    private void reportStart() {
        host.paused = false;
        host.markStarted();
        host.runOnMainThread(new VideoStartRunnable(host));
    }

    private void reportComplete() {
        host.paused = false;
        host.markCompleted();
        host.runOnMainThread(new CompleteRunnable(host));
    }

    private void reportError(String errM) {
        // The error message is recorded on the host and also handed to the main-thread runnable.
        host.recordError(errM);
        host.runOnMainThread(new ErrorRunnable(host, errM));
    }
}
