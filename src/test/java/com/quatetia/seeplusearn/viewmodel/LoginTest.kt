package com.quatetia.seeplusearn.viewmodel

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.logIn
import com.quatetia.seeplusearn.waitUntil
import com.quatetia.seeplusearn.common.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun loginStoresTheTokenThatLaterRequestsSend() {
        val server = TestServer.server
        val token = logIn("7").token
        assertEquals(token, SpUtil.getString(App.instance, "TOKEN"))

        val system = App.instance.let { androidx.lifecycle.ViewModelProvider(it).get(SplashViewModel::class.java) }
        system.openApp()
        waitUntil { system.openAppResult.value != null }
        assertEquals(token, server.received("system/openApp").last().satoken)
    }
}
