package com.quatetia.seeplusearn.ad

import adinfo.AdEcpmInfo
import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.viewmodel.ErrorViewModel
import com.quatetia.seeplusearn.viewmodel.video.VideoLabelViewModel
import com.quatetia.seeplusearn.logIn
import com.quatetia.seeplusearn.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's ad layer over the stand-in SDK, its records sent to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AdShowManagerTest {
    private val server = TestServer.server
    private lateinit var activity: Activity

    /** Logs in, loads the system info that carries the ad ids, then starts the ad SDK. */
    @Before
    fun setUp() {
        logIn()
        val system = ViewModelProvider(App.instance).get(ErrorViewModel::class.java)
        system.loadingInitialSystemInfo()
        waitUntil { system.systemInfoResult.value != null }
        App.instance.initADSDK()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** What App.onStop does: the global timer is process-wide. */
    @After
    fun tearDown() = IntersTimer.cancel()

    private fun idle(duration: Duration = Duration.ofMillis(200)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** The records the server got for one ad. */
    private fun records(adUniqueId: String) = server.received("ad/syncAdRecord").filter { it.str("adUniqueId") == adUniqueId }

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
    fun rewardAdClosesRewardedAndTheServerGetsItsShowAndClose() {
        var rewardedAtClose: Boolean? = null
        val delegate = object : RewardAdStateDelegate(App.adsViewModel, AdTrigger.TREASURE_SMALL_DOUBLE.value) {
            override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                super.onAdClose(adEcpmInfo, transId)
                rewardedAtClose = isRewardArrived
            }
        }
        AdShowManager.showRewardAd(activity, delegate, App.isVip())
        idle()
        assertEquals(true, rewardedAtClose)
        waitUntil { records(delegate.adUniqueId).size == 3 }
        val records = records(delegate.adUniqueId)
        assertEquals(listOf("1", "2", "4"), records.map { it.str("adBehavior") }.sorted())
        // the request names the reward id the server sent
        assertEquals("stub-reward", records.first { it.str("adBehavior") == AdBehavior.AD_REQUEST.type }.str("placementId"))
    }

    @Test
    fun interstitialIsShownOutsideTheAdFreePeriodAndNotInsideIt() {
        assertTrue(showInters())
        val labels = ViewModelProvider(App.instance).get(VideoLabelViewModel::class.java)
        labels.getBannerAdFreeConfig()
        waitUntil { labels.bannerAdFreeConfigResult.value != null }
        val adFree = RewardAdStateDelegate(App.adsViewModel, AdTrigger.BANNER_AD_FREE_REWARDED.value,
            adFreeDuration = labels.bannerAdFreeConfigResult.value!!.adFreeDuration)
        AdShowManager.showRewardAd(activity, adFree, App.isVip())
        idle()
        assertTrue(adFree.isRewardArrived)
        assertFalse(showInters())
    }

    @Test
    fun aUserAtRiskIsShownNoAd() {
        DeviceIDManager.boxId = "risky-device"
        try {
            server.users.byToken(logIn().token)!!.riskStatus = "1"
            logIn()
        } finally {
            DeviceIDManager.boxId = null
        }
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
        fun globalShows() = server.received("ad/syncAdRecord")
            .count { it.str("triggerPoint") == AdTrigger.GLOBAL_TIME.value && it.str("adBehavior") == AdBehavior.AD_SHOW.type }
        val before = globalShows()
        IntersTimer.start()
        idle(Duration.ofSeconds(61))
        waitUntil { globalShows() == before + 1 }
        assertTrue(IntersTimer.isRunning())

        AdFreeManager.startAdFree(30)
        idle(Duration.ofSeconds(61))
        assertTrue(IntersTimer.isRunning())
    }
}
