/*
 * Robolectric tests of the Home and VPN tabs that measure ad activity by counting the server's
 * ad/syncAdRecord reports for a given trigger and behaviour. Each test takes the counts before
 * launching, since earlier tests may have left reports behind, then waits until they rise. The
 * Home case checks the banner and an interstitial after a feed tap. The VPN case checks a reward
 * ad's show and close, then the process being killed and the main screen finishing.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.view.View
import android.view.ViewGroup
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ad.AdBehavior
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.dialog.VpnDialog
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import java.util.concurrent.TimeUnit

/** The Home and VPN tabs of the main screen, reached from the program's start. */
@RunWith(RobolectricTestRunner::class)
class HomeVpnTabTest {
    private val server = TestServer.server

    /** The ad records of [trigger]'s shows (or [behavior]); a show is reported 100 ms after it, on the main looper's clock. */
    private fun shown(trigger: AdTrigger, behavior: AdBehavior = AdBehavior.AD_SHOW): Int {
        // Advancing the clock on each call means that calling this inside waitUntil keeps moving
        // time on until the report is sent.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // A record counts only if both its trigger point and its behaviour match.
        return server.received("ad/syncAdRecord").count { it.str("triggerPoint") == trigger.value && it.str("adBehavior") == behavior.type }
    }

    @Test
    fun homeShowsItsBannerAndAnInterstitialWhenTheFeedPauses() {
        // These baselines are taken before launch, so only this run's reports raise the counts.
        val banners = shown(AdTrigger.HOME_BANNER)
        val inters = shown(AdTrigger.SHORT_VIDEO_INTERS)
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        val home = main.findViewById<ViewGroup>(R.id.banner_ad_view)
        // Passes once the banner view has content and a new banner show has been reported.
        waitUntil { home.childCount > 0 && shown(AdTrigger.HOME_BANNER) > banners }

        val feed = main.findViewById<ViewGroup>(R.id.fl_container)
        waitUntil { feed.childCount > 0 }
        // Tapping the first feed item pauses the feed, which triggers the interstitial.
        feed.getChildAt(0).performClick()
        waitUntil { shown(AdTrigger.SHORT_VIDEO_INTERS) > inters }
    }

    @Test
    fun theVpnEntryEndsTheAppAfterItsRewardAd() {
        val shows = shown(AdTrigger.COVER_TO_SEARCH)
        val closes = shown(AdTrigger.COVER_TO_SEARCH, AdBehavior.AD_CLOSE)
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        ProgramRun.openTab(main, "VPN")
        main.findViewById<View>(R.id.ivVpnContent).performClick()
        // The cast fails the test if the entry opened any other dialog.
        val dialog = ShadowDialog.getLatestDialog() as VpnDialog
        dialog.binding.ivClose.performClick()
        ShadowLooper.idleMainLooper()
        // ShadowProcess records a kill of this process's own id, which shows the app ended itself.
        waitUntil { ShadowProcess.wasKilled(android.os.Process.myPid()) }
        assertTrue(main.isFinishing)
        // the server got that reward ad's show and close
        waitUntil { shown(AdTrigger.COVER_TO_SEARCH) > shows && shown(AdTrigger.COVER_TO_SEARCH, AdBehavior.AD_CLOSE) > closes }
    }
}
