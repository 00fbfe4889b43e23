/*
 * Produces a blurred, dimmed copy of the current video frame and cross-fades it into a background
 * ImageView. refreshBlur runs on the main thread and samples a small frame from the video texture.
 * blurFrame then blurs and darkens it on a worker and posts onBlurDone back to the main thread,
 * which installs the result through crossFade. The blurring flag allows one job at a time,
 * generation discards results from an earlier playback, failCount stops attempts after three
 * consecutive failures and lastBlurTime spaces attempts at least 1500 ms apart.
 */
package com.welbetia.sdk.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.welbetia.sdk.image.BitmapBlurUtil;
import com.welbetia.sdk.util.AdLogger;
import com.welbetia.sdk.util.SdkExecutors;
import com.welbetia.sdk.video.AdVideoView;
import com.welbetia.sdk.video.STextureView;

public final class VideoHolder {
    private static final String LOG_TAG = "DynamicVideoBlurBg";
    private static final int BLUR_SOURCE_SIZE = 160;
    /**
     * The fade runs 80 ms shorter than this, so the delayed swap to the plain bitmap at 600 ms
     * comes after the transition ends.
     */
    private static final int BLUR_DURATION_MS = 600;
    private static final int BLUR_REFRESH_INTERVAL_MS = 1500;
    private static final int MAX_BLUR_FAIL_COUNT = 3;
    private static final int BACKGROUND_DIM_ALPHA = 58;

    public Context context;
    public AdVideoView videoView;
    public ImageView backgroundView;
    public Bitmap blurredBitmap;
    public boolean blurring;
    public boolean playing;
    public boolean enabled = true;
    public int generation;
    public int failCount;
    public long lastBlurTime;

    private void showBlurredFrame(ImageView view, Bitmap next, Bitmap old) {
        // The bitmap is applied only if the view is still this holder's background and next is
        // still the current result, but old is recycled in either case.
        if (this.backgroundView == view && this.blurredBitmap == next && !next.isRecycled()) {
            view.setImageBitmap(next);
        }
        recycleQuietly(old);
    }

    public final void refreshBlur() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            SdkExecutors.Dispatcher.INSTANCE.runOnMainThread(this::refreshBlur);
            return;
        }
        if (this.blurring || this.failCount >= MAX_BLUR_FAIL_COUNT) {
            return;
        }

        ImageView backgroundView = this.backgroundView;
        AdVideoView videoView = this.videoView;
        if (this.context == null
                || backgroundView == null
                || videoView == null
                || videoView.textureView == null
                || backgroundView.getParent() == null
                || !videoView.isAttachedToWindow()) {
            return;
        }

        long now = SystemClock.uptimeMillis();
        if (now - this.lastBlurTime < BLUR_REFRESH_INTERVAL_MS) {
            return;
        }
        // The time is stamped before the texture is checked, so an attempt that fails after this
        // point also waits out the full interval.
        this.lastBlurTime = now;

        STextureView textureView = videoView.textureView;
        if (!textureView.isAvailable()
                || textureView.getWidth() <= 0
                || textureView.getHeight() <= 0) {
            ++this.failCount;
            return;
        }

        int[] sampleSize = resolveSampleSize(textureView);
        Bitmap frame;
        try {
            frame = textureView.getBitmap(sampleSize[0], sampleSize[1]);
        } catch (Throwable t) {
            ++this.failCount;
            AdLogger.error(LOG_TAG, "sample dynamic blur frame failed", t);
            return;
        }

        if (frame == null || frame.isRecycled()) {
            ++this.failCount;
            return;
        }

        // The generation is captured now so onBlurDone can tell whether playback stopped or
        // restarted while the blur ran.
        int generation = this.generation;
        this.blurring = true;
        Context appContext = this.context.getApplicationContext();
        SdkExecutors.Dispatcher.INSTANCE.go(() -> this.blurFrame(appContext, frame, generation));
    }

    // Scales the longer side down to at most BLUR_SOURCE_SIZE, keeping the aspect ratio.
    private static int[] resolveSampleSize(STextureView textureView) {
        // For example, a 1920x1080 texture samples at 160x90 and a 720x1280 one at 90x160, while a
        // 100x50 texture stays 100x50; Math.max keeps every side at least 1.
        int width = Math.max(1, textureView.getWidth());
        int height = Math.max(1, textureView.getHeight());
        int[] size = new int[2];
        if (width >= height) {
            int sampleWidth = Math.min(BLUR_SOURCE_SIZE, width);
            size[0] = sampleWidth;
            size[1] = Math.max(1, Math.round((float) height / width * sampleWidth));
        } else {
            int sampleHeight = Math.min(BLUR_SOURCE_SIZE, height);
            size[0] = Math.max(1, Math.round((float) width / height * sampleHeight));
            size[1] = sampleHeight;
        }
        return size;
    }

    private void blurFrame(Context context, Bitmap frame, int generation) {
        Bitmap blurred = null;
        try {
            blurred = BitmapBlurUtil.blur(context, frame, 1.0F);
            if (blurred != null && !blurred.isRecycled()) {
                Canvas canvas = new Canvas(blurred);
                // The overlay darkens the image with black at alpha 58 of 255, about 23%.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.argb(BACKGROUND_DIM_ALPHA, 0, 0, 0));
                canvas.drawRect(0.0F, 0.0F, (float)blurred.getWidth(), (float)blurred.getHeight(), paint);
            }
        } catch (Throwable t) {
            AdLogger.error(LOG_TAG, "dynamic blur failed", t);
        } finally {
            // The sampled frame is recycled whether the blur succeeded or threw; on failure
            // blurred stays null and the main thread is still called back.
            recycleQuietly(frame);
        }

        Bitmap result = blurred;
        SdkExecutors.Dispatcher.INSTANCE.runOnMainThread(() -> this.onBlurDone(generation, result));
    }

    private void onBlurDone(int generation, Bitmap blurred) {
        // blurring is cleared before any check, so a failed or stale result still lets the next
        // refresh start.
        this.blurring = false;
        if (blurred == null || blurred.isRecycled()) {
            ++this.failCount;
            return;
        }

        ImageView backgroundView = this.backgroundView;
        // A result that arrives after playback stopped, after a generation change or after the
        // view was detached is recycled without counting as a failure.
        if (!this.playing || generation != this.generation || backgroundView == null || backgroundView.getParent() == null) {
            recycleQuietly(blurred);
            return;
        }

        // A successful blur resets the failure count, so only consecutive failures reach the
        // limit.
        this.failCount = 0;
        Bitmap previous = this.blurredBitmap;
        this.blurredBitmap = blurred;
        crossFade(backgroundView, previous, blurred);
    }

    public final void crossFade(ImageView backgroundView, Bitmap previous, Bitmap next) {
        Drawable from = backgroundView.getDrawable();
        // With nothing displayed yet, the fade starts from the previous bitmap or, on the first
        // blur, from the new bitmap itself.
        if (from == null) {
            from = new BitmapDrawable(backgroundView.getResources(), previous != null ? previous : next);
        }

        BitmapDrawable to = new BitmapDrawable(backgroundView.getResources(), next);
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{from, to});
        transition.setCrossFadeEnabled(true);
        backgroundView.setImageDrawable(transition);
        transition.startTransition(BLUR_DURATION_MS - 80);
        // When a new bitmap replaces an old one, the plain bitmap is set once the fade is over and
        // the old one is recycled then, not while the transition may still draw it.
        if (previous != next) {
            backgroundView.postDelayed(() -> this.showBlurredFrame(backgroundView, next, previous), BLUR_DURATION_MS);
        }
    }

    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Throwable ignored) {
            }
        }
    }

}
