package com.quatetia.seeplusearn.view.treasure

import android.app.Dialog
import android.os.Looper
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ui.activity.ErrorActivity
import com.quatetia.seeplusearn.ui.dialog.BigTreasureDialog
import com.quatetia.seeplusearn.ui.dialog.SmallTreasureDialog
import com.quatetia.seeplusearn.logIn
import com.quatetia.seeplusearn.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The treasure package is instrumented so the progress engine's clock follows the main looper's. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.quatetia.seeplusearn.view.treasure"])
class TreasureFloatManagerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the looper a second at a time (progress ticks, heartbeats) until a T shows. */
    private inline fun <reified T : Dialog> tickUntil(): T {
        waitUntil { idle(); ShadowDialog.getLatestDialog().let { it is T && it.isShowing } }
        return ShadowDialog.getLatestDialog() as T
    }

    @Test
    fun heartbeatAnswersFillTheBoxThatPopsSmallThenBig() {
        val server = TestServer.server
        server.treasure.roundDurationSec = 1
        server.treasure.smallBoxCountBeforeBig = 1
        val token = logIn().token
        fun coins() = server.users.byToken(token)!!.coins
        Robolectric.buildActivity(ErrorActivity::class.java).setup()
        App.instance.initADSDK()

        TreasureFloatManager.init(App.instance)
        // a round of playing time on the server's clock, told by the next heartbeat
        Thread.sleep(1100)
        val small = tickUntil<SmallTreasureDialog>()
        assertEquals("恭喜获得100金币", small.binding.smallCoinText.text.toString())
        assertEquals(100L, coins())

        small.binding.close.performClick()
        Thread.sleep(1100)
        val big = tickUntil<BigTreasureDialog>()
        big.binding.commit.performClick()
        waitUntil { idle(); coins() == 600L }
        assertFalse(big.isShowing)
        // the ad paused the count, and the server was told
        assertTrue(server.received("treasureBox/heartbeat").any { it.str("isPlaying") == "false" })
    }
}
