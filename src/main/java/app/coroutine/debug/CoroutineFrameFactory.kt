/*
 * Builds synthetic stack frames for coroutine debugging from the file and line of a throwable's
 * top frame.
 */
package app.coroutine.debug

object CoroutineFrameFactory {
    const val COROUTINE_TAG = "_COROUTINE"

    fun createFrame(throwable: Throwable, name: String): StackTraceElement {
        return buildFrame(throwable, name)
    }

    /**
     * For name "Foo" the frame's class is "_COROUTINE.Foo" and its method is "_".
     */
    fun buildFrame(throwable: Throwable, name: String): StackTraceElement {
        // 获取原始的栈帧信息
        val stackTrace = throwable.stackTrace[0]
        // 基于原始的信息, 重新构建一个新的栈帧信息
        return StackTraceElement(
                COROUTINE_TAG + "." + name,
                "_",
            stackTrace.fileName,
                stackTrace.lineNumber
        )
    }
}
