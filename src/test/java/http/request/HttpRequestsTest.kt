/*
 * Tests the HttpRequests helpers against an in-process HTTP server that echoes each request's
 * method, query, content type, Connection header and body back as JSON. Each test passes an Echo
 * callback whose queue carries the reported outcome to the test thread, waiting up to ten seconds.
 * The @After hook restores the shared enabled flag and stops the server.
 */
package http.request

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpRequestsTest {
    /**
     * Success maps are queued as-is and failures as "code message" strings, so tests can tell them
     * apart by type.
     */
    private class Echo : ResponseCallback<Map<String, String>>() {
        val answers = LinkedBlockingQueue<Any>()
        override fun onSuccess(result: Map<String, String>) = answers.put(result)
        override fun onFailure(code: Int, message: String?) = answers.put("$code $message")
        /**
         * A queued failure string or a timeout (null) makes this cast throw instead of returning a
         * map.
         */
        @Suppress("UNCHECKED_CAST")
        fun take() = answers.poll(10, TimeUnit.SECONDS) as Map<String, String>
    }

    // Answers what it got as JSON, or 500 on /fail.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The root context catches every path, so both /api and /fail reach this handler.
        createContext("/") { ex ->
            val got = mapOf(
                "method" to ex.requestMethod,
                "query" to ex.requestURI.rawQuery,
                "type" to ex.requestHeaders.getFirst("Content-Type"),
                "connection" to ex.requestHeaders.getFirst("Connection"),
                "body" to ex.requestBody.readBytes().decodeToString(),
            )
            // Only /fail answers 500 with the plain body "boom"; every other path answers 200 with
            // the JSON echo.
            val fail = ex.requestURI.path == "/fail"
            val out = (if (fail) "boom" else Gson().toJson(got)).toByteArray()
            // The declared length must equal the bytes written below.
            ex.sendResponseHeaders(if (fail) 500 else 200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }
    /**
     * Port 0 binds a free port at creation, so the URL reads the one actually assigned.
     */
    private val url = "http://127.0.0.1:${server.address.port}/api"

    @After
    fun stop() {
        // HttpRequests.enabled is static and one test turns it off, so later tests would fail
        // without this reset.
        HttpRequests.enabled = true
        server.stop(0)
    }

    @Test
    fun getSendsParamsInQueryAndAsksToClose() {
        val echo = Echo()
        HttpRequests.getWithParams(url, mapOf("id" to "7"), echo)
        val got = echo.take()
        assertEquals("GET", got["method"])
        assertEquals("id=7", got["query"])
        assertEquals("close", got["connection"])
    }

    @Test
    fun postSendsFormOrJson() {
        val echo = Echo()
        HttpRequests.send(HttpRequests.METHOD_POST, url, mapOf("name" to "x"), echo)
        var got = echo.take()
        assertEquals("POST", got["method"])
        assertEquals("name=x", got["body"])
        HttpRequests.sendJson(HttpRequests.METHOD_POST, url, mapOf("name" to "x"), echo)
        got = echo.take()
        assertEquals("{\"name\":\"x\"}", got["body"])
        // startsWith accepts a charset suffix after the media type.
        assertTrue(got["type"]!!.startsWith("application/json"))
    }

    @Test
    fun uploadsSendMultipartForms() {
        val file = File.createTempFile("pic", ".png").apply { writeText("PNGDATA"); deleteOnExit() }
        val echo = Echo()
        HttpRequests.upload(url, file, "avatar", "a.png", HttpRequests.IMAGE_MIME, mapOf("uid" to "3"), null, echo)
        var body = echo.take()["body"]!!
        assertTrue(body.contains("name=\"avatar\"; filename=\"a.png\""))
        assertTrue(body.contains("Content-Type: image/*"))
        assertTrue(body.contains("PNGDATA"))
        assertTrue(body.contains("name=\"uid\""))
        HttpRequests.uploadFileMap(url, mapOf("doc" to file), HttpRequests.FILE_MIME, echo)
        body = echo.take()["body"]!!
        assertTrue(body.contains("name=\"doc\"; filename=\"${file.name}\""))
        assertTrue(body.contains("Content-Type: file/*"))
    }

    @Test
    fun failuresReachOnFailure() {
        val echo = Echo()
        HttpRequests.getSimple(url.replace("/api", "/fail"), echo)
        // The test expects the 500 status and body "boom" to arrive as code 500 and message
        // "boom".
        assertEquals("500 boom", echo.answers.poll(10, TimeUnit.SECONDS))
        HttpRequests.enabled = false
        HttpRequests.getDefault(url, echo)
        // poll without a wait expects the disabled failure to be queued before getDefault returns.
        assertEquals("-1 HttpRequests disabled", echo.answers.poll())
    }
}
