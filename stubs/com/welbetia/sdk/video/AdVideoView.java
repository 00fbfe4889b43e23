// Stand-in for the welbetia ad SDK's video view: the SDK can't be had. It plays a URL with the
// platform MediaPlayer onto its texture view and reports the player's events to its listener.
package com.welbetia.sdk.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.welbetia.sdk.adview.BaseAdView;

import java.io.IOException;

public class AdVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    public final STextureView textureView;
    public boolean muted;
    public BaseAdView.VideoEventListener listener;
    /** Run once the player has prepared the source. */
    public Runnable onPrepared;
    private final Runnable progressTick = this::reportProgress;
    private MediaPlayer player;
    private Surface surface;
    private boolean prepared;
    private boolean paused;

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new STextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMute(boolean mute) {
        muted = mute;
        float volume = mute ? 0F : 1F;
        if (player != null) player.setVolume(volume, volume);
    }

    /** Drops any earlier source and prepares this one; errors go to the listener. */
    public void setDataSource(String url) {
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (onPrepared != null) onPrepared.run();
        });
        mp.setOnCompletionListener(p -> {
            removeCallbacks(progressTick);
            paused = false;
            if (listener != null) listener.onVideoComplete();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            removeCallbacks(progressTick);
            if (listener != null) listener.onVideoError("what=" + what + " extra=" + extra);
            return true;
        });
        setMute(muted);
        if (surface != null) mp.setSurface(surface);
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (listener != null) listener.onVideoError(String.valueOf(e.getMessage()));
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Starts or resumes playback once prepared. */
    public void start() {
        if (player == null || !prepared || player.isPlaying()) return;
        player.start();
        postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        boolean resumed = paused;
        paused = false;
        if (listener == null) return;
        if (resumed) listener.onVideoResume();
        else listener.onVideoStart();
    }

    public void pause() {
        if (player == null || !player.isPlaying()) return;
        player.pause();
        paused = true;
        removeCallbacks(progressTick);
        if (listener != null) listener.onVideoPause();
    }

    /** Stops at the start, so the next start() plays from the beginning. */
    public void stop() {
        removeCallbacks(progressTick);
        paused = false;
        if (player == null || !prepared) return;
        if (player.isPlaying()) player.pause();
        player.seekTo(0);
    }

    /** In milliseconds; 0 until prepared. */
    public long getDuration() {
        return prepared ? player.getDuration() : 0L;
    }

    public void release() {
        removeCallbacks(progressTick);
        if (player != null) player.release();
        player = null;
        prepared = false;
        paused = false;
    }

    private void reportProgress() {
        if (player == null || !player.isPlaying()) return;
        if (listener != null) listener.onVideoProgress(player.getCurrentPosition());
        postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
