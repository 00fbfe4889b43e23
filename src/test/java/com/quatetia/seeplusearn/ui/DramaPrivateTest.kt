package com.quatetia.seeplusearn.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.manager.PrivateDramaUnlockManager
import com.quatetia.seeplusearn.ui.activity.DramaPlayActivity
import com.quatetia.seeplusearn.ui.activity.DramaPrivateActivity
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaCouponDialog
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaPayDialog
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaVideoDialog
import com.quatetia.seeplusearn.logIn
import com.quatetia.seeplusearn.item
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
import org.robolectric.shadows.ShadowToast
import server.UserApi

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class DramaPrivateTest {
    private val server = TestServer.server
    private lateinit var user: UserApi.User
    private lateinit var activity: DramaPrivateActivity

    @Before
    fun openTheScreen() {
        logIn("7")
        user = server.users.byToken(SpUtil.getString(App.instance, "TOKEN"))!!
        App.instance.initADSDK()
        activity = Robolectric.buildActivity(DramaPrivateActivity::class.java).setup().get()
        // the open category's list shows at once
        waitUntil { titles() == listOf("甜宠1", "甜宠2") }
    }

    private fun titles(): List<String> {
        val list = activity.binding.rvDrama
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
        }
    }

    private fun unlockButton(): View = ShadowDialog.getLatestDialog().findViewById(R.id.btn_unlock)

    @Test
    fun aCategoryUnlocksAfterItsRewardAdsAndItsDramasOpenForPlay() {
        val tile = item(activity.binding.rvPrivate, 1)
        tile.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is PrivateDramaVideoDialog }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val progress = dialog.findViewById<TextView>(R.id.tv_content)
        unlockButton().performClick()
        waitUntil { progress.text.toString() == "视频任务解锁\n(1/2)" }
        assertFalse(PrivateDramaUnlockManager.isCategoryUnlocked(2))

        unlockButton().performClick()
        waitUntil { titles() == listOf("逆袭1", "逆袭2") }
        assertTrue(PrivateDramaUnlockManager.isCategoryUnlocked(2))
        assertTrue(2L in server.drama.unlocked(user.id))
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, tile.findViewById<View>(R.id.lock_badge).visibility)

        item(activity.binding.rvDrama, 0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DramaPlayActivity::class.java.name, started.component!!.className)
        val play = Robolectric.buildActivity(DramaPlayActivity::class.java, started).setup().get()
        assertEquals("逆袭1", play.binding.titleTv.text.toString())
        waitUntil { server.received("history/add/history").any { it.user === user && it.str("dramaId") == "201" } }
    }

    @Test
    fun aPayOrderStaysLockedWhileTheBillingServiceHasNoPayment() {
        item(activity.binding.rvPrivate, 2).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is PrivateDramaPayDialog }
        fun amount() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_amount).text.toString()
        assertEquals("¥9.9", amount())
        // closing the full price offers the coupon, closing that the price without it
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PrivateDramaCouponDialog)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("¥4.9", amount())

        unlockButton().performClick()
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text == "支付已取消" }
        val order = server.received("drama/privateUnlock/createOrder").single { it.user === user }
        assertEquals("abandonCouponRetain", order.str("priceType"))
        assertFalse(PrivateDramaUnlockManager.isCategoryUnlocked(3))
        assertFalse(3L in server.drama.unlocked(user.id))
        assertTrue(dialog.isShowing)
        assertEquals(listOf("甜宠1", "甜宠2"), titles())

        PayTask.userPays = true
        try {
            unlockButton().performClick()
            waitUntil { titles() == listOf("悬疑1", "悬疑2") }
        } finally {
            PayTask.userPays = false
        }
        assertTrue(PrivateDramaUnlockManager.isCategoryUnlocked(3))
        assertFalse(dialog.isShowing)
    }
}
