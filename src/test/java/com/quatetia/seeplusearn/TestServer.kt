package com.quatetia.seeplusearn

import server.StubServer

/**
 * The stand-in server every test of the app talks to: started once per test class loader, with
 * RetrofitConfig's base URL pointed at it before the app builds its first client.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(0).also {
            it.start()
            System.setProperty("seeplusearn.baseUrl", it.baseUrl)
        }
    }
}

/** Runs the main looper until [cond] holds (network replies arrive on other threads), at most 5 s. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond() && System.currentTimeMillis() < end) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    org.junit.Assert.assertTrue("condition not met in 5 s", cond())
}
