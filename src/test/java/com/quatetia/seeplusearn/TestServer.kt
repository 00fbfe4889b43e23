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
