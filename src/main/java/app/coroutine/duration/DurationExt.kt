/*
 * Lets coroutine delays, timeouts, select timeouts and flow debounce or sample take a
 * java.time.Duration. Every wrapper first converts the Duration with toClampedMillis and then
 * calls the kotlinx.coroutines millisecond function.
 */
package app.coroutine.duration

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout

/**
 * ================================================================================================
 *  DURATION COROUTINE EXTENSIONS
 * ================================================================================================
 * 为 delay、withTimeout、withTimeoutOrNull、debounce、sample、onTimeout 提供 Duration 重载，
 * 时长统一换算为毫秒后委托给对应的毫秒版本。
 * ================================================================================================
 */

// 非正时长为 0，不足 1 毫秒按 1 毫秒，超出 Long 毫秒范围时取 Long.MAX_VALUE
fun Duration.toClampedMillis(): Long {
    if (this <= Duration.ZERO) return 0L
    // Exactly 1 ms also gives 1; larger values go through toMillis, which truncates, so 1.9 ms
    // becomes 1.
    if (this <= ChronoUnit.MILLIS.duration) return 1L
    // Long.MAX_VALUE ms equals 9223372036854775 s plus 807 ms. Any Duration with more seconds, or
    // with exactly that many seconds and at least 807,000,000 ns, is clamped here, and anything
    // below fits in a Long.
    return if (seconds >= Long.MAX_VALUE / 1000L &&
        (seconds != Long.MAX_VALUE / 1000L || nano >= (Long.MAX_VALUE % 1000L) * 1_000_000L)
    ) {
        Long.MAX_VALUE
    } else {
        toMillis()
    }
}

suspend fun delayFor(duration: Duration) {
    delay(duration.toClampedMillis())
}

/**
 * A clamped value of 0 makes kotlinx withTimeout throw TimeoutCancellationException without
 * running block.
 */
suspend fun <T> withTimeout(
    duration: Duration,
    block: suspend CoroutineScope.() -> T,
): T = kotlinx.coroutines.withTimeout(duration.toClampedMillis(), block)

/**
 * A clamped value of 0 returns null without running block.
 */
suspend fun <T> withTimeoutOrNull(
    duration: Duration,
    block: suspend CoroutineScope.() -> T,
): T? = kotlinx.coroutines.withTimeoutOrNull(duration.toClampedMillis(), block)

/**
 * debounce with 0 returns the flow unchanged, so durations of zero or less disable debouncing.
 */
@OptIn(FlowPreview::class)
@FlowPreview
fun <T> Flow<T>.debounceFlow(timeout: Duration): Flow<T> =
    debounce(timeout.toClampedMillis())

/**
 * sample requires a positive period, so a Duration clamped to 0 is rejected with
 * IllegalArgumentException.
 */
@OptIn(FlowPreview::class)
@FlowPreview
fun <T> Flow<T>.sampleFlow(period: Duration): Flow<T> =
    sample(period.toClampedMillis())

/**
 * ------------------------------------------------------------------------------------------------
 * 超时扩展
 * ------------------------------------------------------------------------------------------------
 * select 中按 Duration 指定的超时分支。
 */
fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R) {
    // This resolves to the kotlinx onTimeout overload that takes a Long, not to itself, because
    // the argument is a Long.
    onTimeout(duration.toClampedMillis(), block)
}
