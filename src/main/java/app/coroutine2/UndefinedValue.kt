/*
 * A single shared Handler2 whose type is "undefined". applyPair and applySingle return Undefined,
 * and applyWith hands its work to Undefined itself.
 */
package app.coroutine2

import app.pipeline.Handler2
import app.pipeline.Undefined
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

object UndefinedValue : Handler2 {
    override fun getType(): String = "undefined"

    override suspend fun applyPair(runtime: TaskQueue): Any = Undefined

    override suspend fun applyWith(handler: Handler2, runtime: TaskQueue): Any =
        Undefined.applyWith(handler, runtime)

    /**
     * Returns true whatever handler is given.
     */
    override suspend fun applyFirst(handler: Handler2, runtime: TaskQueue): Any = true

    /**
     * Passes Undefined as the first argument, not this object.
     */
    override suspend fun applySecond(handler: Handler2, runtime: TaskQueue): Any =
        i1iL1ILlll1lL_2.iLIIIIilI1ilI(Undefined, handler, runtime)

    override suspend fun emitBoolean(runtime: TaskQueue, value: Boolean): Any = emptyList<Any>()

    override fun applySingle(runtime: TaskQueue): Any = Undefined

}
