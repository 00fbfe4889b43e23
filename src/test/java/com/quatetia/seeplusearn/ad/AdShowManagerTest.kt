/*
 * Runs AdShowManager on the app's main screen and checks when it shows interstitials and rewarded
 * ads. No ad shows during the ad-free period a rewarded ad grants, and none shows to a user the
 * server marks at risk. The global timer shows its interstitial and keeps running in either case.
 * Ad records are read back from the server's received requests, and time moves by idling the main
 * looper, so timers and delayed callbacks run without real waiting.
 */
package com.quatetia.seeplusearn.ad

import adinfo.AdEcpmInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.ui.activity.MainActivity
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.viewmodel.video.VideoLabelViewModel
import com.quatetia.seeplusearn.logIn
import com.quatetia.seeplusearn.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's ad layer over the stand-in SDK, its records sent to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AdShowManagerTest {
    private val server = TestServer.server
    private lateinit var activity: MainActivity

    /** The ads are shown on the main screen, reached from the program's start. */
    @Before
    fun setUp() {
        activity = ProgramRun.enterMain(ProgramRun.launch().get())
    }

    /** What App.onStop does: the global timer is process-wide. */
    @After
    fun tearDown() = IntersTimer.cancel()

    /**
     * The default 200 ms gives posted show callbacks time to run after a show request.
     */
    private fun idle(duration: Duration = Duration.ofMillis(200)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * Returns whether onAdShow ran within the idle that follows the request. Calling super keeps
     * the delegate's own show handling.
     */
    private fun showInters(): Boolean {
        var shown = false
        AdShowManager.showIntersAd(activity, object : IntersAdStateDelegate(App.adsViewModel, AdTrigger.SHORT_VIDEO_INTERS.value) {
            override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                super.onAdShow(adEcpmInfo, transId)
                shown = true
            }
        }, App.isVip())
        idle()
        return shown
    }

    @Test
    fun interstitialIsShownOutsideTheAdFreePeriodAndNotInsideIt() {
        assertTrue(showInters())
        val labels = ViewModelProvider(App.instance).get(VideoLabelViewModel::class.java)
        labels.getBannerAdFreeConfig()
        waitUntil { labels.bannerAdFreeConfigResult.value != null }
        // This reward carries the server's ad-free duration, and its arrival is what makes the
        // following showInters return false.
        val adFree = RewardAdStateDelegate(App.adsViewModel, AdTrigger.BANNER_AD_FREE_REWARDED.value,
            adFreeDuration = labels.bannerAdFreeConfigResult.value!!.adFreeDuration)
        AdShowManager.showRewardAd(activity, adFree, App.isVip())
        idle()
        assertTrue(adFree.isRewardArrived)
        assertFalse(showInters())
    }

    @Test
    fun aUserAtRiskIsShownNoAd() {
        // Marks the logged-in user at risk on the server, then logs in again so the app picks up
        // riskStatus "1".
        server.users.byToken(logIn().token)!!.riskStatus = "1"
        logIn()
        assertFalse(App.isNoRisk())
        var rewardShown = false
        AdShowManager.showRewardAd(activity, object : RewardAdStateDelegate(App.adsViewModel, AdTrigger.TREASURE_SMALL_DOUBLE.value) {
            override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                rewardShown = true
            }
        }, App.isVip())
        assertFalse(showInters())
        assertFalse(rewardShown)
    }

    @Test
    fun globalTimerShowsItsInterstitialAndCountsOnWhetherShownOrNot() {
        // Counts synced ad records whose trigger point is GLOBAL_TIME and behaviour is AD_SHOW.
        // The server persists across tests, so the count is compared with its value before the
        // timer starts.
        fun globalShows() = server.received("ad/syncAdRecord")
            .count { it.str("triggerPoint") == AdTrigger.GLOBAL_TIME.value && it.str("adBehavior") == AdBehavior.AD_SHOW.type }
        val before = globalShows()
        IntersTimer.start()
        idle(Duration.ofSeconds(61))
        // After 61 s of looper time exactly one more global show record is expected.
        waitUntil { globalShows() == before + 1 }
        assertTrue(IntersTimer.isRunning())

        // With an ad-free period started, another 61 s must still leave the timer running.
        AdFreeManager.startAdFree(30)
        idle(Duration.ofSeconds(61))
        assertTrue(IntersTimer.isRunning())
    }
}
