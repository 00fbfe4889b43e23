package app.coroutine.debug

/**
 * Names the producer side in the frames of CoroutineFrameProbe.
 */
internal class ProducerCoroutine
