/*
 * End-to-end Robolectric tests of app launch against a test server: consent, login, the task
 * page's reward ads or the splash ad, then the main screen and its tabs. ProgramRun drives the
 * screens, and assertions check what the server received from the signed-in user. Preferences
 * start empty in each test, but statics and the shared server carry over. That is why setup clears
 * AppDataManager and any test that changes a server setting puts it back. waitUntil holds the
 * assertions that depend on asynchronous work.
 */
package com.quatetia.seeplusearn.ui.activity

import android.view.View
import com.ishumei.smantifraud.SmAntiFraud
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.ui.dialog.AppointmentDialog
import com.quatetia.seeplusearn.ui.dialog.ExitDialog
import com.quatetia.seeplusearn.ui.dialog.LaunchGiftDialog
import com.quatetia.seeplusearn.ui.dialog.LaunchSignInDialog
import com.quatetia.seeplusearn.ui.dialog.RiskNoticeDialog
import com.quatetia.seeplusearn.ui.fragment.HomeFragment
import com.quatetia.seeplusearn.ui.fragment.MineFragment
import com.quatetia.seeplusearn.ui.fragment.VideoFragment
import com.quatetia.seeplusearn.ui.fragment.VpnFragment
import com.quatetia.seeplusearn.ui.fragment.WangZhuanFragment
import com.quatetia.seeplusearn.shown
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgramTest {
    private val server = TestServer.server
    /**
     * The custom toast text shown on the task page; two tests check that it stops appearing.
     */
    private val reminder = "按照提示完成任务，用心体验，即可领取福利哦！"

    /** Each test is a new install (Robolectric clears the preferences), but statics outlive a test. */
    @Before
    fun newInstall() = AppDataManager.clear()

    /**
     * Read from the server's system config on every use, so it always follows what the server
     * currently serves.
     */
    private val rewardId get() = server.system.systemInfo.getAsJsonObject("ad")["rewardId"].asString

    /** Each launch ad the server got records of: "[its placements] [its behaviours]"; a show is reported 100 ms after it. */
    private fun launchAds(): List<String> {
        // This idle lets the report for a just-shown ad arrive before the records are filtered.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Grouped by adUniqueId, each ad becomes a string such as "[id] [1, 2, 4]": its distinct
        // placements, then its sorted behaviours. Three ads on one placement therefore compare as
        // three equal strings.
        return server.received("ad/syncAdRecord").filter { it.user === signedInUser() && it.str("triggerPoint") == AdTrigger.LOAD_SPLASH.value }
            .groupBy { it.str("adUniqueId") }.values.map { ad -> "${ad.map { it.str("placementId") }.toSet()} ${ad.map { it.str("adBehavior") }.sorted()}" }
    }

    /**
     * The README's start command (scripts/start.sh): launch, consent, the main screen, then each
     * tab's visible texts and picture; the texts also go to target/screens/run.txt.
     */
    @Test
    fun startCommand() {
        // The launcher activity goes to enterMain, which returns the main activity.
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        val report = StringBuilder("Server: ${TestServer.server.baseUrl}\n")
        // Each visible tab label is mapped to the fragment class it must open.
        val expected = mapOf("首页" to HomeFragment::class.java, "网赚" to WangZhuanFragment::class.java,
            "视频" to VideoFragment::class.java, "VPN" to VpnFragment::class.java, "我的" to MineFragment::class.java)
        for ((label, cls) in expected) {
            val fragment = ProgramRun.openTab(main, label)
            // The label is the assertion message, so a failure names the tab.
            assertTrue(label, cls.isInstance(fragment) && fragment.isVisible)
            ProgramRun.settle()
            ProgramRun.dismissDialogs()
            report.append("== $label ==\n")
            ProgramRun.visibleTexts(main.window.decorView).forEach { report.append("  $it\n") }
            report.append("  -> ${ProgramRun.screenshot(main, "tab_$label").path}\n")
        }
        // A relative path, resolved against the working directory of the test run.
        java.io.File("target/screens/run.txt").writeText(report.toString())
        assertTrue(report.contains("ID：") && report.contains("我的金币"))
    }

    @Test
    fun launchLogsInWithTheDeviceIdAndPlaysTheTaskPagesAdsWithTheServersIds() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        assertTrue(main.currentFragment is HomeFragment)
        // The login must carry the same device id that the anti-fraud SDK reports.
        assertEquals(SmAntiFraud.getDeviceId(), server.received("login/new/login").last().str("boxId"))
        // the ad SDK, started with the ids of the server's config, played the task page's three reward ads:
        // the server got each one's request, show and close
        waitUntil { launchAds() == List(3) { "[$rewardId] [1, 2, 4]" } }
    }

    /** With no task-page ads, the launch shows the splash ad and enters the main screen when it closes. */
    @Test
    fun withoutTaskPageAdsTheLaunchShowsTheSplashAdThenTheMainScreen() {
        // A count of 0 removes the task page's ads. It is put back to 3 in finally because later
        // tests share the server.
        server.system.advertisement.addProperty("numberOfAds", 0)
        val main = try {
            ProgramRun.enterMain(ProgramRun.launch().get())
        } finally {
            server.system.advertisement.addProperty("numberOfAds", 3)
        }
        assertTrue(main.currentFragment is HomeFragment)
        val splashId = server.system.systemInfo.getAsJsonObject("ad")["splashId"].asString
        // Without a task page, only the splash ad's single record set is expected.
        waitUntil { launchAds() == listOf("[$splashId] [1, 2, 4]") }
    }

    /** Each launch is a new process: the device id is fetched again, and login waits for it. */
    @Test
    fun repeatedLaunchesOnOneInstallStayOnOneUser() {
        // Two launches on the same install must both sign in as the same user id.
        val ids = List(2) {
            ProgramRun.enterMain(ProgramRun.launch().get())
            signedInUser().id
        }
        assertEquals(1, ids.toSet().size)
    }

    @Test
    fun aFailedOpenAppStillLeadsToTheTaskPageWithTheServersAdIds() {
        // Only the next openApp call fails, with status 500.
        server.failNext("system/openApp", 500)
        val launcher = ProgramRun.launch().get()
        waitUntil { launcher.findViewById<View>(R.id.button)?.isShown == true }
        // Even after the failure, the reward placement matches the server's config.
        assertEquals(rewardId, Config.rewardPlacementID)
        assertTrue(ProgramRun.enterMain(launcher).currentFragment is HomeFragment)
        // The server must still have an openApp request from the signed-in user.
        assertTrue(server.received("system/openApp").any { it.user === signedInUser() })
    }

    @Test
    fun theTaskPagesReminderStopsOnTheMainScreen() {
        ProgramRun.enterMain(ProgramRun.launch().get())
        // The reminder was shown while the task page was open.
        assertTrue(ShadowToast.showedCustomToast(reminder, R.id.text))
        ShadowToast.reset()
        // Twelve seconds of idling gives the reminder time to appear again if its timer were still
        // running.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        assertFalse(ShadowToast.showedCustomToast(reminder, R.id.text))
    }

    @Test
    fun theTaskPagesReminderStopsWhenThePageIsLeftMidTask() {
        val launcher = ProgramRun.launch()
        waitUntil { launcher.get().findViewById<View>(R.id.button)?.isShown == true }
        launcher.get().findViewById<View>(R.id.button).performClick()
        // The launcher is destroyed after its button press, which leaves the task unfinished.
        launcher.pause().stop().destroy()
        ShadowToast.reset()
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        assertFalse(ShadowToast.showedCustomToast(reminder, R.id.text))
    }

    @Test
    fun anAtRiskUserSeesTheRiskNoticeAndReachesMainWithoutTheTaskPage() {
        ProgramRun.enterMain(ProgramRun.launch().get())
        // Marking the server's user as at risk sends the next launch down the risk path.
        signedInUser().riskStatus = "1"
        val launcher = ProgramRun.launch().get()
        val notice = shown<RiskNoticeDialog>()
        // The task page's button is absent, which shows the task page was skipped.
        assertEquals(null, launcher.findViewById<View>(R.id.button))
        notice.binding.tvChangeDevice.performClick()
        assertTrue(ProgramRun.enterMain(launcher).currentFragment is HomeFragment)
    }

    @Test
    fun theFirstLaunchGivesTheGiftAndLaterOnesAskForTheSignInUntilItIsDone() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        val gift = shown<LaunchGiftDialog>()
        // The gift shows the server's first-open coin amount, which the earn tab later shows as
        // the balance.
        assertEquals("+${server.system.firstOpenGiftCoins}金币", gift.binding.tvCoin.text.toString())
        gift.binding.ivClose.performClick()
        ProgramRun.dismissDialogs()
        val earn = ProgramRun.openTab(main, "网赚") as WangZhuanFragment
        waitUntil { earn.binding.tvCoinValue.text.toString() == "${server.system.firstOpenGiftCoins}" }

        val second = ProgramRun.enterMain(ProgramRun.launch().get())
        // On the second launch, tapping the sign-in dialog's content has to leave the earn tab
        // showing.
        shown<LaunchSignInDialog>().binding.mainContent.performClick()
        val signIn = second.currentFragment as WangZhuanFragment
        // Claims the sign-in through the view model with two ad ids, without playing any ads.
        signIn.viewModel.signInClaimWithAdSync(listOf("ad1", "ad2"))
        waitUntil { server.received("wangzhuan/signIn/claim").any { it.user === signedInUser() } }

        ProgramRun.dismissDialogs()
        ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.settle()
        // After the claim, a third launch shows no sign-in dialog.
        assertFalse(ShadowDialog.getShownDialogs().any { it is LaunchSignInDialog && it.isShowing })
    }

    @Test
    fun refusingConsentClosesTheApp() {
        // Refusing consent finishes the launcher without starting any other activity.
        val launcher = ProgramRun.launch(agree = false).get()
        assertTrue(launcher.isFinishing)
        assertEquals(null, shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun backPressGoesFromAppointmentToExitAndReportsTheClose() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        // Pressing back on the main screen opens the appointment dialog first; closing it leads to
        // the exit dialog.
        main.onBackPressedDispatcher.onBackPressed()
        val appointment = ShadowDialog.getLatestDialog() as AppointmentDialog
        appointment.binding.ivClose.performClick()
        val exit = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(exit.isShowing)
        exit.binding.tvExit.performClick()
        waitUntil { TestServer.server.received("system/closeApp").isNotEmpty() && main.isFinishing }
        // The close report carries the app's recordsId, and exiting kills the process.
        assertEquals(App.instance.recordsId, TestServer.server.received("system/closeApp").last().str("recordsId"))
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }
}
