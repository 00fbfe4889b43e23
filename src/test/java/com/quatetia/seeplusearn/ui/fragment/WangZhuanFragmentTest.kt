/*
 * Robolectric tests drive the Earn tab of the main screen against a test server and check both the
 * tab's views and the requests the server received. setUp launches the app, enters the main
 * screen, clears the launch dialogs, signs a user in and sets the balance to zero. Each test then
 * opens the tab, clicks views or dialogs, and waits with waitUntil for the expected text. The
 * server is shared, so calls() keeps only this test's user's requests, matched by identity.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.widget.TextView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ui.activity.MainActivity
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.dialog.CoinDoubleDialog
import com.quatetia.seeplusearn.ui.dialog.CoinSignDialog
import com.quatetia.seeplusearn.shown
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.UserApi

@RunWith(RobolectricTestRunner::class)
class WangZhuanFragmentTest {
    private val server = TestServer.server
    private lateinit var user: UserApi.User
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = ProgramRun.enterMain(ProgramRun.launch().get())
        // Clears the dialogs the launch put up, before any test opens its own dialog.
        ProgramRun.dismissDialogs()
        user = signedInUser()
        // the first open's gift aside, the cases count from no coins
        user.coins = 0
    }

    /** Taps the Earn tab on the main screen. */
    private fun open(): WangZhuanFragment {
        val fragment = ProgramRun.openTab(main, "网赚") as WangZhuanFragment
        // An empty coin text means the tab has not yet shown the balance, so no click happens
        // before the balance is in.
        waitUntil { fragment.binding.tvCoinValue.text.isNotEmpty() }
        return fragment
    }

    /** This test's user's calls to path (the server serves every test of the class). */
    private fun calls(path: String) = server.received(path).filter { it.user === user }

    @Test
    fun aSignInAfterItsAdsAddsTheDaysCoinsOnce() {
        val fragment = open()
        fragment.binding.tvSignAction.performClick()
        val dialog = shown<CoinSignDialog>()
        dialog.binding.tvContinue.performClick()
        // The first ad only moves the task to (1/2); the next line checks that no claim has gone
        // to the server yet.
        waitUntil { dialog.binding.tvSignTask.text.contains("(1/2)") }
        assertEquals(0, calls("wangzhuan/signIn/claim").size)
        dialog.binding.tvContinue.performClick()
        // Starting from 0, the sign-in lands as "100" only after the second ad.
        waitUntil { fragment.binding.tvCoinValue.text.toString() == "100" }
        // single() fails if the claim was sent twice, which is the "once" in the test's name; the
        // two ad ids must also differ.
        val ids = calls("wangzhuan/signIn/claim").single().body.getAsJsonArray("adUniqueIds")
        assertEquals(2, ids.map { it.asString }.toSet().size)
        assertEquals("今日已签到，明天再来", fragment.binding.tvSignDesc.text.toString())
    }

    @Test
    fun aRedPacketGrabAfterItsAdMarksItClaimed() {
        val fragment = open()
        // Child 0 is read again on each call, because it is null until the recycler has laid out
        // its rows.
        val today = { fragment.binding.redPackageRecycler.getChildAt(0) }
        waitUntil { today() != null }
        today().performClick()
        // The grabbed packet dims to 0.4 alpha, and its 50 coins show on the tab.
        waitUntil { today().alpha == 0.4f }
        assertEquals(1, calls("wangzhuan/redPacket/grab").size)
        assertEquals("50", fragment.binding.tvCoinValue.text.toString())
    }

    @Test
    fun aDoneTasksActionClaimsItsCoinsAndTheTaskLeaves() {
        val fragment = open()
        // Signs in through the view model with two ad ids, skipping the dialog, so the sign-in
        // task shows as claimable.
        fragment.viewModel.signInClaimWithAdSync(listOf("ad1", "ad2"))
        val action = { fragment.binding.rvTasks.getChildAt(0).findViewById<TextView>(R.id.tv_task_action) }
        waitUntil { fragment.binding.rvTasks.childCount == 2 && action().text == "待领取" }
        action().performClick()
        // 150 is the sign-in's 100 plus the task's 50, and the claimed task's row leaves the list,
        // going from two rows to one.
        waitUntil { fragment.binding.tvCoinValue.text.toString() == "150" && fragment.binding.rvTasks.childCount == 1 }
        assertEquals(listOf("daily_sign_in"), calls("wangzhuan/extraTask/claim").map { it.str("taskKey") })
    }

    /** Exchanges [coins] on the tab: the tab and the exchange's dialog. */
    private fun exchange(coins: Long): Pair<WangZhuanFragment, CoinSignDialog> {
        // The balance is set before the tab opens, so the tab shows it on load.
        user.coins = coins
        val fragment = open()
        fragment.binding.tvExchange.performClick()
        // shown() takes CoinSignDialog from the declared return type.
        return fragment to shown()
    }

    @Test
    fun anExchangeShowsTheCashAndLowersTheCoins() {
        // From 12345 coins, 12300 become "1.23" and 45 stay, so 10000 coins make 1.00 here.
        val (fragment, dialog) = exchange(12345)
        assertEquals("1.23", dialog.binding.tvAmount.text.toString())
        assertEquals("45", fragment.binding.tvCoinValue.text.toString())
        assertEquals("1.23", fragment.binding.tvWithdrawValue.text.toString())
    }

    @Test
    fun theExchangeOfferAddsCoinsThatOneMoreAdDoubles() {
        val (fragment, dialog) = exchange(100)
        dialog.binding.tvContinue.performClick()
        val offer = shown<CoinDoubleDialog>()
        // The offer's coins land while its dialog is up: the balance shows 200.
        waitUntil { fragment.binding.tvCoinValue.text.toString() == "200" }
        offer.binding.tvContinue.performClick()
        // The one further ad doubles the balance to 400 and closes the offer.
        waitUntil { fragment.binding.tvCoinValue.text.toString() == "400" }
        assertEquals(false, offer.isShowing)
    }
}
