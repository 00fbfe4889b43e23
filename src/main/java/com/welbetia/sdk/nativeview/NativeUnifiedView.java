/*
 * Shows a native ad whose video can be played either by an external player adapter or, when no
 * adapter is set, by the base view's own player. With an adapter present, each playback and query
 * method forwards to it, logs any exception, and skips the base behavior. Adapter events come back
 * through AdapterListener and are run by runIfCurrent on the main thread, and only while that
 * adapter is still current and the view is not released. createView builds the layout and then
 * either binds the adapter with attachPlayer or falls back to an ImageFallback. release detaches
 * and frees the adapter and clears the shared VideoHolder.
 */
package com.welbetia.sdk.nativeview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbetia.sdk.R;
import com.welbetia.sdk.adview.BaseAdView;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.api.natives.HXNativeVideoPlayerAdapter;
import com.welbetia.sdk.event.AdEventBus;
import com.welbetia.sdk.util.AdLogger;
import com.welbetia.sdk.model.AdInfo;
import com.welbetia.sdk.player.PlayState;

public final class NativeUnifiedView extends BaseAdView<HXNativeAdRequest> {
    /**
     * Used to move work onto the main thread; release removes every callback still queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the background/blur helpers; createView fills its view and context references
     * and release clears them.
     */
    public final VideoHolder holder = new VideoHolder();
    public HXNativeVideoPlayerAdapter videoAdapter;
    /**
     * The adapter that currently carries this view's listener, kept so attachPlayer can tell when
     * the adapter was swapped and detach the old one.
     */
    public HXNativeVideoPlayerAdapter lastAdapter;
    public HXNativeVideoListener videoListener;
    /**
     * These flags are volatile because they are written from whichever thread calls
     * setCoverVisible, pause or release, and read on the main thread.
     */
    public volatile boolean coverVisible = true;
    public volatile boolean paused = false;
    public volatile boolean released = false;

    public NativeUnifiedView(Context context) {
        super(context);
    }

    @Override
    public final boolean isCoverVisible() { return coverVisible; }

    /**
     * Target of the main-thread post in runIfCurrent; it goes back through runIfCurrent so the
     * adapter and released checks run again on the main thread.
     */
    private void dispatchCallback(HXNativeVideoPlayerAdapter ownerAdapter, Runnable callback) {
        runIfCurrent(ownerAdapter, callback);
    }

    /**
     * Must run on the main thread because it changes view visibility, so off-thread calls re-post
     * themselves. The adapter draws the video itself, so the built-in overlay and video view are
     * hidden and any image fallback is dropped. Calling it again with the same adapter adds no
     * second listener.
     */
    public final void attachPlayer() {
        final HXNativeVideoPlayerAdapter adapterSnapshot = videoAdapter;
        if (adapterSnapshot == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::attachPlayer);
            return;
        }
        if (overlayView != null) overlayView.setVisibility(View.GONE);
        if (videoView != null) videoView.setVisibility(View.GONE);
        imageFallback = null;
        pendingStart = false;
        AdEventBus.getInstance().register(this);
        // Read again because videoAdapter may have changed by the time a posted call runs.
        final HXNativeVideoPlayerAdapter current = videoAdapter;
        if (current == null) return;
        HXNativeVideoPlayerAdapter prev = this.lastAdapter;
        if (prev != current) {
            if (prev != null) {
                // The old adapter loses its listener so it can no longer report into this view; a
                // failure here is only logged.
                try { prev.setListener(null); } catch (Throwable t) {
                    AdLogger.error("NativeUnifiedView", "clear old videoPlayerAdapter listener failed", t);
                }
            }
            this.lastAdapter = current;
            current.setListener(new AdapterListener(this, current));
        }
    }

    // Runs the callback on the main thread, only while the given adapter is still the current one.
    public final void runIfCurrent(HXNativeVideoPlayerAdapter ownerAdapter, Runnable callback) {
        // Checked before posting and again on the main thread, because the adapter can be replaced
        // or the view released while the post is queued. Exceptions thrown by the callback are
        // logged and not rethrown.
        if (callback == null || released || videoAdapter != ownerAdapter) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dispatchCallback(ownerAdapter, callback));
            return;
        }
        if (released || videoAdapter != ownerAdapter) return;
        try {
            callback.run();
        } catch (Throwable t) {
            AdLogger.error("NativeUnifiedView", "videoPlayerAdapter callback dispatch failed", t);
        }
    }

    /**
     * Uses the adapter's duration only when it is positive; a zero, a negative value or an
     * exception falls back to the base duration, for example an adapter still reporting 0 before
     * it is prepared.
     */
    public final long getPlayerDuration() {
        HXNativeVideoPlayerAdapter adapter = videoAdapter;
        if (adapter == null) return super.getDuration();
        long duration;
        try {
            duration = adapter.getDuration();
        } catch (Throwable t) {
            AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.getDuration failed", t);
            duration = 0L;
        }
        return duration > 0 ? duration : super.getDuration();
    }

    @Override
    public final long getDuration() {
        return getPlayerDuration();
    }

    @Override
    public final int getVideoDuration() {
        HXNativeVideoPlayerAdapter adapter = videoAdapter;
        if (adapter != null) {
            long duration;
            try {
                duration = adapter.getDuration();
            } catch (Throwable t) {
                AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.getDuration failed", t);
                duration = 0L;
            }
            if (duration > 0) return (int) (duration / 1000L);
        }
        return super.getVideoDuration();
    }

    @Override
    public final void loadVideoSource(AdInfo info) {
        if (videoAdapter != null) {
            if (info != null && isAttached()) {
                try {
                    // The request's mute setting wins over the current flag and is stored back, so
                    // isMuted without an adapter matches what was passed.
                    boolean mute = (request != null) ? request.isMute() : muted;
                    muted = mute;
                    videoAdapter.setDataSource(info.getVideoUrl(), mute);
                } catch (Throwable t) {
                    AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.setDataSource failed", t);
                }
            }
            return;
        }
        super.loadVideoSource(info);
    }

    @Override
    public final void pause() {
        if (videoAdapter != null) {
            if (!isAttached()) return;
            started = true;
            paused = true;
            final HXNativeVideoPlayerAdapter adapter = videoAdapter;
            if (adapter != null) {
                try { adapter.pause(); } catch (Throwable t) {
                    AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.pause failed", t);
                }
            }
            return;
        }
        super.pause();
    }

    @Override
    public final void startPlayback() {
        if (videoAdapter != null) {
            if (!isAttached()) return;
            if (paused) {
                started = true;
                if (videoPosition > 0) resumePosition = videoPosition;
                final HXNativeVideoPlayerAdapter adapter = videoAdapter;
                if (adapter != null) {
                    try { adapter.resume(); } catch (Throwable t) {
                        AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.resume failed", t);
                    }
                }
            } else {
                if (isCompleted) {
                    resumePosition = 0;
                    started = false;
                } else {
                    resumePosition = 0;
                    started = false;
                }
                final HXNativeVideoPlayerAdapter adapter = videoAdapter;
                if (adapter != null) {
                    try { adapter.play(); } catch (Throwable t) {
                        AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.play failed", t);
                    }
                }
            }
            return;
        }
        // The base path shows the built-in video view before starting it.
        if (isAttached() && videoView != null) videoView.setVisibility(View.VISIBLE);
        super.startPlayback();
    }

    @Override
    public final void stop() {
        if (videoAdapter != null) {
            if (!isAttached()) return;
            final HXNativeVideoPlayerAdapter adapter = videoAdapter;
            if (adapter != null) {
                try { adapter.stop(); } catch (Throwable t) {
                    AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.stop failed", t);
                }
            }
            paused = false;
            return;
        }
        super.stop();
    }

    public final boolean isMuted() {
        final HXNativeVideoPlayerAdapter adapter = videoAdapter;
        if (adapter != null) {
            // If the adapter throws, the view reports unmuted.
            try { return adapter.isMuted(); } catch (Throwable t) {
                AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.isMuted failed", t);
                return false;
            }
        }
        return muted;
    }

    public final boolean isPlaying() {
        final HXNativeVideoPlayerAdapter adapter = videoAdapter;
        if (adapter != null) {
            try { return adapter.isPlaying(); } catch (Throwable t) {
                AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.isPlaying failed", t);
                return false;
            }
        }
        // Without an adapter, playing means the base play state string equals "playing", ignoring
        // case; a missing state or an exception counts as not playing.
        boolean playing = false;
        if (isAttached() && videoView != null) {
            PlayState state = playState;
            if (state != null) {
                try {
                    playing = "playing".equalsIgnoreCase(state.getState());
                } catch (Throwable ignored) {
                }
            }
        }
        return playing;
    }

    /**
     * Runs later from setCoverVisible's post. It does nothing if coverVisible has changed since
     * the post, so only the latest request applies. A true value changes no views.
     */
    private void clearCoverImage(boolean visible) {
        if (this.coverVisible != visible) return;
        if (!visible && coverImage != null) {
            coverImage.setImageDrawable(null);
            coverImage.setVisibility(View.GONE);
        }
    }

    public final void setCoverVisible(boolean visible) {
        // Written before any thread check so that a later call overrides a post still waiting in
        // the queue.
        coverVisible = visible;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> clearCoverImage(visible));
            return;
        }
        if (coverVisible != visible) return;
        if (!visible && coverImage != null) {
            coverImage.setImageDrawable(null);
            coverImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void createView() {
        rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.hx_layout_ad_native_unified, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backgroundImage = rootView.findViewById(R.id.iv_bg);
        coverImage = rootView.findViewById(R.id.iv_img);
        bindRootView(rootView);
        if (overlayView != null) overlayView.setBackgroundColor(Color.TRANSPARENT);
        if (backgroundImage != null) {
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setVisibility(View.VISIBLE);
        }
        holder.context = context;
        holder.backgroundView = backgroundImage;
        holder.videoView = videoView;

        if (videoAdapter != null) {
            attachPlayer();
        } else {
            imageFallback = new ImageFallback(this);
        }
    }

    @Override
    public final void release() {
        // Set first, and the handler is cleared, so queued callbacks and adapter events are
        // dropped from here on.
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        AdEventBus.getInstance().unregister(this);
        final HXNativeVideoPlayerAdapter adapter = videoAdapter;
        if (adapter != null) {
            // The listener is removed before the adapter is released so the adapter cannot call
            // back during or after its own release.
            try { adapter.setListener(null); } catch (Throwable t) {
                AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.setListener(null) failed", t);
            }
            try { adapter.release(); } catch (Throwable t) {
                AdLogger.error("NativeUnifiedView", "videoPlayerAdapter.release failed", t);
            }
            videoAdapter = null;
            lastAdapter = null;
        }
        holder.playing = false;
        holder.blurring = false;
        // Bumps the holder's generation counter while playing and blurring are cleared and the
        // blurred bitmap is recycled.
        holder.generation++;
        ImageView holderImage = holder.backgroundView;
        if (holderImage != null) {
            holderImage.setImageDrawable(null);
        }
        VideoHolder.recycleQuietly(holder.blurredBitmap);
        holder.blurredBitmap = null;
        holder.backgroundView = null;
        holder.videoView = null;
        holder.context = null;
        // The base release runs last, after all adapter and holder state is gone.
        super.release();
    }

    // The adapter's progress, start, completion and error, as AdapterListener reports them.
    public final void recordProgress(long progress) {
        videoPosition = progress;
    }

    public final void markStarted() {
        // A start clears completion and hides the cover, and this may be called from any thread
        // because setCoverVisible handles the hop.
        started = true;
        isCompleted = false;
        setCoverVisible(false);
    }

    public final void markCompleted() {
        isCompleted = true;
    }

    public final void recordError(String errM) {
        AdLogger.warn("NativeUnifiedView", "videoPlayerAdapter error: " + errM);
    }

    /**
     * Runs inline on the main thread, otherwise posts; a post still pending is discarded by
     * release.
     */
    public final void runOnMainThread(Runnable runnable) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }

}
