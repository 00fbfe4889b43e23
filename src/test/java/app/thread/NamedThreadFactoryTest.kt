/*
 * Checks that NamedThreadFactory numbers threads from 1 in creation order. A thread created from a
 * daemon thread at max priority still comes out non-daemon at normal priority, although a plain
 * Thread would inherit both settings from its creator.
 */
package app.thread

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class NamedThreadFactoryTest {
    @Test
    fun namesThreadsInOrderAsPlainThreads() {
        val factory = NamedThreadFactory("io")
        assertEquals("yfads-io-thread-1", factory.newThread {}.name)
        var made: Thread? = null
        Thread { made = factory.newThread {} }.apply {
            isDaemon = true
            priority = Thread.MAX_PRIORITY
            start()
            join()
        }
        assertEquals("yfads-io-thread-2", made!!.name)
        assertFalse(made!!.isDaemon)
        assertEquals(Thread.NORM_PRIORITY, made!!.priority)
    }
}
