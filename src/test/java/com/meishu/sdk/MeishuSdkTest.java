/*
 * Robolectric tests of the ad SDK's internals: log recording and upload, log-directory trimming,
 * timeout wrappers for downloads, the splash timeout task, the feed-to-interstitial path and video
 * prefetching. Network calls go to a local HttpServer started by serve, whose handlers append to
 * the shared calls list. await polls while draining the main looper, because replies come on other
 * threads and callbacks are posted back to main. tearDown stops the server and clears the static
 * logBean, so an upload URL set in one test does not carry into the next.
 */
package com.meishu.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.meishu.sdk.activity.MsInterstitialActivity;
import com.meishu.sdk.ad.splash.SplashAdData;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialCommonAdLoader;
import com.meishu.sdk.core.ad.splash.SplashAd;
import com.meishu.sdk.core.bquery.LogFileStore;
import com.meishu.sdk.core.cache.CacheHelper;
import com.meishu.sdk.core.domain.AdWrapper;
import com.meishu.sdk.core.domain.LogBean;
import com.meishu.sdk.core.exception.AdErrorCode;
import com.meishu.sdk.core.exception.ErrorCode;
import com.meishu.sdk.core.router.Router;
import com.meishu.sdk.core.router.service.LogSink;
import com.meishu.sdk.core.service.logrecord.LogFileHelper;
import com.meishu.sdk.core.service.logrecord.LogRecordService;
import com.meishu.sdk.core.service.logrecord.LogReporter;
import com.meishu.sdk.core.timeout.TimeoutBitmapCallback;
import com.meishu.sdk.core.timeout.TimeoutVideoCallback;
import com.meishu.sdk.core.utils.BitmapDownloadListener;
import com.meishu.sdk.core.utils.PackageConfig;
import com.meishu.sdk.core.utils.VideoLoader;
import com.meishu.sdk.platform.ad_adapter.splash.SplashAdController;
import com.meishu.sdk.platform.ad_adapter.splash.SplashTimeoutTask;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.ca.intertitial.FeedChangeIntertitial;
import com.meishu.sdk.platform.custom.ca.intertitial.IntertitialChangeAdapter;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerFeedAd;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MeishuSdkTest {
    private Application app;
    /**
     * Only the latest server is kept. Each test here calls serve at most once, so tearDown stops
     * the one that test started.
     */
    private HttpServer server;
    /**
     * Copy-on-write because server handler threads and the main thread append while the test
     * thread reads.
     */
    private final List<Object> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app id "app1" given here is later checked inside the uploaded log JSON.
        AdSdk.init(app, new MSAdConfig("app1", "oaid1"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        PackageConfig.logBean = null;
    }

    @Test
    public void reportedEventsAreWrittenUploadedAndDeletedOnlyAfter200() throws Exception {
        // Starts at 500 so the first upload fails. The handler reads it on each request, so
        // setting 200 later lets the retry succeed.
        AtomicInteger status = new AtomicInteger(500);
        String url = serve(ex -> {
            calls.add(ex.getRequestURI().getQuery());
            reply(ex, status.get(), new byte[0]);
        }, "/log");
        LogBean config = new LogBean();
        config.uploadUrl = url;
        PackageConfig.logBean = config;
        File dir = LogFileStore.getLogDir(app);
        // Cast to the concrete service so the test can watch its flushTask field.
        LogRecordService service = (LogRecordService) Router.getService(LogSink.class);

        // Recording the event both writes a file into the log directory and sends an upload
        // request, and the checks below look at each.
        LogReporter.reportEvent(1, "e1", null);
        // the upload got a 500: the file stays and the next flush is timed
        await(() -> service.flushTask != null);
        assertEquals(1, dir.listFiles().length);
        // The event arrives as a data= query parameter holding URL-safe Base64 of UTF-8 JSON. The
        // prefix is cut and the rest decoded to check the event name and app id.
        String json = new String(Base64.getUrlDecoder().decode(((String) calls.get(0)).substring("data=".length())), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"event\":\"e1\"") && json.contains("\"app_id\":\"app1\""));

        status.set(200);
        // Each poll advances the main looper by 60 s so the timed flush fires. With status now 200
        // the file is deleted, and calls then holds exactly the failed request and the successful
        // one.
        await(() -> {
            shadowMainLooper().idleFor(Duration.ofSeconds(60));
            return dir.listFiles().length == 0;
        });
        assertEquals(2, calls.size());
    }

    @Test
    public void logDirOverItsLimitIsTrimmedOldestFirst() throws IOException {
        File dir = LogFileStore.getLogDir(app);
        // Two 30 MiB files (30L << 20 bytes) are made with setLength, the first given the older
        // modification time. clearOldLogs must delete that one and keep the newer.
        File[] files = {new File(dir, "1_1"), new File(dir, "2_1")};
        for (int i = 0; i < files.length; i++) {
            try (RandomAccessFile f = new RandomAccessFile(files[i], "rw")) {
                f.setLength(30L << 20);
            }
            files[i].setLastModified(1_000_000L * (i + 1));
        }
        LogFileHelper.clearOldLogs();
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
    }

    @Test
    public void bitmapAndVideoCallbacksWithoutAnswerTimeOutOnceAndDropTheLateAnswer() throws IOException {
        // Nothing ever drives the wrapped download, so the wrapper times out on its own and
        // reports onError and then onFailure, both with ErrorCode.TIMEOUT. The start, success and
        // failure calls made after that must all be dropped, leaving calls unchanged.
        TimeoutBitmapCallback bitmap = new TimeoutBitmapCallback(50, new BitmapDownloadListener() {
            @Override
            public void onError(int errorCode, IOException e) {
                calls.add("error " + errorCode);
            }

            @Override
            public void onFailure(int errorCode, IOException e) {
                calls.add("failure " + errorCode);
            }

            @Override
            public void onStartDownload() {
                calls.add("start");
            }

            @Override
            public void onSuccess(byte[] data, android.graphics.Bitmap main, android.graphics.Bitmap icon, boolean cache) {
                calls.add("success");
            }
        });
        await(() -> calls.contains("failure " + ErrorCode.TIMEOUT));
        bitmap.onStartDownload();
        bitmap.onSuccess(new byte[1], null, null, false);
        bitmap.onFailure(1, new IOException());
        assertEquals(Arrays.asList("error " + ErrorCode.TIMEOUT, "failure " + ErrorCode.TIMEOUT), calls);

        calls.clear();
        // The video wrapper reports its timeout only through onFailure. The callback records
        // whether that ran on the main thread, and "off main" would fail the assertion.
        TimeoutVideoCallback<String> video = new TimeoutVideoCallback<>(50, new VideoLoader.Callback<String>() {
            @Override
            public void onSuccess(String path, String obj, boolean isCacheFile) {
                calls.add("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                calls.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "failure " + code : "off main");
            }

            @Override
            public void onStartDownload() {
                calls.add("start");
            }
        }, true);
        await(() -> !calls.isEmpty());
        // A success arriving after the timeout must not be forwarded.
        video.onSuccess("/v.mp4", "late", false);
        assertEquals(Arrays.asList("failure " + ErrorCode.TIMEOUT), calls);
    }

    @Test
    public void splashTimeoutReportsTheTimeOverAndTheClickEyeChoice() {
        // SplashAd has a single method returning the finishing-touch listener. calls::add receives
        // the ad object, so each SplashTimeoutTask run appends the ad and then the listener's
        // clickEye entry. With splashClickEye 1 the listener gets true; after skipClickEye is set
        // it gets false.
        SplashAd.SplashFinishingTouchListener touch = support -> calls.add("clickEye " + support);
        SplashAd ad = () -> touch;
        SplashAdData data = new SplashAdData();
        data.splashClickEye = 1;
        SplashAdController controller = new SplashAdController(ad, calls::add, new AdWrapper(data));

        new SplashTimeoutTask(controller).run();
        controller.skipClickEye = true;
        new SplashTimeoutTask(controller).run();
        assertEquals(Arrays.asList(ad, "clickEye true", ad, "clickEye false"), calls);
    }

    @Test
    public void feedImageAdIsMeasuredAndOpensTheInterstitial() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 72×128 PNG lets the test check that the size of the downloaded image reaches the
        // interstitial intent as layout_width and layout_height. The ad built with 1 opens with
        // layout_type 2, and the one built with 2 in the next test opens with layout_type 1.
        ImageIO.write(new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB), "png", png);
        MsCustomRecyclerFeedAd ad = new MsCustomRecyclerFeedAd(new String[]{serve(ex -> reply(ex, 200, png.toByteArray()), "/a.png")}, 1);

        HostActivity host = showAsInterstitial(ad);
        assertEquals(2, host.started.getIntExtra("layout_type", 0));
        assertEquals(72, host.started.getIntExtra("layout_width", 0));
        assertEquals(128, host.started.getIntExtra("layout_height", 0));
        assertTrue(host.started.getBooleanExtra("isVideoAutoPlay", false));
    }

    @Test
    public void feedVideoAdOpensTheInterstitialFromTheMainThreadWithTheAd() {
        // Sixteen zero bytes serve as the video body. This test checks that startActivity is
        // called on the main thread.
        MsCustomRecyclerFeedAd ad = new MsCustomRecyclerFeedAd(new String[]{serve(ex -> reply(ex, 200, new byte[16]), "/v.mp4")}, 2);

        HostActivity host = showAsInterstitial(ad);
        assertSame(Looper.getMainLooper().getThread(), host.startThread);
        assertEquals(1, host.started.getIntExtra("layout_type", 0));
    }

    @Test
    public void cacheHelperPrefetchesOnlyWhatIsNotCached() {
        String url = serve(ex -> {
            calls.add("get");
            reply(ex, 200, "clip".getBytes(StandardCharsets.UTF_8));
        }, "/clip.mp4");

        // prefetch returns true when it starts a download. Once the file under
        // LogFileStore.getFile has content, a second prefetch returns false and the server has
        // seen one GET only.
        assertTrue(CacheHelper.prefetch(url));
        await(() -> LogFileStore.getFile(url, null).length() > 0);
        assertFalse(CacheHelper.prefetch(url));
        assertEquals(1, calls.size());
    }

    /**
     * Records the intent and the calling thread instead of launching anything. The fields are
     * volatile because the start may come from another thread while the test thread polls them.
     */
    public static class HostActivity extends Activity {
        volatile Intent started;
        volatile Thread startThread;

        @Override
        public void startActivity(Intent intent) {
            startThread = Thread.currentThread();
            started = intent;
        }
    }

    /**
     * Creates and shows the feed ad through FeedChangeIntertitial, then waits for either a started
     * intent or a render error. The empty calls list proves changeRenderError never ran. The
     * intent must target MsInterstitialActivity, with the ad handed over through its static sdkAd
     * field.
     */
    private HostActivity showAsInterstitial(MsCustomRecyclerFeedAd ad) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        FeedChangeIntertitial inter = new FeedChangeIntertitial(new IntertitialChangeAdapter(new InterstitialCommonAdLoader("p1", null, true, false)) {
            @Override
            public void changeRenderError(AdErrorCode code, String msg) {
                calls.add(code);
            }
        });
        inter.createIntertitialAd(host, ad, new MsAdSlot(), new CustomInfo());
        inter.showAd(host);
        await(() -> host.started != null || !calls.isEmpty());
        assertEquals(Arrays.asList(), calls);
        assertEquals(MsInterstitialActivity.class.getName(), host.started.getComponent().getClassName());
        assertSame(ad, MsInterstitialActivity.sdkAd);
        return host;
    }

    /**
     * Port 0 lets the OS choose a free port, and the returned URL points at path on it. A bind
     * failure becomes an AssertionError so the test stops at once.
     */
    private String serve(HttpHandler handler, String path) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        server.createContext(path, handler);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
        // For HttpServer, -1 means no body and 0 would mean chunked, so an empty body is sent with
        // -1.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 s in all. The main looper is idled before
     * each check so posted callbacks have run.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }
}
