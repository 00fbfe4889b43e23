package com.quatetia.seeplusearn.viewmodel

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.TestServer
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
        val login = App.loginViewModel
        login.login("7")
        waitUntil { login.loginResult.value != null }
        val token = SpUtil.getString(App.instance, "TOKEN")
        assertEquals(login.loginResult.value!!.token, token)

        val system = App.instance.let { androidx.lifecycle.ViewModelProvider(it).get(SplashViewModel::class.java) }
        system.openApp()
        waitUntil { system.openAppResult.value != null }
        assertEquals(token, server.received("system/openApp").last().satoken)
    }
}
