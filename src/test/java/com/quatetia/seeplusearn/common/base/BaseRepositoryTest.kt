package com.quatetia.seeplusearn.common.base

import com.quatetia.seeplusearn.TestServer
import com.quatetia.seeplusearn.data.exception.ApiException
import com.quatetia.seeplusearn.data.repository.SystemRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BaseRepository's request path (requestIO → handleResult → checkResponse) through SystemRepository. */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    @Test
    fun bodyCodeOtherThan200BecomesApiException() = runBlocking {
        TestServer.server.failNext("system/openApp", 5003)
        try {
            SystemRepository().openApp()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(5003, e.code)
            assertEquals("请求失败(5003)", e.message)
        }
    }
}
