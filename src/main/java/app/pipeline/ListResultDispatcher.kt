/*
 * Adapts a callback into a result sink. The first argument becomes the value, and the label
 * chooses success or failure.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import app.flow2.ThrownException

class ListResultDispatcher(
    private val label: Int,
    private val resultSink: ContinuationHolder.ResultSink
) : suspend (SuspendEngine, List<Value>) -> Any {

    // Label 0 fails the sink with the first argument, any other label completes it
    override suspend fun invoke(runtime: SuspendEngine, list: List<Value>): Any {
        val result: Any
        // An empty list or an AnimationTicker first argument is treated as no value.
        if (list.size <= 0 || list[0] == AnimationTicker) {
            result = UnitResult
        } else {
            result = list[0]
        }

        val i = this.label
        if (i != 0) {
            resultSink.complete(result)
            return UnitResult
        } else {
            val value = result as Value
            // A non-Throwable value is wrapped in ThrownException so the sink always receives a
            // Throwable.
            resultSink.completeExceptionally(value as? Throwable ?: ThrownException(value))
            return UnitResult
        }
    }
}
