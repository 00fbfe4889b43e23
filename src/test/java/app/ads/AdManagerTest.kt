/*
 * Robolectric tests that drive AdManager's banner, feed and splash paths and check which callbacks
 * reach the listener. Every test starts from setUp, which initialises AdManager with the KS
 * platform and fixed slot ids, expects exactly one init event, and then clears the log. A single
 * listener object serves all formats and logs each callback as event, placement id and ad type, so
 * tests compare plain strings. The main looper is idled by hand so that posted work runs.
 */
package app.ads

import adconfig.AdConfig
import adconfig.AdPlatform
import adconfig.AdSlotConfig
import adinfo.AdEcpmInfo
import adlistener.AdCallback
import adlistener.BannerAdListener
import adlistener.FeedAdListener
import adlistener.SplashAdListener2
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.quatetia.takuad.ADManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Each ad format from app.ads.AdManager through the takuad bridge to the SDK and back. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * Fixed slot ids, so that each logged event shows which slot its ad came from, such as
     * "banner-id".
     */
    private val slots = AdSlotConfig("app-id", "app-key", "reward-id", "inters-id", "feed-id", "banner-id", "splash-id", "csj-id")
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity

    /** Records "event placementId adType", and checks the event's id is the ad's request id. */
    private val byRequest = object : BannerAdListener, FeedAdListener, SplashAdListener2 {
        fun add(event: String, info: AdEcpmInfo?, transId: String? = null) {
            // Callbacks that carry a transId must match the ad's request id; otherwise the
            // assertion fails the test from inside the callback.
            if (transId != null) assertEquals(info!!.requestId, transId)
            // A null info is logged as "null null" after the event name, as the splash test
            // expects.
            events += listOf(event, info?.placementId, info?.adType).joinToString(" ")
        }
        override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) = add("show", adEcpmInfo, transId)
        override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) = add("close", adEcpmInfo, transId)
        override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) = add("click", adEcpmInfo, transId)
        override fun onAdClick(adsInfo: AdEcpmInfo?) = add("click", adsInfo)
        override fun onAdClose(closeType: Int, adsInfo: AdEcpmInfo?) = add("close", adsInfo)
        override fun onLoadSuccess(adsInfo: AdEcpmInfo?) = add("loaded", adsInfo)
        // Failure callbacks carry no ad info.
        override fun onLoadFail(errMsg: String) = add("loadFail", null)
        override fun onShowSuccess(adsInfo: AdEcpmInfo?) = add("show", adsInfo)
        override fun onShowFail(errMsg: String) = add("showFail", null)
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.init(activity, AdPlatform.Kind.KS, AdConfig(AdPlatform.Kind.KS, slots), object : AdCallback {
            override fun onAdInitSuccess() {
                events += "init"
            }
            override fun onAdInitFail(errorCode: Int, errorMsg: String?) {
                events += "init failed"
            }
        })
        // Init has to report success before the test body runs; nothing else may be logged.
        assertEquals(listOf("init"), events)
        events.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bannerShowsInItsContainerOnlyOnceLoaded() {
        val container = FrameLayout(activity)
        AdManager.showBanner(activity, container, byRequest)
        // Right after the call the banner view is already in the container but hidden. It becomes
        // visible only once the looper has run.
        assertEquals(View.GONE, container.getChildAt(0).visibility)
        idle()
        assertEquals(View.VISIBLE, container.getChildAt(0).visibility)
        assertEquals(listOf("show banner-id 2"), events)
    }

    @Test
    fun nativeAdShowsInTheSharedAndInItsOwnContainer() {
        val shared = FrameLayout(activity)
        val own = FrameLayout(activity)
        AdManager.loadFeed(activity, shared, byRequest)
        idle()
        AdManager.showFeed(activity, own, byRequest)
        // Idling for 500 ms lets the delayed work for the second container run, and the following
        // idle runs whatever that work posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle()
        // Each container logs its own show from the same feed slot.
        assertEquals(listOf("show feed-id 0", "show feed-id 0"), events)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(shared.visibility, own.visibility))
        assertEquals(listOf(1, 1), listOf(shared.childCount, own.childCount))
    }

    @Test
    fun splashWithoutPlacementReportsLoadFailure() {
        val config = ADManager.sdkConfig!!
        // The config is swapped for one without a splash id and put back in finally, because
        // ADManager.sdkConfig outlives the test.
        ADManager.sdkConfig = config.copy(splashId = "")
        try {
            AdManager.showSplash(activity, FrameLayout(activity), 1600, byRequest)
            idle()
        } finally {
            ADManager.sdkConfig = config
        }
        // Only a load failure is logged, with no ad info.
        assertEquals(listOf("loadFail null null"), events)
    }
}
