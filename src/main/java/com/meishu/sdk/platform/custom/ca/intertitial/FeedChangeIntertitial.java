/*
 * Shows a recycler feed ad as an interstitial by launching MsInterstitialActivity.
 * createIntertitialAd stores the ad, and showAd later reads it. For image ads the first URL is
 * fetched over HTTP and decoded. For video ads the file is downloaded first, then a frame is
 * pulled on a worker thread and the result is posted to the UI thread. Both paths write the shared
 * width, height and layoutType fields before passing the ad and adapter to the activity through
 * static setters. Failures are reported to the adapter as RENDER_ERROR.
 */
package com.meishu.sdk.platform.custom.ca.intertitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.meishu.sdk.activity.MsInterstitialActivity;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.domain.HttpResponse;
import com.meishu.sdk.core.exception.AdErrorCode;
import com.meishu.sdk.core.safe.SafeRunnable;
import com.meishu.sdk.core.utils.FileDownloader;
import com.meishu.sdk.core.utils.HttpCallback;
import com.meishu.sdk.core.utils.HttpUtil;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.core.utils.SdkHandler;
import com.meishu.sdk.core.utils.ThreadUtils;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerFeedAd;

import java.io.IOException;
import java.util.HashMap;

public class FeedChangeIntertitial implements IIntertitialChangeAd<MsCustomRecyclerFeedAd> {
    private final static String TAG = "FeedChangeIntertitial";

    private MsCustomRecyclerFeedAd ad;
    private MsAdSlot adSlot;

    /**
     * Pixel size of the measured creative. It stays 0 when no video frame is taken before launch.
     */
    private int width;
    private int height;
    // 1 = landscape/default layout, 2 = portrait layout
    private int layoutType = 1;

    /**
     * Passed to MsInterstitialActivity and told about render failures. Its ad loader supplies the
     * autoplay and click-to-close flags for the intent.
     */
    private final IntertitialChangeAdapter intertitialChangeAdapter;

    public FeedChangeIntertitial(IntertitialChangeAdapter intertitialChangeAdapter) {
        this.intertitialChangeAdapter = intertitialChangeAdapter;
    }

    @Override
    public void createIntertitialAd(Context context, MsCustomRecyclerFeedAd ad, MsAdSlot adSlot, CustomInfo info) {
        this.ad = ad;
        this.adSlot = adSlot;
    }


    @Override
    public void showAd(Activity activity) {
        // Errors raised synchronously here are only printed, with no render error sent.
        // Asynchronous failures are reported inside the callbacks.
        try {
            showNativeAd(activity);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void loadImageType(final Activity context, String imgUrl){
        // The bitmap is decoded only to learn its size and orientation. For example, 720x1280 sets
        // layoutType to 2, while 1280x720 or a square image keeps 1.
        HttpUtil.getHttpResponse(imgUrl, new HttpCallback() {
            @Override
            public void onResponse(HttpResponse<byte[]> response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        try {
                            byte[] bytes = response.getResponseBody();
                            if (bytes != null && bytes.length > 0) {
                                // decodeByteArray returns null for undecodable bytes, so getWidth
                                // then throws. The inner catch turns that into a render error.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                width = bitmap.getWidth();
                                height = bitmap.getHeight();

                                if (height > width) {
                                    layoutType = 2;
                                }
                                // The same launch steps as jumpToActivity, run directly on the
                                // HTTP callback's thread.
                                MsInterstitialActivity.setSdkAd(ad);
                                MsInterstitialActivity.setAdWrapper(intertitialChangeAdapter);

                                Intent intertitialActivity = new Intent(context, MsInterstitialActivity.class);
                                intertitialActivity.putExtra("isVideoAutoPlay", intertitialChangeAdapter.getAdLoader().getIsVideoAutoPlay());
                                intertitialActivity.putExtra("isClickToClose", intertitialChangeAdapter.getAdLoader().getIsClickToClose());
                                intertitialActivity.putExtra("layout_type", layoutType);
                                intertitialActivity.putExtra("layout_width", width);
                                intertitialActivity.putExtra("layout_height", height);
                                context.startActivity(intertitialActivity);
                            } else {
                                if (intertitialChangeAdapter != null) {
                                    intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "load image error");
                                }
                            }
                        } catch (Throwable throwable) {
                            if (intertitialChangeAdapter != null) {
                                intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "load image error");
                            }
                            throwable.printStackTrace();
                        }
                    } else {
                        // A non-successful HTTP response is also reported as a failed image load.
                        if (intertitialChangeAdapter != null) {
                            intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "load image error");
                        }
                    }
                } catch (Throwable t) {
                    if (intertitialChangeAdapter != null) {
                        intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "load image error");
                    }
                    t.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull IOException e) {
                if (intertitialChangeAdapter != null) {
                    intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "load image error");
                }
            }
        });
    }

    private void loadVideoType(final Activity context) {
        // Runs on a pool thread because MediaMetadataRetriever reads the remote video through the
        // URL and headers map.
        ThreadUtils.Holder.INSTANCE.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                try {
                    long loadStartTime = System.currentTimeMillis();
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(ad.getImgUrls()[0], new HashMap<String, String>());
                    Bitmap videoBitmap = mmr.getFrameAtTime();
                    long loadEndTime = System.currentTimeMillis();
                    long elapsed = loadEndTime - loadStartTime;
                    // The frame's size is used only if it came back within one second. For
                    // example, a frame in 400 ms makes a 1080x1920 video use layoutType 2. At 1200
                    // ms the fields keep their current values, 0 by default.
                    if (videoBitmap != null && elapsed < 1000L) {
                        SdkHandler.getInstance().runOnUiThread(new SafeRunnable() {
                            @Override
                            public void safeRun() {
                                try {
                                    // Fields are written on the UI thread, just before
                                    // jumpToActivity reads them there.
                                    height = videoBitmap.getHeight();
                                    width = videoBitmap.getWidth();

                                    if (height > width) {
                                        layoutType = 2;
                                    }
                                    jumpToActivity(context);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // 未取到首帧或耗时不少于1000毫秒，直接跳转
                        SdkHandler.getInstance().runOnUiThread(new SafeRunnable() {
                            @Override
                            public void safeRun() {
                                jumpToActivity(context);
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    if (intertitialChangeAdapter != null) {
                        intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "插屏视频渲染失败");
                    }
                    throwable.printStackTrace();
                }

            }
        });
    }

    private void showNativeAd(final Activity context) {
        // A null activity makes the call do nothing, and no callback is sent.
        if (context != null) {
            // Registered before either path starts, so the activity can reach the adapter once it
            // is launched.
            MsInterstitialActivity.setCustomAd(intertitialChangeAdapter);
            // pattern type 2 is a video ad
            if (ad.getAdPatternType() != 2) {
                // Both paths use the first entry of getImgUrls. An empty array throws here, and
                // showAd catches it.
                loadImageType(context, ad.getImgUrls()[0]);
            } else {
                try {
                    // The download checks that the video link works before any frame is taken.
                    // success goes on to loadVideoType and fail reports a render error.
                    FileDownloader.download(ad.getImgUrls()[0], new FileDownloader.Callback() {
                        @Override
                        public void success() {
                            LogUtil.d(TAG, "videoLinkValid=true");
                            loadVideoType(context);
                        }

                        @Override
                        public void fail() {
                            LogUtil.d(TAG, "videoLinkValid=false");
                            if (intertitialChangeAdapter != null) {
                                intertitialChangeAdapter.changeRenderError(AdErrorCode.RENDER_ERROR, "插屏视频渲染失败");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The ad and adapter go through static setters because the intent carries only flags and the
     * layout numbers. Those numbers are whatever width, height and layoutType hold at this moment.
     */
    private void jumpToActivity(Context context) {
        MsInterstitialActivity.setSdkAd(ad);
        MsInterstitialActivity.setAdWrapper(intertitialChangeAdapter);

        Intent intertitialActivity = new Intent(context, MsInterstitialActivity.class);
        intertitialActivity.putExtra("isVideoAutoPlay", intertitialChangeAdapter.getAdLoader().getIsVideoAutoPlay());
        intertitialActivity.putExtra("isClickToClose", intertitialChangeAdapter.getAdLoader().getIsClickToClose());
        intertitialActivity.putExtra("layout_type", layoutType);
        intertitialActivity.putExtra("layout_width", width);
        intertitialActivity.putExtra("layout_height", height);
        context.startActivity(intertitialActivity);
    }


}
