/*
 * Adapts a suspend function that takes a TaskQueue and a list of handlers into a Callable. Only
 * consumeAll, launchFlow and fetchSkus use body: consumeAll runs it directly, launchFlow runs it
 * inside AccessibilitySerializer.serialize, and fetchSkus stores it in an AnimationTicker without
 * running it. Several other members return fixed values.
 */
package app.coroutine2

import app.pipeline.AccessibilitySerializer
import app.pipeline.Handler2
import app.pipeline.Undefined
import iLllIi1LIi.AdDataMapper
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

class CallableWrapper(
    val body: suspend (TaskQueue, List<Handler2?>) -> Any,
) : Callable {
    override fun getType(): String {
        return "object"
    }

    override suspend fun applyPair(runtime: TaskQueue): Any = Undefined

    override fun applySingle(runtime: TaskQueue): Any = AdDataMapper.mapSingle(this, runtime)

    override suspend fun applyWith(handler: Handler2, runtime: TaskQueue): Any =
        i1iL1ILlll1lL_2.IlLL1ILilL(this, handler, runtime)

    override suspend fun applyFirst(handler: Handler2, runtime: TaskQueue): Any = true

    override suspend fun applySecond(handler: Handler2, runtime: TaskQueue): Any =
        i1iL1ILlll1lL_2.iLIIIIilI1ilI(this, handler, runtime)

    override suspend fun emitBoolean(runtime: TaskQueue, value: Boolean): Any = emptyList<Any>()

    /**
     * Builds an AnimationTicker from handler, skus and body without invoking body here.
     */
    override fun fetchSkus(handler: Handler2, skus: List<Handler2?>): Any = AnimationTicker(handler, skus, body)

    override suspend fun launchFlow(
        handler: Handler2,
        functions: List<Handler2?>,
        runtime: TaskQueue
    ): Any = AccessibilitySerializer.serialize(
        runtime,
        handler,
        false,
        false,
        false,
    ) {
        // Receives the block's own TaskQueue receiver rather than the runtime argument.
        body(this, functions)
    }

    override suspend fun consumeAll(functions: List<Handler2?>, runtime: TaskQueue): Any {
        return body(runtime, functions)
    }

    /**
     * Equality rests only on body, and hashCode matches it, so wrappers around the same function
     * object compare equal.
     */
    override fun equals(other: Any?): Boolean = other is CallableWrapper && body == other.body

    override fun hashCode(): Int = body.hashCode()

    override fun toString(): String = "CallableImpl(body=$body)"
}
