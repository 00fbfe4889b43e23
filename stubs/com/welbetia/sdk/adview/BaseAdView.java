// Stand-in for the welbetia ad SDK's base ad view: the SDK can't be had. It keeps the views and
// state its subclasses fill in, binds the ad's texts and images to them, and plays the ad's video
// URL on the layout's AdVideoView (id v_video) once the view is attached to a window.
package com.welbetia.sdk.adview;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbetia.sdk.R;
import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.download.DownloadChecker;
import com.welbetia.sdk.image.ImageLoader;
import com.welbetia.sdk.model.AdInfo;
import com.welbetia.sdk.player.PlayState;
import com.welbetia.sdk.util.AdLogger;
import com.welbetia.sdk.video.AdVideoView;
import com.welbetia.sdk.widget.ComplianceTextView;
import com.welbetia.sdk.widget.HXMagicInteractPanel;

public abstract class BaseAdView<Req> {
    /** The player's events, as the base player reports them and the image fallback takes them. */
    public interface VideoEventListener extends HXNativeVideoListener {
    }

    public final Context context;
    /** Template id to layout resource; a missing template reads 0. */
    public final SparseIntArray layoutIds = new SparseIntArray();
    public ViewGroup rootView;
    public AdInfo adInfo;
    // The interstitial and native express builders read the request and views under the first
    // names, the unified and reward views under the second; bindViews carries the first over.
    public Req adRequest;
    public Req request;
    public ImageView closeView;
    public View closeButton;
    public TextView buttonView;
    public TextView actionButton;
    public ImageView imageView;
    public ImageView coverImage;
    public HXMagicInteractPanel magicPanel;
    public ComplianceTextView complianceView;
    public TextView titleView;
    public TextView descView;
    public TextView appNameView;
    public TextView rewardStatusView;
    public ImageView backgroundImage;
    public ImageView iconView;
    public ImageView muteView;
    public ImageView logoView;
    public ViewGroup contentLayout;
    public View overlayView;
    public AdVideoView videoView;
    /** Gets the base player's events after this view has taken them. */
    public VideoEventListener imageFallback;
    public PlayState playState;
    public boolean pendingStart;
    public boolean started;
    public boolean isCompleted;
    public boolean muted;
    public boolean hasVideo = true;
    public long videoPosition;
    public long resumePosition;

    private final VideoEventListener playerEvents = new VideoEventListener() {
        @Override
        public void onVideoStart() {
            started = true;
            isCompleted = false;
            playState = PlayState.PLAYING;
            setCoverVisible(false);
            if (imageFallback != null) imageFallback.onVideoStart();
        }

        @Override
        public void onVideoProgress(long progress) {
            videoPosition = progress;
            setTitle(String.valueOf(Math.max(0L, getDuration() - progress) / 1000L));
            if (imageFallback != null) imageFallback.onVideoProgress(progress);
        }

        @Override
        public void onVideoPause() {
            playState = PlayState.PAUSED;
            if (imageFallback != null) imageFallback.onVideoPause();
        }

        @Override
        public void onVideoResume() {
            playState = PlayState.PLAYING;
            if (imageFallback != null) imageFallback.onVideoResume();
        }

        @Override
        public void onVideoComplete() {
            isCompleted = true;
            playState = PlayState.COMPLETED;
            setTitle("");
            postShowEndPage();
            if (imageFallback != null) imageFallback.onVideoComplete();
        }

        @Override
        public void onVideoError(String errM) {
            playState = PlayState.ERROR;
            AdLogger.warn("BaseAdView", "video error: " + errM);
            if (imageFallback != null) imageFallback.onVideoError(errM);
        }
    };

    protected BaseAdView(Context context) {
        this.context = context;
    }

    /** Builds and binds the view for the ad; the video source loads when the view is attached. */
    public final ViewGroup render(AdInfo info, Req adRequest) {
        this.adInfo = info;
        this.adRequest = adRequest;
        this.request = adRequest;
        createView();
        if (rootView != null) {
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    loadVideoSource(adInfo);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return rootView;
    }

    public void createView() {
        initViews();
    }

    /** Inflates the template layout into rootView and binds it. */
    public void initViews() {
    }

    public void bindViews(ViewGroup root) {
        closeButton = closeView;
        actionButton = buttonView;
        coverImage = imageView;
        bindRootView(root);
    }

    /** Fills the bound views from adInfo and wires the close and mute buttons and the player. */
    public void bindRootView(ViewGroup root) {
        if (titleView != null) titleView.setText(adInfo.getTitle());
        refreshTitleLines();
        setDescription(adInfo.getDesc());
        if (appNameView != null) appNameView.setText(adInfo.getAppName());
        loadImage(iconView, adInfo.getAppIcon());
        if (isCoverVisible()) loadImage(coverImage, adInfo.getImageUrl());
        if (actionButton != null) {
            actionButton.setText(DownloadChecker.needsDownload(adInfo) ? R.string.hx_download_now : R.string.hx_open);
        }
        if (closeButton != null) closeButton.setOnClickListener(v -> close());
        videoView = root.findViewById(R.id.v_video);
        if (videoView == null) return;
        videoView.listener = playerEvents;
        videoView.onPrepared = this::onVideoPrepared;
        videoView.setMute(muted);
        if (muteView != null) {
            muteView.setSelected(muted);
            muteView.setOnClickListener(v -> {
                muted = !muted;
                videoView.setMute(muted);
                muteView.setSelected(muted);
            });
        }
    }

    private void loadImage(ImageView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) ImageLoader.INSTANCE.with(context).load(url).into(view);
    }

    private void close() {
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
        release();
    }

    private void onVideoPrepared() {
        if (!pendingStart) return;
        pendingStart = false;
        videoView.start();
    }

    public void refreshTitleLines() {
        if (titleView == null) return;
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setDescription(String desc) {
        if (descView != null) descView.setText(desc);
    }

    public boolean isCoverVisible() {
        return true;
    }

    /** The cover image gives way to the video when it starts. */
    public void setCoverVisible(boolean visible) {
        if (coverImage != null) coverImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the text over the video, here the seconds left; empty once it ends. */
    public void setTitle(String title) {
    }

    /** Shows the page after the video, where the layout has one. */
    public void postShowEndPage() {
    }

    public boolean isAttached() {
        return rootView != null && rootView.isAttachedToWindow();
    }

    public void loadVideoSource(AdInfo info) {
        if (!hasVideo || videoView == null || info == null || TextUtils.isEmpty(info.getVideoUrl())) return;
        playState = PlayState.IDLE;
        videoView.setDataSource(info.getVideoUrl());
    }

    /** Plays the video now, or as soon as it is prepared. */
    public void startPlayback() {
        if (videoView == null) return;
        if (videoView.isPrepared()) videoView.start();
        else pendingStart = true;
    }

    public void pause() {
        pendingStart = false;
        if (videoView != null) videoView.pause();
    }

    public void stop() {
        pendingStart = false;
        if (videoView == null) return;
        videoView.stop();
        playState = PlayState.IDLE;
        videoPosition = 0L;
    }

    public void release() {
        pendingStart = false;
        if (videoView != null) videoView.release();
    }

    /** The video's length in milliseconds; 0 when not known. */
    public long getDuration() {
        return videoView != null ? videoView.getDuration() : 0L;
    }

    /** The video's length in whole seconds. */
    public int getVideoDuration() {
        return (int) (getDuration() / 1000L);
    }
}
