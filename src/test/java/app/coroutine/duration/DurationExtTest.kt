/*
 * Checks toClampedMillis. Negative durations become 0, half a millisecond becomes 1, and anything
 * past Long millis saturates at Long.MAX_VALUE. A negative Duration given to this package's
 * withTimeoutOrNull times out at once and returns null, with no wait on the 10 s delay.
 */
package app.coroutine.duration

import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DurationExtTest {
    @Test
    fun clampsDurations() {
        assertEquals(0L, Duration.ofSeconds(-5).toClampedMillis())
        assertEquals(1L, Duration.ofNanos(500_000).toClampedMillis())
        assertEquals(2500L, Duration.ofMillis(2500).toClampedMillis())
        assertEquals(Long.MAX_VALUE - 1, Duration.ofMillis(Long.MAX_VALUE - 1).toClampedMillis())
        assertEquals(Long.MAX_VALUE, Duration.ofSeconds(Long.MAX_VALUE).toClampedMillis())
        runBlocking { assertNull(withTimeoutOrNull(Duration.ofMillis(-1)) { delay(10_000) }) }
    }
}
