package com.quatetia.seeplusearn.ui.activity

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.ui.dialog.AppointmentDialog
import com.quatetia.seeplusearn.ui.dialog.ExitDialog
import com.quatetia.seeplusearn.ui.fragment.HomeFragment
import com.quatetia.seeplusearn.ui.fragment.MineFragment
import com.quatetia.seeplusearn.ui.fragment.VideoFragment
import com.quatetia.seeplusearn.ui.fragment.VpnFragment
import com.quatetia.seeplusearn.ui.fragment.WangZhuanFragment
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgramTest {

    /**
     * The README's start command (scripts/start.sh): launch, consent, the main screen, then each
     * tab's visible texts and picture; the texts also go to target/screens/run.txt.
     */
    @Test
    fun startCommand() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        val report = StringBuilder("Server: ${TestServer.server.baseUrl}\n")
        val expected = mapOf("首页" to HomeFragment::class.java, "网赚" to WangZhuanFragment::class.java,
            "视频" to VideoFragment::class.java, "VPN" to VpnFragment::class.java, "我的" to MineFragment::class.java)
        for ((label, cls) in expected) {
            val fragment = ProgramRun.openTab(main, label)
            assertTrue(label, cls.isInstance(fragment) && fragment.isVisible)
            ProgramRun.settle()
            ProgramRun.dismissDialogs()
            report.append("== $label ==\n")
            ProgramRun.visibleTexts(main.window.decorView).forEach { report.append("  $it\n") }
            report.append("  -> ${ProgramRun.screenshot(main, "tab_$label").path}\n")
        }
        java.io.File("target/screens/run.txt").writeText(report.toString())
        assertTrue(report.contains("ID：") && report.contains("我的金币"))
    }

    @Test
    fun launchReachesMainWithTheTokenStoredAndTheAdSdkStarted() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        val token = SpUtil.getString(App.instance, "TOKEN")
        assertFalse(token.isNullOrEmpty())
        assertTrue(TestServer.server.users.byToken(token) != null)
        assertTrue(App.initAdSdkSuccess)
        assertTrue(App.hasEnterMain)
        assertTrue(main.currentFragment is HomeFragment)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val launcher = ProgramRun.launch(agree = false).get()
        assertTrue(launcher.isFinishing)
        assertEquals(null, shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun backPressGoesFromAppointmentToExitAndReportsTheClose() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        main.onBackPressedDispatcher.onBackPressed()
        val appointment = ShadowDialog.getLatestDialog() as AppointmentDialog
        appointment.binding.ivClose.performClick()
        val exit = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(exit.isShowing)
        exit.binding.tvExit.performClick()
        waitUntil { TestServer.server.received("system/closeApp").isNotEmpty() && main.isFinishing }
        assertEquals(App.instance.recordsId, TestServer.server.received("system/closeApp").last().str("recordsId"))
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }
}
