/*
 * Robolectric tests of the private-drama screen, reached the way a user reaches it. Setup launches
 * the app, enters the main screen and taps the private-drama icon on the 视频 tab. It then keeps the
 * signed-in server user and the DramaPrivateActivity the tap started. Tests tap category tiles in
 * rvPrivate and check the dialogs that open, the app's unlock state and the server's records.
 * titles() reads which category's dramas rvDrama shows, so an unlock is seen as a change of
 * titles. The cases are an unlock by three ads, playback that is recorded in history, a banner
 * tap, and a paid unlock whose first payment attempt is not paid.
 */
package com.quatetia.seeplusearn.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.exoplayer2.Player
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.manager.PrivateDramaUnlockManager
import com.quatetia.seeplusearn.ui.activity.DramaPlayActivity
import com.quatetia.seeplusearn.ui.activity.DramaPrivateActivity
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaCouponDialog
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaPayDialog
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaVideoDialog
import com.quatetia.seeplusearn.ui.fragment.TaoHaoPianFragment
import com.quatetia.seeplusearn.click
import com.quatetia.seeplusearn.item
import com.quatetia.seeplusearn.started
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.UserApi
import java.util.concurrent.TimeUnit

/**
 * The h900dp qualifier gives a tall screen. This matters because titles() only sees rows that have
 * been laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class DramaPrivateTest {
    /**
     * Server records are filtered by the current user object below, so requests made by other
     * users do not affect the counts.
     */
    private val server = TestServer.server
    private lateinit var user: UserApi.User
    private lateinit var activity: DramaPrivateActivity

    /** From the program's start: the Video tab, then its 私密短剧 icon. */
    @Before
    fun openTheScreen() {
        // launch() starts the manifest's launcher activity, and enterMain waits for it to start
        // MainActivity. This order must hold, because enterMain needs the launcher's own activity.
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        // Startup dialogs are closed so they do not stay showing while the tests read the latest
        // dialog.
        ProgramRun.dismissDialogs()
        ProgramRun.openTab(main, "视频")
        // The icon only appears once the tab has loaded. Clicking sooner would find no view.
        waitUntil { main.findViewById<View>(R.id.ivPrivateDrama)?.isShown == true }
        main.findViewById<View>(R.id.ivPrivateDrama).performClick()
        user = signedInUser()
        // started(main) gives the DramaPrivateActivity that the icon tap launched from main.
        activity = started(main)
        // the open category's list shows at once
        waitUntil { titles() == listOf("甜宠1", "甜宠2") }
    }

    /**
     * Returns the title of each rvDrama row that has a view holder. mapNotNull skips rows that are
     * not laid out, so the list can be shorter than itemCount. A null adapter counts as zero rows
     * and gives an empty list.
     */
    private fun titles(): List<String> {
        val list = activity.binding.rvDrama
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
        }
    }

    /**
     * Both the ad dialog and the pay dialog hold a btn_unlock, so this works for whichever one is
     * latest.
     */
    private fun unlockButton(): View = ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlock)

    /**
     * Tile 1 needs three ad views. Its progress must survive closing and reopening the dialog, and
     * only after the third ad does category 2 unlock, the list switch and the badge hide.
     */
    @Test
    fun adProgressIsKeptOnTheServerAcrossClosingTheDialogUntilTheCategoryUnlocks() {
        // The same tile view is tapped twice, and its lock badge is checked at the end.
        val tile = item(activity.binding.rvPrivate, 1)
        // Reads the latest dialog on each call, so after the reopen it reads the new dialog, not
        // the closed one.
        fun progress() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()
        tile.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is PrivateDramaVideoDialog }
        unlockButton().performClick()
        waitUntil { progress() == "视频任务解锁\n(1/3)" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()

        tile.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The reopened dialog starts at (1/3) rather than (0/3), which shows the count comes back
        // from the server.
        assertEquals("视频任务解锁\n(1/3)", progress())
        // This reference is kept to check that this second dialog closes once the category
        // unlocks.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        unlockButton().performClick()
        waitUntil { progress() == "视频任务解锁\n(2/3)" }
        // After two of three ads the server has not unlocked category 2.
        assertFalse(2L in server.drama.unlocked(user.id))
        unlockButton().performClick()
        waitUntil { titles() == listOf("逆袭1", "逆袭2") }
        assertTrue(2L in server.drama.unlocked(user.id))
        // Three ad-unlock requests in total: one from the first dialog and two from the second.
        assertEquals(3, server.received("drama/privateUnlock/unlockByAd").count { it.user === user })
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, tile.findViewById<View>(R.id.lock_badge).visibility)
    }

    /**
     * Tapping the first drama opens the play screen with its title, playback advances, and the
     * server records a history entry for the drama.
     */
    @Test
    fun aTappedDramaPlaysAndGoesIntoHistory() {
        item(activity.binding.rvDrama, 0).performClick()
        val play = started<DramaPlayActivity>(activity)
        assertEquals("甜宠1", play.binding.titleTv.text.toString())
        // The !! fails the test if the video view has no player attached.
        val player = play.binding.videoView.player!!
        // the player's thread runs on the looper clock: move it on in small steps
        fun playUntil(cond: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); cond() }
        playUntil { player.playbackState == Player.STATE_READY }
        // Waiting for READY and then for the position to grow shows that the video actually plays,
        // not just loads.
        val position = player.currentPosition
        playUntil { player.currentPosition > position }
        waitUntil { server.received("history/add/history").any { it.user === user && it.str("dramaId") == "101" } }
    }

    @Test
    fun aBannerTapOpensItsDrama() {
        // single() needs the activity to hold exactly one fragment, the header with the banner.
        val header = activity.supportFragmentManager.fragments.single() as TaoHaoPianFragment
        // The banner's first child is the RecyclerView that holds its pages, and page 0 is tapped.
        click(header.binding.banner.getChildAt(0) as RecyclerView, 0)
        assertEquals("甜宠1", started<DramaPlayActivity>(activity).binding.titleTv.text.toString())
    }

    /**
     * Tile 2 is a paid category. The first attempt ends with no payment and everything stays
     * locked. Only once PayTask.userPays is set does category 3 unlock.
     */
    @Test
    fun aPayOrderStaysLockedWhileTheBillingServiceHasNoPayment() {
        item(activity.binding.rvPrivate, 2).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is PrivateDramaPayDialog }
        fun amount() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_amount).text.toString()
        // ¥9.9 is the full price, shown before any coupon step.
        assertEquals("¥9.9", amount())
        // closing the full price offers the coupon, closing that the price without it
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PrivateDramaCouponDialog)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        // After both closes, the latest dialog is the pay dialog again, now at ¥4.9, the price
        // without the coupon.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("¥4.9", amount())

        unlockButton().performClick()
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text == "支付已取消" }
        // single requires exactly one order by this user, and that order carries the price type of
        // the declined coupon.
        val order = server.received("drama/privateUnlock/createOrder").single { it.user === user }
        assertEquals("abandonCouponRetain", order.str("priceType"))
        // The order is checked on both sides: the app's own unlock state and the server's list
        // stay locked.
        assertFalse(PrivateDramaUnlockManager.isCategoryUnlocked(3))
        assertFalse(3L in server.drama.unlocked(user.id))
        assertTrue(dialog.isShowing)
        assertEquals(listOf("甜宠1", "甜宠2"), titles())

        // Setting userPays makes the next payment succeed. The finally block restores false even
        // if the wait fails, so other tests still see unpaid orders.
        PayTask.userPays = true
        try {
            unlockButton().performClick()
            waitUntil { titles() == listOf("悬疑1", "悬疑2") }
        } finally {
            PayTask.userPays = false
        }
        // Once paid, the category is unlocked in the app, the pay dialog is closed, and rvDrama
        // shows its titles.
        assertTrue(PrivateDramaUnlockManager.isCategoryUnlocked(3))
        assertFalse(dialog.isShowing)
    }
}
