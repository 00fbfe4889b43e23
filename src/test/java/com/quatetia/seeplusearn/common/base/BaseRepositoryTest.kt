package com.quatetia.seeplusearn.common.base

import com.quatetia.seeplusearn.data.api.SystemApiService
import com.quatetia.seeplusearn.data.exception.ApiException
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** BaseRepository's request path (requestIO → handleResult → checkResponse) against a local server. */
class BaseRepositoryTest {

    private var body = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val service = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SystemApiService::class.java)

    /** Calls the service the way the app's repositories do. */
    private class Repo(private val api: SystemApiService) : BaseRepository() {
        suspend fun openApp(): OpenAppData {
            val response = handleResult(requestIO { api.openApp() })
            return checkResponse(response.code(), response.message(), response.body())
        }
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun bodyCodeOtherThan200BecomesApiException() = runBlocking {
        body = """{"code":5003,"message":"need login","data":null}"""
        try {
            Repo(service).openApp()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(5003, e.code)
            assertEquals("need login", e.message)
        }
    }

    @Test
    fun bodyCode200GivesData() = runBlocking {
        body = """{"code":200,"message":"ok","data":{"pointId":42,"openCount":3}}"""
        val data = Repo(service).openApp()
        assertEquals(42L, data.pointId)
        assertEquals(3, data.openCount)
    }
}
