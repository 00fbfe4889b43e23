/*
 * Robolectric tests of the Video tab. Each enters through the launcher with videoTab(), which
 * waits until both tabs from the server are shown. They cover the tab names, search with a found
 * and a missing title, a search locked behind an ad once free searches run out, the filter
 * screen's type row, and how favourites and history from one site appear on the 我的 tab and can be
 * deleted. The server's free-search count is captured per test and restored afterwards, because
 * one test sets it to zero.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ui.activity.MainActivity
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.activity.video.CollectActivity
import com.quatetia.seeplusearn.ui.activity.video.FilterActivity
import com.quatetia.seeplusearn.ui.activity.video.VideoSelectActivity
import com.quatetia.seeplusearn.ui.adapter.video.CollectAdapter
import com.quatetia.seeplusearn.ui.adapter.video.FilterAdapter
import com.quatetia.seeplusearn.ui.adapter.video.HomeSelectAdapter
import com.quatetia.seeplusearn.ui.dialog.CoinDoubleDialog
import com.quatetia.seeplusearn.ui.dialog.SearchNoResultDialog
import com.quatetia.seeplusearn.ui.dialog.UnlockSearchDialog
import com.quatetia.seeplusearn.click
import com.quatetia.seeplusearn.item
import com.quatetia.seeplusearn.started
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    private val server = TestServer.server
    /**
     * JUnit builds a new instance for each test, so this reads the count before that test changes
     * it.
     */
    private val freeSearches = server.videoTab.freeSearches

    @After
    fun restore() {
        server.videoTab.freeSearches = freeSearches
    }

    /** The search screen from the Video tab's search entry, with its sources loaded, after searching for [keyword]. */
    private fun search(keyword: String, main: MainActivity = videoTab().first): VideoSelectActivity {
        (main.currentFragment as VideoFragment).binding.search.performClick()
        val activity = started<VideoSelectActivity>(main)
        // Three labels mean the search screen's sources have loaded, so the search below runs
        // against them.
        waitUntil { activity.findViewById<RecyclerView>(R.id.labelRecyclerView).adapter!!.itemCount == 3 }
        activity.findViewById<android.widget.EditText>(R.id.search_et).setText(keyword)
        activity.findViewById<View>(R.id.search).performClick()
        return activity
    }

    private fun results(activity: VideoSelectActivity) =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeSelectAdapter).list

    /** The main screen from the program's start, on its Video tab once the tabs have loaded. */
    private fun videoTab(): Pair<MainActivity, VideoFragment> {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        val fragment = ProgramRun.openTab(main, "视频") as VideoFragment
        // Two tabs mean the server's tab list has arrived and the child pages exist.
        waitUntil { fragment.binding.tabLayout.tabCount == 2 }
        return main to fragment
    }

    @Test
    fun theTabsComeFromTheServer() {
        val (_, fragment) = videoTab()
        val names = (0 until 2).map {
            fragment.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tab_title).text
        }
        // Each tab's name is read from its custom view's tab_title, in order.
        assertEquals(listOf("推荐", "电视剧"), names.map { it.toString() })
    }

    @Test
    fun aTitleInTheCatalogueIsListedAndOneNotThereOpensTheNoResultDialog() {
        val activity = search("山海")
        waitUntil { results(activity).isNotEmpty() }
        assertEquals(listOf("山海行"), results(activity).map { it.name })
        // The single result links to video 1's page on the server.
        assertEquals(server.video.pageUrl(1), results(activity).single().detail_link)

        activity.findViewById<android.widget.EditText>(R.id.search_et).setText("不存在的剧")
        activity.findViewById<View>(R.id.search).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is SearchNoResultDialog }
        // A missing title opens the no-result dialog and leaves the result list empty.
        assertTrue(results(activity).isEmpty())
    }

    @Test
    fun aLockedSearchSearchesAfterTheUnlockAdAndPaysCoinsThatItsDoubleRaises() {
        // Set before the app starts, so the first search is already locked.
        server.videoTab.freeSearches = 0
        val main = videoTab().first
        val user = signedInUser()
        val coins = user.coins
        val activity = search("小城", main)
        waitUntil { ShadowDialog.getLatestDialog() is UnlockSearchDialog }
        assertTrue(results(activity).isEmpty())

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_unlock).performClick()
        // After the ad, results and the coin-double dialog both appear. Search pays 10 coins and
        // the double adds 10 more. For example, 100 coins become 110, then 120.
        waitUntil { results(activity).isNotEmpty() && ShadowDialog.getLatestDialog() is CoinDoubleDialog }
        assertEquals(listOf("小城故事"), results(activity).map { it.name })
        // The search request made after the ad carries the ad's id.
        assertNotNull(server.received("video/app-source/html").last().str("adUniqueId"))
        assertEquals(coins + 10, user.coins)

        (ShadowDialog.getLatestDialog() as CoinDoubleDialog).binding.tvContinue.performClick()
        waitUntil { user.coins == coins + 20 }
        val earn = ProgramRun.openTab(main, "网赚") as WangZhuanFragment
        // The Earn tab has to show the doubled total too, not just the server's record.
        waitUntil { earn.binding.tvCoinValue.text.toString() == (coins + 20).toString() }
    }

    @Test
    fun aChosenTypeNarrowsTheFilteredResults() {
        val (main, fragment) = videoTab()
        item(ProgramRun.firstVideoPage(fragment).binding.recyclerView, 0).findViewById<View>(R.id.more).performClick()
        val activity = started<FilterActivity>(main)
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as FilterAdapter
        // Drops null entries and entries with empty titles, so only real results are counted.
        fun titles() = adapter.dataBean.mapNotNull { it?.title?.takeIf(String::isNotEmpty) }
        waitUntil { titles().size == 3 }

        // the type row: 全部, 剧情, 喜剧
        click(activity.findViewById(R.id.classRecyclerView), 2)
        waitUntil { titles().size == 1 }
        assertEquals(listOf("小城故事"), titles())
        assertEquals("喜剧", server.received("video/pageFilteringResources").last().str("classTitle"))
    }

    /**
     * Plays ranking items 0 to 2 and collects each. All three have source "1", yet each becomes
     * its own favourite and history row. Deleting the newest favourite removes only that one.
     */
    @Test
    fun threeVideosOfOneSiteAreThreeFavouritesAndHistoryRowsAndDeletingOneRemovesOnlyIt() {
        val main = videoTab().first
        val user = signedInUser()
        for (position in 0 until 3) {
            val play = ProgramRun.playFromRanking(main, position)
            play.get().findViewById<View>(R.id.collect_ll).performClick()
            // Waits for this pass's collect request, which is the position + 1'th from this user,
            // before the screen is destroyed.
            waitUntil { server.received("video/addCollect").count { it.user === user } == position + 1 }
            // Destroying each play screen is what leads to the three endPlay reports awaited
            // below.
            play.pause().stop().destroy()
        }
        waitUntil { server.received("video/endPlay").count { it.user === user } == 3 }
        assertEquals(setOf("1"), server.received("video/addCollect").filter { it.user === user }.map { it.str("sourceId") }.toSet())
        val urls = (1L..3L).map { server.video.pageUrl(it) }

        val mine = ProgramRun.openTab(main, "我的")
        fun open(entry: Int): CollectActivity {
            mine.requireView().findViewById<View>(entry).performClick()
            return started<CollectActivity>(main)
        }
        fun list(activity: CollectActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown(activity: CollectActivity) =
            (list(activity).adapter as CollectAdapter).dataBean.filter { !it.id.isNullOrEmpty() }.map { it.sourceUrl }
        val history = open(R.id.tv_history)
        // Both lists show the newest first, so video 3 comes first.
        waitUntil { shown(history) == urls.reversed() }
        val favourites = open(R.id.tv_collect)
        waitUntil { shown(favourites) == urls.reversed() }

        favourites.findViewById<View>(R.id.edit).performClick()
        // Row 0 is video 3, which is why the last deletion request names urls.last().
        item(list(favourites), 0).findViewById<View>(R.id.select).performClick()
        favourites.findViewById<View>(R.id.delete).performClick()
        waitUntil { shown(favourites) == urls.reversed().drop(1) }
        assertEquals(urls.last(), server.received("video/deleteFavorites").last { it.user === user }.str("sourceUrl"))
    }
}
