/*
 * Implements Schema and Handler2 with type "object", backed by optional getter and setter
 * ClientApi callbacks that run against a SuspendEngine. A read calls the getter with no arguments
 * and a write calls the setter with the new value. When a callback is missing, the read returns
 * UnitResult and the write cancels the engine.
 */
package app.pipeline

import app.coroutine2.ClientApi
import app.coroutine2.SuspendEngine
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

class ObjectSchema(private val getterFunction: ClientApi?,private val setterFunction: ClientApi?) : Schema, Handler2 {
    override val type: String
        get() = "object"

    override suspend fun emitBoolean(p0: SuspendEngine, p1: Boolean): Any {
        return emptyList<Any?>()
    }

    override suspend fun applyExtended(p0: Handler2, p1: SuspendEngine): Any {
        // With no setter, an engine that is still running is cancelled with a throwable built by
        // toNode. An engine that is already cancelled is left as it is. Both cases return Unit
        // without calling anything.
        if (setterFunction == null && !p1.isCancelled()) {
            val throwable = p1.toNode("Cannot set property of which has only a getter")
            p1.cancelWith(throwable)
            return Unit
        }
        if (setterFunction == null) {
            return Unit
        }
        // The new value is passed as the only element of the argument list.
        setterFunction.call(listOf(p0), p1)
        return Unit
    }

    override suspend fun applyPair(p0: SuspendEngine): Any {
        return UnitResult
    }

    override suspend fun applyWith(p0: Handler2, p1: SuspendEngine): Any {
        return i1iL1ILlll1lL_2.iLIIIIilI1ilI(this, p0, p1)
    }

    override fun applySingle(runtime: SuspendEngine): Any {
        return this
    }

    override suspend fun applyFirst(p0: Handler2, p1: SuspendEngine): Any {
        return true
    }

    override suspend fun applySecond(p0: Handler2, p1: SuspendEngine): Any {
        return i1iL1ILlll1lL_2.IlLL1ILilL(this, p0, p1)
    }

    override suspend fun applyExtendedPair(p0: SuspendEngine): Any {
        // The getter's result is returned unchanged; with no getter, the result is UnitResult.
        val function = getterFunction
        if (function != null) {
            return function.call(emptyList<Any?>(), p0)
        } else {
            return UnitResult
        }

    }
}
