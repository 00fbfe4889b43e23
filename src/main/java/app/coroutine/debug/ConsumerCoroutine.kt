package app.coroutine.debug

/**
 * Names the consumer side in the frames of CoroutineFrameProbe.
 */
internal class ConsumerCoroutine
