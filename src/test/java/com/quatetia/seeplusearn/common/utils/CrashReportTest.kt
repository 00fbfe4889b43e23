/*
 * Checks that an uncaught exception on another thread reaches the test server's error-log endpoint
 * as one crash report, with the message and stack trace kept intact in JSON.
 */
package com.quatetia.seeplusearn.common.utils

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    /** App.onCreate hands crashes to CrashHandler, whose report App sends to the server. */
    @Test
    fun anUncaughtExceptionIsReportedToTheServer() {
        val server = TestServer.server
        // The count is taken first because the server is shared and earlier tests may already have
        // sent reports.
        val reports = server.received("system/uploadUserErrorLogs").size
        val original = Thread.getDefaultUncaughtExceptionHandler()
        // what the crash is handed to after its report, instead of ending the test's process
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try {
            // init is called after the no-op handler is installed, so the no-op is what the crash
            // reaches after its report.
            CrashHandler.getInstance().init(App.instance)
            // join returns only after the thread has died and its exception has gone through the
            // handler.
            Thread { throw IllegalStateException("say \"boom\"\nnow") }.apply { start(); join() }
        } finally {
            // Restored even if the thread fails, so later tests run with the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
        val sent = server.received("system/uploadUserErrorLogs")
        assertEquals(reports + 1, sent.size)
        assertEquals("crash", sent.last().str("logLevel"))
        // the report is JSON that keeps the message's quotes and line break
        val report = JSONObject(sent.last().str("logContent"))
        assertEquals("say \"boom\"\nnow", report.getString("exceptionMessage"))
        assertTrue(report.getString("stackTrace").startsWith("java.lang.IllegalStateException: say"))
    }
}
