package com.quatetia.seeplusearn.view.treasure

import android.app.Dialog
import android.os.Looper
import android.widget.ProgressBar
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.dialog.BigTreasureDialog
import com.quatetia.seeplusearn.ui.dialog.BigTreasureDoubleDialog
import com.quatetia.seeplusearn.ui.dialog.SmallTreasureDialog
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The treasure package is instrumented so the progress engine's clock follows the main looper's. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.quatetia.seeplusearn.view.treasure"])
class TreasureFloatManagerTest {
    /**
     * This advances the main looper's clock, and with it the instrumented progress engine, by a
     * second unless told otherwise.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the looper a second at a time (progress ticks, heartbeats) until a T shows. */
    private inline fun <reified T : Dialog> shown(): T {
        // The looper must run inside the wait, or no progress tick or heartbeat would fire to
        // bring the dialog up.
        waitUntil { idle(); ShadowDialog.getLatestDialog().let { it is T && it.isShowing } }
        return ShadowDialog.getLatestDialog() as T
    }

    /** Lets a round pass on the server's clock, told by the next heartbeat, until its box shows. */
    private inline fun <reified T : Dialog> nextBox(): T {
        // This is real time, not looper time. A bit over one 2 s round passes on the server's
        // clock before the next heartbeat reports it.
        Thread.sleep(2100)
        return shown()
    }

    /** A cycle of the float the app starts itself: two small boxes (one doubled, one not), then the big one. */
    @Test
    fun aCycleFromTheStartGivesTwoSmallBoxesThenTheBigOneWithItsDouble() {
        val server = TestServer.server
        val treasure = server.treasure
        // Two-second rounds keep the bar short and the test fast.
        treasure.roundDurationSec = 2
        treasure.smallBoxCountBeforeBig = 2
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        val user = signedInUser()
        val bar = { main.findViewById<ProgressBar>(R.id.pb_treasure).progress }
        fun coinsBecome(coins: Long) = waitUntil { idle(); user.coins == coins }
        // the bar fills in about 12 s at a round of 2 s: a tick at a time, it is seen starting again
        fun barRestarts() = waitUntil { idle(200); bar() < 10 }

        val doubled = nextBox<SmallTreasureDialog>()
        // This is read after the box shows, so the box's own coins are already counted. The double
        // adds one more smallBoxCoins.
        val start = user.coins
        doubled.binding.doubleCommit.performClick()
        barRestarts()
        coinsBecome(start + treasure.smallBoxCoins)

        nextBox<SmallTreasureDialog>().binding.close.performClick()
        barRestarts()
        assertEquals(start + 2 * treasure.smallBoxCoins, user.coins)
        // One resumeSmall call is made per small box, whether or not it was doubled.
        assertEquals(2, server.received("treasureBox/resumeSmall").count { it.user === user })

        val big = nextBox<BigTreasureDialog>()
        treasure.smallBoxCountBeforeBig = 0 // the next cycle is its big box alone
        big.binding.commit.performClick()
        val offer = shown<BigTreasureDoubleDialog>()
        val claimed = start + 2 * treasure.smallBoxCoins + treasure.bigBoxCoins
        // The big box's coins are in as soon as its double offer shows, before any choice is made.
        assertEquals(claimed, user.coins)
        offer.binding.doubleCommit.performClick()
        coinsBecome(claimed + treasure.bigBoxCoins)
        // the ad paused the count, and the server was told
        assertTrue(server.received("treasureBox/heartbeat").any { it.user === user && it.str("isPlaying") == "false" })

        // the next cycle's big box, its double declined
        nextBox<BigTreasureDialog>().binding.commit.performClick()
        coinsBecome(claimed + 2 * treasure.bigBoxCoins)
        shown<BigTreasureDoubleDialog>().binding.close.performClick()
        // Lets any late call land, so the unchanged balance and the single doubleBig call show
        // that declining paid nothing.
        ProgramRun.settle()
        assertEquals(claimed + 2 * treasure.bigBoxCoins, user.coins)
        assertEquals(1, server.received("treasureBox/doubleBig").count { it.user === user })
        val reported = server.received("behavior/add").filter { it.user === user }.map { it.str("triggerPoint") }
        assertTrue(reported.containsAll(listOf("bigBoxDoubleShow", "bigBoxDoubleClick", "bigBoxDoubleSuccess", "bigBoxClose")))
    }
}
