/*
 * Robolectric tests of the video play screen, each opening it as a user would. setUp enters
 * MainActivity from the launcher. open() taps an item of the Video tab's ranking, and
 * ProgramRun.playFromRanking builds VideoPlayDetailsActivity and waits until its first stream is
 * chosen. The tests compare the chosen and playing URLs with stream(n), and read the server's
 * requests and state for unlocks, rewards, danmaku, favourites, downloads and casting. tearDown
 * destroys the screen and reads the lateinit field, so every test has to call open().
 */
package com.quatetia.seeplusearn.ui.activity.video

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.manage.DownloadSimulateManager
import com.quatetia.seeplusearn.touping.DlnaCastActivity
import com.quatetia.seeplusearn.ui.dialog.DownloadReminderDialog
import com.quatetia.seeplusearn.viewmodel.video.CollectViewModel
import com.quatetia.seeplusearn.ui.activity.MainActivity
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.fragment.WangZhuanFragment
import com.quatetia.seeplusearn.click
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoPlayDetailsActivityTest {
    private val server = TestServer.server
    /**
     * Set by open(). A test may assign it again after destroying the previous screen.
     */
    private lateinit var screen: ActivityController<VideoPlayDetailsActivity>
    /**
     * This is a getter, so after screen is reassigned it returns the newly opened activity.
     */
    private val activity get() = screen.get()

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
    }

    @After
    fun tearDown() {
        // Walks the screen through pause, stop and destroy, so the player and the screen's work
        // end before the next test.
        screen.pause().stop().destroy()
    }

    /** Taps [video] of the stand-in site 1 in the Video tab's ranking, as a user does, and waits for its first stream. */
    private fun open(video: Int = 1) {
        // video is counted from 1, while ranking positions start at 0. For example, open(2) taps
        // position 1.
        screen = ProgramRun.playFromRanking(main, video - 1)
    }

    /**
     * The URI of the media item the player is actually on. The !!s fail the test if there is no
     * player or item.
     */
    private fun playing() = activity.playManage.getPlayer()!!.currentMediaItem!!.playbackProperties!!.uri.toString()

    /**
     * String.replace swaps each "/api/" in the base URL. For example, episode 3 gives a URL whose
     * path ends in /media/1/0/3.m3u8.
     */
    private fun stream(episode: Int) = server.baseUrl.replace("/api/", "/media/1/0/$episode.m3u8")

    /**
     * Looks the view up in the latest dialog. The caller's expected type decides T.
     */
    private fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun openingTheScreenPlaysTheFirstEpisode() {
        open()
        assertEquals(stream(0), activity.playManage.mainUrl)
        assertEquals(stream(0), playing())
        // The last episode-list request asked for source "1".
        assertEquals(listOf("1"), server.received("video/app-source/episodes").takeLast(1).map { it.str("sourceId") })
    }

    /**
     * On this video the grid's last cell is episode 29. Episode 32 is therefore reached through
     * the select dialog: tab 1 begins at 30, and its cell 2 is 30 + 2 = 32.
     */
    @Test
    fun theGridsLastCellAndAnEpisodeOnTheIntroductionsSecondPagePlay() {
        open()
        val grid = activity.findViewById<RecyclerView>(R.id.levelRecyclerView)
        click(grid, grid.adapter!!.itemCount - 1)
        waitUntil { activity.playManage.mainUrl == stream(29) }
        assertEquals(stream(29), playing())

        activity.findViewById<View>(R.id.selectEpisode).performClick()
        dialogView<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        click(dialogView(R.id.levelRecyclerView), 2)
        waitUntil { activity.playManage.mainUrl == stream(32) }
        assertEquals(32, activity.episode)
        assertEquals(stream(32), playing())
    }

    /**
     * Cell 3 is locked. Tapping it opens an unlock dialog while episode 0 keeps playing. Only
     * after the ad does episode 3 play, and the unlock request carries position 3 and an ad id.
     */
    @Test
    fun aLockedEpisodePlaysOnlyAfterTheUnlockAd() {
        open()
        click(activity.findViewById(R.id.levelRecyclerView), 3)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_unlock) != null }
        assertEquals(stream(0), activity.playManage.mainUrl)

        dialogView<View>(R.id.btn_unlock).performClick()
        waitUntil { activity.playManage.mainUrl == stream(3) }
        val unlock = server.received("video/unlock").last()
        assertEquals(3, unlock.body.get("currentPosition").asInt)
        assertNotNull(unlock.str("adUniqueId"))
    }

    /**
     * Tapping the finale of video 2, then watching its ad, pays finaleCoins. The double pays the
     * same amount again, so the Earn tab goes from coins to coins + f to coins + 2f, with f =
     * finaleCoins. For example, with f = 50 that is +50, then +100 in total.
     */
    @Test
    fun theFinalesCoinsAndTheirDoubleReachTheEarnTabAndTheDoubleNamesTheVideo() {
        val coins = signedInUser().coins
        // Returns to the 视频 tab after checking, so the play flow carries on from the tab it
        // started on.
        fun earnTabShows(expected: Long) {
            val earn = ProgramRun.openTab(main, "网赚") as WangZhuanFragment
            waitUntil { earn.binding.tvCoinValue.text.toString() == expected.toString() }
            ProgramRun.openTab(main, "视频")
        }
        open(2)
        val grid = activity.findViewById<RecyclerView>(R.id.levelRecyclerView)
        click(grid, grid.adapter!!.itemCount - 1)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_unlock) != null }
        dialogView<View>(R.id.btn_unlock).performClick()
        // A dialog with a button view is the reward dialog that offers the double.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button) != null }
        earnTabShows(coins + server.video.finaleCoins)

        dialogView<View>(R.id.button).performClick()
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text == "翻倍成功，共获得${2 * server.video.finaleCoins}金币" }
        earnTabShows(coins + 2 * server.video.finaleCoins)
        assertEquals(2L, server.received("video/unlock/endingReward/double").last().body.get("videoId").asLong)
    }

    /**
     * A colour picked in the danmaku dialog also applies to a later message sent from the bottom
     * bar. Both reach the server as #ff0000 under the video's title.
     */
    @Test
    fun aDanmakuReachesTheServerInTheColourLastChosen() {
        open()
        activity.findViewById<View>(R.id.danmu_edit).performClick()
        dialogView<View>(R.id.color5).performClick()
        dialogView<EditText>(R.id.content).setText("好看")
        dialogView<View>(R.id.sure).performClick()
        // Waiting for the first message before sending the second fixes the order that the list
        // comparison relies on.
        waitUntil { server.video.bullets["山海行"]?.size == 1 }
        activity.findViewById<EditText>(R.id.send_edit).setText("再来")
        activity.findViewById<View>(R.id.send).performClick()

        waitUntil { server.video.bullets["山海行"]?.size == 2 }
        val sent = server.video.bullets["山海行"]!!.map { it["content"].asString to it["color"].asString }
        assertEquals(listOf("好看" to "#ff0000", "再来" to "#ff0000"), sent)
    }

    /**
     * Tapping collect adds video 1's page URL to the favourites list returned by the server.
     * Tapping it again empties that list. The icon's drawable shows each state.
     */
    @Test
    fun collectAddsThenRemovesTheFavouriteOnTheServer() {
        open()
        val favourites = ViewModelProvider(activity)[CollectViewModel::class.java]
        fun favourited(): List<String?> {
            // Clearing the value first makes the wait below see the new reply instead of the
            // previous one.
            favourites.favoriteListResult.value = null
            favourites.favoriteList(1, 20)
            waitUntil { favourites.favoriteListResult.value != null }
            return favourites.favoriteListResult.value!!.records.map { it.sourceUrl }
        }
        val icon = activity.findViewById<ImageView>(R.id.collect_img)
        fun toggleTo(drawable: Int) {
            activity.findViewById<View>(R.id.collect_ll).performClick()
            // The icon's source drawable shows whether the screen now counts the video as
            // collected.
            waitUntil { shadowOf(icon.drawable).createdFromResId == drawable }
        }
        toggleTo(R.drawable.ic_collect_true)
        assertEquals(listOf(server.video.pageUrl(1)), favourited())
        toggleTo(R.drawable.ic_collect)
        assertEquals(emptyList<String?>(), favourited())
    }

    /**
     * A second download tap on the same video shows the reminder dialog. A different video of the
     * same site still starts its own purchase and download.
     */
    @Test
    fun eachVideoOfASiteDownloadsOnItsOwn() {
        fun download(url: String) {
            activity.findViewById<View>(R.id.video_download).performClick()
            // Waits for both the server's purchase request for this URL and the local download
            // manager reporting the URL as downloading.
            waitUntil { server.received("video/buyVideos").lastOrNull()?.str("url") == url && DownloadSimulateManager.isDownloading(activity, url) }
        }
        open()
        download(server.video.pageUrl(1))
        activity.findViewById<View>(R.id.video_download).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DownloadReminderDialog)
        // The first screen is destroyed here because open(2) replaces screen, and tearDown only
        // destroys the last one.
        screen.pause().stop().destroy()

        open(2)
        download(server.video.pageUrl(2))
    }

    /**
     * With no renderer on the network, the cast screen shows a toast that no device was found.
     */
    @Test
    fun castingWithNoRendererTellsTheUser() {
        open()
        activity.findViewById<View>(R.id.touping).performClick()
        dialogView<View>(R.id.tv_tip).performClick()
        var cast: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the first non-null one is kept in
        // cast rather than lost on the next poll.
        waitUntil { (shadowOf(activity).nextStartedActivity ?: cast).also { cast = it } != null }
        assertEquals(DlnaCastActivity::class.java.name, cast!!.component!!.className)
        // Robolectric binds no service by itself: it hands over the stand-in Cling service's binder, as Android would.
        val service = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        val intent = Intent(App.instance, AndroidUpnpServiceImpl::class.java)
        // Maps the bind intent to the service's binder, so the cast screen's bindService connects.
        shadowOf(App.instance).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        Robolectric.buildActivity(DlnaCastActivity::class.java, cast).setup()
        // Lets five seconds of main-looper time pass so that the cast screen's delayed work runs
        // before the toast is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("未发现可投屏设备", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text)
    }
}
