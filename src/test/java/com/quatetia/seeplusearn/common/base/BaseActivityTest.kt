/*
 * Checks how BaseActivity reacts to error codes in the system-info reply: 5005 opens
 * ErrorActivity, while 5003 and 5004 each cause one new login request. failNext sets up a failing
 * answer with that code for the path. The login check compares request counts before and after, so
 * earlier logins are not counted.
 */
package com.quatetia.seeplusearn.common.base

import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.ui.activity.ErrorActivity
import com.quatetia.seeplusearn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /** ErrorActivity is a BaseActivity whose initData asks for the system info. */
    @Test
    fun a5005AnswerOpensTheErrorScreen() {
        TestServer.server.failNext("system/loadingInitialSystemInfo", 5005)
        val screen = shadowOf(Robolectric.buildActivity(ErrorActivity::class.java).setup().get())
        waitUntil { screen.peekNextStartedActivity() != null }
        // The started screen is read from the shadow rather than launched, so its class name alone
        // is compared.
        assertEquals(ErrorActivity::class.java.name, screen.nextStartedActivity.component!!.className)
    }

    @Test
    fun a5003Or5004AnswerLogsInAgain() {
        val server = TestServer.server
        for (code in listOf(5003, 5004)) {
            // Taken afresh in each round, since the first round's login adds to the count.
            val logins = server.received("login/new/login").size
            server.failNext("system/loadingInitialSystemInfo", code)
            Robolectric.buildActivity(ErrorActivity::class.java).setup()
            waitUntil { server.received("login/new/login").size == logins + 1 }
        }
    }
}
