/*
 * Robolectric tests of the 我的 tab, each starting the app from its launcher activity. One checks
 * that the tab shows the server user's nickname, id and coins, and that renaming through the
 * nickname dialog updates both the screen and that user's server record. The other checks that the
 * feedback screen stays open with a toast for blank text and finishes once text is entered.
 */
package com.quatetia.seeplusearn.ui

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ui.activity.FeedbackActivity
import com.quatetia.seeplusearn.ui.activity.ProgramRun
import com.quatetia.seeplusearn.ui.fragment.MineFragment
import com.quatetia.seeplusearn.started
import com.quatetia.seeplusearn.signedInUser
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val server = TestServer.server

    @Test
    fun showsTheServersUserAndChangesItsNickname() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        val user = signedInUser()
        // Coins are set on the server's user before the tab opens, so the tab's load reads 250.
        user.coins = 250

        // The cast fails the test if the 我的 tab shows some other fragment.
        val binding = (ProgramRun.openTab(main, "我的") as MineFragment).binding
        // Waiting for the nickname shows that the server's data has arrived before the other
        // fields are checked.
        waitUntil { binding.tvNickname.text.toString() == user.nickname }
        assertEquals("ID：${user.id}", binding.tvUserId.text.toString())
        assertEquals("金币：250", binding.tvCoins.text.toString())

        binding.tvNickname.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's input field is the first child of AlertDialog's custom-view container.
        val input = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText
        input.setText("新昵称")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { binding.tvNickname.text.toString() == "新昵称" }
        // The same server user object now holds the new name, so the rename reached the server.
        assertEquals("新昵称", user.nickname)
    }

    @Test
    fun feedbackWithoutTextStaysAndWithTextFinishes() {
        val main = ProgramRun.enterMain(ProgramRun.launch().get())
        ProgramRun.dismissDialogs()
        (ProgramRun.openTab(main, "我的") as MineFragment).binding.tvFeedback.performClick()
        val activity = started<FeedbackActivity>(main)
        // Text of only spaces counts as empty, so the screen stays open and shows a toast.
        activity.binding.etOpinion.setText("  ")
        activity.binding.btnSubmit.performClick()
        assertFalse(activity.isFinishing)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)
        assertEquals("请输入意见或建议", toast.text)

        activity.binding.etOpinion.setText("希望多些短剧")
        activity.binding.btnSubmit.performClick()
        // With real text the screen finishes at once, with no wait.
        assertTrue(activity.isFinishing)
    }
}
