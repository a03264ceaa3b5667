package app.flow2

import app.coroutine2.FallbackProvider
import app.coroutine2.SuspendEngine
import app.pipeline.Arguments
import app.pipeline.CoroutineStateHolder
import app.pipeline.Element2
import app.pipeline.construct
import app.runtime.contextOf
import app.values.stringValue

/**
 * Reads the element at [index] from a [List] value, returning [CoroutineStateHolder.Missing] when
 * it is out of range; when missing, the same lookup is tried on the fallback's result.
 */
class SafeElementAt(private val index: Int) : SuspendAction5 {
    override suspend fun invokeWith(
        data: Element2?,
        collector: Any?,
        engine: SuspendEngine,
        collectionFallback: FallbackProvider?
    ): Any? {
        // An out-of-range index gives Missing, e.g. index 3 on a list of size 3.
        val responseType = when (collector) {
            is List<*> -> {
                (if (index in collector.indices) collector[index] else CoroutineStateHolder.Missing) as Element2
            }

            // null cannot be iterated: build the error object and throw it
            null -> {
                val typeErrorConstructor = contextOf(engine).typeErrorConstructor()
                val message = stringValue("null is not iterable")
                // A null collector throws here, so the fallback is never tried for it.
                throw typeErrorConstructor.construct(Arguments(message), engine) as Throwable
            }

            else -> CoroutineStateHolder.Missing
        }
        // The fallback is consulted only when the lookup gave Missing and a fallback exists.
        if (responseType != CoroutineStateHolder.Missing || collectionFallback == null)
            return responseType
        val response = collectionFallback.invoke(engine)
        // A non-list fallback result gives Missing; there is no further fallback.
        return if (response is List<*>) {
            if (index in response.indices) response[index] else CoroutineStateHolder.Missing
        } else {
            CoroutineStateHolder.Missing
        }
    }
}
