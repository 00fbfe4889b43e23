/*
 * Robolectric tests build each of the SDK's ad views, render an AdInfo parsed from a short JSON
 * string, host the result in an activity's window and check the layout that was inflated, the
 * bound texts, the cover image and playback. A temporary PNG is written once for the class, so
 * every ad's imageUrl is a local file. The video URL points to a loopback port. The reward test
 * gives that URL's timing to ShadowMediaPlayer, so the video plays on the looper's clock. Time
 * moves only through idle() and playFor(). Two fakes, Events and HostAdapter, record as strings,
 * in order, the callbacks the view reports and the player commands it sends.
 */
package com.welbetia.sdk;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbetia.sdk.adview.BaseAdView;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.api.natives.HXNativeVideoPlayerAdapter;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.welbetia.sdk.interstitial.InterstitialViewBuilder;
import com.welbetia.sdk.model.AdInfo;
import com.welbetia.sdk.nativeview.NativeExpressViewBuilder;
import com.welbetia.sdk.nativeview.NativeUnifiedView;
import com.welbetia.sdk.rewardview.RewardVideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdViewBuildersTest {
    private static final String VIDEO = "http://127.0.0.1:1/ad.mp4";
    /**
     * The absolute path of the PNG, set in writeImage before any test runs; ad() puts it in every
     * imageUrl.
     */
    private static String image;

    @BeforeClass
    public static void writeImage() throws Exception {
        File file = File.createTempFile("hx_ad", ".png");
        // The file is removed when the JVM exits, and each run writes a new one.
        file.deleteOnExit();
        // a 1x1 PNG
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        image = file.getAbsolutePath();
    }

    /**
     * Gson's lenient reading accepts the unquoted keys and single quotes. more is appended as it
     * stands, so it must begin with a comma. adTemp 30001 gives the title "Title 30001", which
     * assertBound expects.
     */
    private static AdInfo ad(int adTemp, String more) {
        return new Gson().fromJson("{adTemp:" + adTemp + ",title:'Title " + adTemp + "',desc:'Desc',appName:'App'"
                + ",imageUrl:'" + image + "',videoUrl:'" + VIDEO + "'" + more + "}", AdInfo.class);
    }

    // Attaches the view to a window inside a frame, which keeps its layout params.
    private static void host(View content) {
        // setup() takes the activity through create, start and resume, so the frame is in a window
        // and the view gets laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(content);
        activity.setContentView(frame);
    }

    private static void playFor(long millis) {
        // Moves the paused main looper's clock on by millis and runs every task that falls due in
        // that span; the reward video's 3 s passes this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertImageLoaded(ImageView view) throws InterruptedException {
        // Polls up to 300 times: each round sleeps 10 ms so work outside the main looper can go
        // on, then runs what was posted; after about 3 s the assert below fails.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    private static void assertBound(BaseAdView<?> view, int layout, int adTemp) throws InterruptedException {
        // The tag names the template in any failure message.
        String tag = "template " + adTemp;
        assertEquals(tag, layout, view.rootView.getSourceLayoutResId());
        assertEquals(tag, "Title " + adTemp, view.titleView.getText().toString());
        assertEquals(tag, "Desc", view.descView.getText().toString());
        assertImageLoaded(view.coverImage);
    }

    @Test
    public void interstitialTemplatesBindTheirLayouts() throws Exception {
        int l1 = R.layout.hx_layout_ad_interstitial_30001, l2 = R.layout.hx_layout_ad_interstitial_30002;
        // 39999 matches no template and falls back to 30001's layout.
        int[][] cases = {{30001, l1}, {30002, l2}, {39999, l1}};
        for (int[] c : cases) {
            InterstitialViewBuilder view = new InterstitialViewBuilder(RuntimeEnvironment.getApplication());
            // a click type outside 10..40 hides the button on template 30001 only
            host(view.render(ad(c[0], ",downloadUrl:'x',addC:{type:50}"), new HXInterstitialAdRequest(0, 0)));
            assertBound(view, c[1], c[0]);
            assertEquals("Download now", view.buttonView.getText().toString());
            // 39999 shares 30001's layout yet keeps its button, so the hiding rule goes by the
            // adTemp value, not by the layout.
            assertEquals(c[0] == 30001 ? View.GONE : View.VISIBLE, view.buttonView.getVisibility());
        }
    }

    @Test
    public void nativeExpressTemplatesBindTheirLayouts() throws Exception {
        int banner = R.layout.hx_layout_ad_native_banner;
        // Each of the five templates has its own layout; only 10007 is a banner.
        int[][] cases = {{10001, R.layout.hx_layout_ad_native_vertical}, {10002, R.layout.hx_layout_ad_native_big_img},
                {10005, R.layout.hx_layout_ad_native_left_img}, {10007, banner}, {11005, R.layout.hx_layout_ad_native_above_img}};
        for (int[] c : cases) {
            NativeExpressViewBuilder view = new NativeExpressViewBuilder(RuntimeEnvironment.getApplication());
            host(view.render(ad(c[0], ""), new HXNativeAdRequest(0, 0, true, true)));
            assertBound(view, c[1], c[0]);
            assertEquals("Open", view.buttonView.getText().toString());
            // a banner of unset height is 80dp high (1px a dp here), more than 60dp, so two title lines
            boolean isBanner = c[1] == banner;
            // Templates other than the banner keep a WRAP_CONTENT height.
            assertEquals(isBanner ? 80 : ViewGroup.LayoutParams.WRAP_CONTENT, view.rootView.getLayoutParams().height);
            assertEquals(isBanner ? 2 : 1, view.titleView.getMaxLines());
        }
    }

    @Test
    public void unifiedViewHandsPlaybackToTheHostAdapter() {
        NativeUnifiedView view = new NativeUnifiedView(RuntimeEnvironment.getApplication());
        HostAdapter adapter = new HostAdapter();
        Events events = new Events();
        // Both fields are set before render, so the view plays through the host adapter and
        // reports to Events.
        view.videoAdapter = adapter;
        view.videoListener = events;
        host(view.render(ad(0, ""), new HXNativeAdRequest(0, 0, true, true)));
        view.startPlayback();
        // Playback goes to the adapter as the source, muted, then play, in that order.
        assertEquals(List.of("source " + VIDEO + " muted=true", "play"), adapter.calls);

        // Acting as the host player, the test fires callbacks through the listener the view
        // registered with the adapter.
        adapter.listener.onVideoStart();
        adapter.listener.onVideoProgress(1500L);
        // Runs anything the view posted to the main looper before the reported events are checked.
        idle();
        assertEquals(List.of("start", "progress 1500"), events.calls);
        // The view keeps the last reported progress as its position.
        assertEquals(1500L, view.videoPosition);

        view.release();
        // release() clears the adapter's listener, and release is the last command the adapter
        // receives.
        assertNull(adapter.listener);
        assertEquals("release", adapter.calls.get(adapter.calls.size() - 1));
    }

    @Test
    public void rewardViewMutesAndShowsItsEndPageAtTheEnd() {
        // The video at VIDEO lasts 3000 ms with no preparation delay, so it plays with no network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        RewardVideoView view = new RewardVideoView(RuntimeEnvironment.getApplication());
        host(view.render(ad(40001, ""), new HXRewardVideoAdRequest(0, 0, true)));
        // A selected mute button means muted; the two clicks below toggle the video's muted flag
        // and back again.
        assertTrue(view.muteButton.isSelected());
        view.muteButton.performClick();
        idle();
        assertFalse(view.videoView.muted);
        assertFalse(view.muteButton.isSelected());
        view.muteButton.performClick();
        idle();
        assertTrue(view.videoView.muted);
        assertTrue(view.muteButton.isSelected());

        view.startPlayback();
        playFor(1000);
        // After 1000 of 3000 ms, 2000 ms are left, shown as "2".
        assertEquals("2", view.rewardStatusView.getText().toString());
        assertEquals(View.GONE, view.endPageView.getVisibility());
        // 1000 + 2100 = 3100 ms is past the 3000 ms end. The end page shows, the mute button is
        // gone, and the status view goes INVISIBLE, which keeps its space.
        playFor(2100);
        assertEquals(View.VISIBLE, view.endPageView.getVisibility());
        assertEquals(View.GONE, view.muteButton.getVisibility());
        assertEquals(View.INVISIBLE, view.rewardStatusView.getVisibility());
        assertEquals("App", ((TextView) view.rootView.findViewById(R.id.tv_end_page_app_name)).getText().toString());
        assertEquals("Open", view.endPageButton.getText().toString());
    }

    /**
     * Records each callback in the order the view made it.
     */
    private static final class Events implements HXNativeVideoListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onVideoStart() {
            calls.add("start");
        }

        @Override
        public void onVideoProgress(long progress) {
            calls.add("progress " + progress);
        }

        @Override
        public void onVideoPause() {
            calls.add("pause");
        }

        @Override
        public void onVideoResume() {
            calls.add("resume");
        }

        @Override
        public void onVideoComplete() {
            calls.add("complete");
        }

        @Override
        public void onVideoError(String errM) {
            calls.add("error " + errM);
        }
    }

    /** A host player that records what the view asks of it. */
    private static final class HostAdapter implements HXNativeVideoPlayerAdapter {
        final List<String> calls = new ArrayList<>();
        /**
         * The listener the view registered; release() sets it back to null.
         */
        HXNativeVideoListener listener;

        @Override
        public void setListener(HXNativeVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDataSource(String url, boolean mute) {
            calls.add("source " + url + " muted=" + mute);
        }

        /**
         * The answers from here on are fixed: no duration, never muted, never playing. The tests
         * check only the command log and the listener.
         */
        @Override
        public long getDuration() {
            return 0L;
        }

        @Override
        public void play() {
            calls.add("play");
        }

        @Override
        public void pause() {
            calls.add("pause");
        }

        @Override
        public void resume() {
            calls.add("resume");
        }

        @Override
        public void stop() {
            calls.add("stop");
        }

        @Override
        public void release() {
            calls.add("release");
        }

        @Override
        public boolean isMuted() {
            return false;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }
    }
}
