package com.quatetia.seeplusearn.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.click
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.ui.activity.video.VideoPlayDetailsActivity
import com.quatetia.seeplusearn.ui.fragment.VideoFragment
import com.quatetia.seeplusearn.ui.fragment.VideoLabelFragment
import com.quatetia.seeplusearn.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a person would, from the manifest's LAUNCHER activity: used by the start
 * command (README) and by the start tests.
 */
object ProgramRun {
    /** The main screen's bottom tabs: their labels and the ids a person taps. */
    val tabs = listOf("首页" to R.id.tv_home, "网赚" to R.id.tv_wangzhuan, "视频" to R.id.tv_video, "VPN" to R.id.tv_vpn, "我的" to R.id.tv_mine)

    /** Taps the tab labelled [label] on the main screen and returns the fragment it shows. */
    fun openTab(main: MainActivity, label: String): androidx.fragment.app.Fragment {
        // getValue throws NoSuchElementException for a label that is not in tabs.
        main.findViewById<View>(tabs.toMap().getValue(label)).performClick()
        // The fragment switch runs on the main looper, so currentFragment is only updated after
        // this.
        ShadowLooper.idleMainLooper()
        return checkNotNull(main.currentFragment)
    }

    /** The label page [tab] (the Video tab) shows first ("推荐", every video), once it shows. */
    fun firstVideoPage(tab: VideoFragment): VideoLabelFragment {
        waitUntil { tab.childFragmentManager.fragments.any { it.isResumed } }
        // single() fails if more than one child page is resumed, so this needs exactly one visible
        // label page.
        return tab.childFragmentManager.fragments.single { it.isResumed } as VideoLabelFragment
    }

    /** Taps the Video tab's ranking item at [position] and starts the play screen it opens, once its first stream is chosen. */
    fun playFromRanking(main: MainActivity, position: Int): ActivityController<VideoPlayDetailsActivity> {
        click(firstVideoPage(openTab(main, "视频") as VideoFragment).binding.rankRecyclerView, position)
        // Robolectric only records the started intent; the play screen is built from that intent
        // by hand.
        val play = Robolectric.buildActivity(VideoPlayDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitUntil { play.get().playManage.mainUrl != null }
        return play
    }

    /** Starts the LAUNCHER activity of the manifest; answers the consent dialog if it shows. */
    fun launch(agree: Boolean = true): ActivityController<out Activity> {
        // Reading the server starts it before the app sends its first request.
        TestServer.server
        // a process starts with no device id in memory; the install's own one is kept in its preferences
        DeviceIDManager.boxId = null
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() needs exactly one LAUNCHER activity for this package in the manifest.
        val name = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, main).setup()
        val consent = ShadowDialog.getLatestDialog() as? AlertDialog
        // The latest dialog can be left over from an earlier launch, so only one that is still
        // showing is answered.
        if (consent != null && consent.isShowing) {
            consent.getButton(if (agree) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        return controller
    }

    /**
     * Waits for the launcher to start MainActivity and starts it; on the launch task page, taps
     * "watch ad" as a person would until its ads are done.
     */
    fun enterMain(launcher: Activity): MainActivity {
        var next: Intent? = null
        // This is 250 rounds of at least 20 ms each, so at least 5 s of real time, before the
        // check below fails.
        repeat(250) {
            if (next == null) {
                ShadowLooper.idleMainLooper()
                next = shadowOf(launcher).nextStartedActivity
                // While nothing has started yet, a visible task-page button is tapped again, so
                // each of its ads plays in turn.
                if (next == null) launcher.findViewById<View>(R.id.button)?.takeIf { it.isShown }?.let {
                    it.performClick()
                    // This moves the looper clock 1.1 s on, so the steps timed after a tap run
                    // without waiting in real time.
                    ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
                }
                // The real sleep gives network threads time to post their replies to the main
                // looper.
                Thread.sleep(20)
            }
        }
        checkNotNull(next) { "the launcher started nothing" }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Lets network replies arrive and the main looper run them, for [ms] milliseconds. */
    fun settle(ms: Long = 600) {
        // Wall-clock time is used because replies come from other threads, which the looper clock
        // does not advance.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    fun dismissDialogs() {
        // Only dialogs that are still showing are dismissed; the shown list also keeps ones that
        // were closed earlier.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        ShadowLooper.idleMainLooper()
    }

    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false when any ancestor is hidden, so a whole hidden subtree is skipped.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // createBitmap throws for a width or height of 0, which a view that has not been laid out
        // reports.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its folder is made on first use.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
