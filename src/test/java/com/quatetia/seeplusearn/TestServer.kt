package com.quatetia.seeplusearn

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.data.model.remote.user.LoginData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.UserApi

/**
 * The stand-in server every test of the app talks to: started once per test class loader, with
 * RetrofitConfig's base URL pointed at it before the app builds its first client.
 */
object TestServer {
    val server: StubServer by lazy {
        // Port 0 lets the system pick a free port, so baseUrl is read from the started server.
        StubServer(0).also {
            it.start()
            // The property must be set before the app builds its first client. A client built
            // earlier keeps its old base URL.
            System.setProperty("seeplusearn.baseUrl", it.baseUrl)
        }
    }
}

/** Runs the main looper until [cond] holds (network replies arrive on other threads), at most 5 s. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond() && System.currentTimeMillis() < end) {
        // Idling delivers replies posted to the main looper. The sleep gives the network threads
        // time to run between passes.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    // The condition is checked once more so a timeout fails with a message instead of returning
    // quietly.
    org.junit.Assert.assertTrue("condition not met in 5 s", cond())
}

/** Logs in as the app does (App.loginViewModel) and waits for this login's answer, not an earlier one. */
fun logIn(adId: String = "0"): LoginData {
    val login = App.loginViewModel
    val before = login.loginResult.value
    login.login(adId)
    // The comparison is by identity with the value from before the call, so an earlier result
    // never ends the wait.
    waitUntil { login.loginResult.value.let { it != null && it !== before } }
    return login.loginResult.value!!
}

/** The server's user the app is signed in as: the one its stored token names. */
fun signedInUser(): UserApi.User = TestServer.server.users.byToken(SpUtil.getString(App.instance, "TOKEN"))

/** The view of [list]'s item at [position], once it is laid out. */
fun item(list: RecyclerView, position: Int): View {
    waitUntil { list.findViewHolderForAdapterPosition(position) != null }
    // The holder is looked up again because the wait only proves it exists at that moment.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun click(list: RecyclerView, position: Int) {
    item(list, position).performClick()
}

/** The showing dialog of type T, once it shows. */
inline fun <reified T : Dialog> shown(): T {
    waitUntil { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
    // If several dialogs of the type are showing, the most recently shown one is returned.
    return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
}

/** The screen T that [from] started last, started in turn. */
inline fun <reified T : Activity> started(from: Activity): T {
    // nextStartedActivity takes the intent off the shadow's queue, so a second call returns the
    // next started screen.
    val intent = shadowOf(from).nextStartedActivity
    org.junit.Assert.assertEquals(T::class.java.name, intent.component!!.className)
    // setup drives the new screen through create, start and resume.
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}
