package com.quatetia.seeplusearn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.data.repository.VideoRepository
import com.quatetia.seeplusearn.ui.activity.video.CollectActivity
import com.quatetia.seeplusearn.ui.activity.video.FilterActivity
import com.quatetia.seeplusearn.ui.activity.video.VideoSelectActivity
import com.quatetia.seeplusearn.ui.adapter.video.CollectAdapter
import com.quatetia.seeplusearn.ui.adapter.video.FilterAdapter
import com.quatetia.seeplusearn.ui.adapter.video.HomeSelectAdapter
import com.quatetia.seeplusearn.ui.dialog.SearchNoResultDialog
import com.quatetia.seeplusearn.ui.dialog.UnlockSearchDialog
import com.quatetia.seeplusearn.logIn
import com.quatetia.seeplusearn.click
import com.quatetia.seeplusearn.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Hosts the Video tab until the main screen does. */
class VideoHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, VideoFragment.newInstance()).commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    private val server = TestServer.server
    private val freeSearches = server.videoTab.freeSearches

    @Before
    fun setUp() {
        logIn()
        App.instance.initADSDK()
    }

    @After
    fun restore() {
        server.videoTab.freeSearches = freeSearches
    }

    /** The search screen with its sources loaded, after searching for [keyword]. */
    private fun search(keyword: String): VideoSelectActivity {
        val activity = Robolectric.buildActivity(VideoSelectActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.labelRecyclerView).adapter!!.itemCount == 3 }
        activity.findViewById<android.widget.EditText>(R.id.search_et).setText(keyword)
        activity.findViewById<View>(R.id.search).performClick()
        return activity
    }

    private fun results(activity: VideoSelectActivity) =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeSelectAdapter).list

    @Test
    fun theTabsComeFromTheServer() {
        val activity = Robolectric.buildActivity(VideoHostActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as VideoFragment
        waitUntil { fragment.binding.tabLayout.tabCount == 2 }
        val names = (0 until 2).map {
            fragment.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tab_title).text
        }
        assertEquals(listOf("推荐", "电视剧"), names.map { it.toString() })
    }

    @Test
    fun aTitleInTheCatalogueIsListedAndOneNotThereOpensTheNoResultDialog() {
        val activity = search("山海")
        waitUntil { results(activity).isNotEmpty() }
        assertEquals(listOf("山海行"), results(activity).map { it.name })
        assertEquals(server.video.pageUrl(1), results(activity).single().detail_link)

        activity.findViewById<android.widget.EditText>(R.id.search_et).setText("不存在的剧")
        activity.findViewById<View>(R.id.search).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is SearchNoResultDialog }
        assertTrue(results(activity).isEmpty())
    }

    @Test
    fun aLockedSearchAsksForTheUnlockAdAndSearchesAfterIt() {
        server.videoTab.freeSearches = 0
        val activity = search("小城")
        waitUntil { ShadowDialog.getLatestDialog() is UnlockSearchDialog }
        assertTrue(results(activity).isEmpty())

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_unlock).performClick()
        waitUntil { results(activity).isNotEmpty() }
        assertEquals(listOf("小城故事"), results(activity).map { it.name })
        assertNotNull(server.received("video/app-source/html").last().str("adUniqueId"))
    }

    @Test
    fun aChosenTypeNarrowsTheFilteredResults() {
        val activity = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as FilterAdapter
        fun titles() = adapter.dataBean.mapNotNull { it?.title?.takeIf(String::isNotEmpty) }
        waitUntil { titles().size == 2 }

        // the type row: 全部, 剧情, 喜剧
        click(activity.findViewById(R.id.classRecyclerView), 2)
        waitUntil { titles().size == 1 }
        assertEquals(listOf("小城故事"), titles())
        assertEquals("喜剧", server.received("video/pageFilteringResources").last().str("classTitle"))
    }

    @Test
    fun deletingAFavouriteRemovesItOnTheServer() {
        val repository = VideoRepository()
        runBlocking {
            repository.addCollect("1", server.video.pageUrl(1), "山海行", "", "0", "第1集")
            repository.addCollect("2", server.video.pageUrl(2), "小城故事", "", "0", "第1集")
        }
        val activity = Robolectric.buildActivity(CollectActivity::class.java, Intent().putExtra("type", "0")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as CollectAdapter
        waitUntil { adapter.dataBean.count { !it.id.isNullOrEmpty() } == 2 }

        activity.findViewById<View>(R.id.edit).performClick()
        val newest = adapter.dataBean.first()
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select).performClick()
        activity.findViewById<View>(R.id.delete).performClick()

        waitUntil { adapter.dataBean.count { !it.id.isNullOrEmpty() } == 1 }
        val left = runBlocking { repository.favoriteList(1, 20) }.records.map { it.sourceTitle }
        assertEquals(listOf("小城故事", "山海行") - newest.sourceTitle, left)
    }
}
