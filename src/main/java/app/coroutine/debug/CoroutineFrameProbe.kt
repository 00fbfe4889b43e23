/*
 * Creates producer and consumer coroutine frames; each new Exception records its probe method's
 * position, which createFrame copies.
 */
package app.coroutine.debug

/**
 * 为协程调试生成人工栈帧
 */
internal class CoroutineFrameProbe {
    fun producerFrame(): StackTraceElement {
        return CoroutineFrameFactory.createFrame(Exception(), ProducerCoroutine::class.java.simpleName)
    }

    fun consumerFrame(): StackTraceElement {
        return CoroutineFrameFactory.createFrame(Exception(), ConsumerCoroutine::class.java.simpleName)
    }
}
