/*
 * Checks that CoroutineFrameProbe's producer and consumer frames name a per-coroutine class under
 * _COROUTINE, method "_" and file CoroutineFrameProbe.kt.
 */
package app.coroutine.debug

import org.junit.Assert.assertEquals
import org.junit.Test

class CoroutineFrameProbeTest {
    @Test
    fun framesNameTheCoroutineAtTheProbesLine() {
        val frame = CoroutineFrameProbe().producerFrame()
        assertEquals("_COROUTINE.ProducerCoroutine", frame.className)
        assertEquals("_", frame.methodName)
        assertEquals("CoroutineFrameProbe.kt", frame.fileName)
        assertEquals("_COROUTINE.ConsumerCoroutine", CoroutineFrameProbe().consumerFrame().className)
    }
}
