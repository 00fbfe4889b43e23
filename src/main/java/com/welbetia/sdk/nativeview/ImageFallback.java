/*
 * Drives the blurred video background kept in the host's VideoHolder from player events, then
 * forwards each event to the host through a runnable on the main thread. Stop events clear playing
 * and blurring and increment generation, so a blur still being computed is discarded when its
 * result comes back. Start and resume set playing again when the holder is enabled and ask for a
 * new blur.
 */
package com.welbetia.sdk.nativeview;

import com.welbetia.sdk.adview.BaseAdView;

public final class ImageFallback implements BaseAdView.VideoEventListener {
    public final NativeUnifiedView host;

    public ImageFallback(NativeUnifiedView host) {
        this.host = host;
    }

    @Override
    public final void onVideoProgress(long progress) {
        VideoHolder holder = this.host.holder;
        if (holder.enabled && holder.playing) {
            holder.refreshBlur();
        }

        host.runOnMainThread(new ProgressRunnable(host, progress));
    }

    @Override
    public final void onVideoComplete() {
        VideoHolder holder = this.host.holder;
        holder.playing = false;
        ++holder.generation;
        holder.blurring = false;
        host.runOnMainThread(new CompleteRunnable(host));
    }

    @Override
    public final void onVideoError(String errM) {
        VideoHolder holder = this.host.holder;
        holder.playing = false;
        ++holder.generation;
        holder.blurring = false;
        host.runOnMainThread(new ErrorRunnable(host, errM));
    }

    @Override
    public final void onVideoPause() {
        VideoHolder holder = this.host.holder;
        holder.playing = false;
        ++holder.generation;
        holder.blurring = false;
        host.runOnMainThread(new PauseRunnable(host));
    }

    @Override
    public final void onVideoResume() {
        VideoHolder holder = this.host.holder;
        if (holder.enabled) {
            holder.playing = true;
            holder.refreshBlur();
        }

        host.runOnMainThread(new ResumeRunnable(host));
    }

    @Override
    public final void onVideoStart() {
        VideoHolder holder = this.host.holder;
        if (holder.enabled) {
            holder.playing = true;
            // Resetting failCount and lastBlurTime lets the first blur of a new playback run at
            // once instead of waiting out the refresh interval or staying blocked by earlier
            // failures.
            holder.failCount = 0;
            holder.lastBlurTime = 0L;
            holder.refreshBlur();
        }

        host.runOnMainThread(new VideoStartRunnable(host));
    }
}
