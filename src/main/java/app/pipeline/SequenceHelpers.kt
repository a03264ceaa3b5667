package app.pipeline

import app.coroutine.ParameterFactory
import app.coroutine2.CallableSupport
import app.coroutine2.SuspendEngine
import app.flow2.BooleanSource
import app.sequence.ElementProducer
import enummap.JsJoiner
import model.core.AppSpacing

object SequenceHelpers {

    val callback: ParameterDefinition = ParameterFactory.create(
        BooleanSource(UnitResult), "callback", false
    )

    val count: ParameterDefinition = ParameterFactory.create(
        BooleanSource(JsJoiner.wrapNumber(0)), "count", false
    )

    // ── Iterator operations ─────────────────────────────────────────────

    /**
     * Builds an object whose `next()` is backed by [body] and gives it the
     * prototype of the runtime's Iterator.
     */
    suspend fun iterateSequence(
        engine: SuspendEngine,
        body: ElementProducer,
    ): ObjectValue {
        // Starts at -1 so the first next() call advances it to 0 and [body] sees index 0 first.
        // The position lives in this closure, so all next() calls on one object share it.
        var counter = -1
        val doneMarker = ScriptObject("Object")
        val nextKey = JsJoiner.wrapString("next")
        val noParams = emptyArray<FunctionParameter>()
        // Each next() call moves the shared position forward and asks [body] for that entry
        val nextBody: suspend SuspendEngine.(Array<FunctionParameter>) -> Any? = {
            counter++
            body.produce(counter, this)
        }
        // next() is registered with an empty parameter list and always runs [nextBody] with no
        // arguments, so values passed to next() never reach [body].
        doneMarker.applyFirst(
            nextKey,
            ScriptFunction(
                nextKey.toString(),
                kotlin.collections.I1iIIilLII1ii.iLiII1il(noParams),
                io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.i1lLLiILI { runtime: SuspendEngine ->
                    runtime.nextBody(noParams)
                },
            ),
        )

        // The new object takes its prototype from the runtime's Iterator
        val iterator = AppSpacing.forRuntime(engine).Iterator
        // The Iterator's prototype has to be read first, because it is what gets assigned to the
        // new object below.
        val prototype = iterator.get(PrototypeSupport.prototypeKey, engine)
        PrototypeSupport.setPrototype(doneMarker, engine, prototype)
        return doneMarker
    }

    /**
     * Tests [callback] against the prototype of the runtime's Iterator;
     * false when that prototype is missing.
     */
    suspend fun hasNextValue(callback: Element2, engine: SuspendEngine): Boolean {
        val iterator = AppSpacing.forRuntime(engine).Iterator
        // A missing prototype ends the test early, so [callback] is never checked in that case.
        val prototype = iterator.get(PrototypeSupport.prototypeKey, engine) ?: return false
        return io.bidmachine.IIL11IILi_2.isInPrototypeChain(prototype, callback, engine, true)
    }

    /** Builds an iterator result `{ value, done: false }`. */
    fun valueResult(value: Element2?): ScriptObject {
        val result = ScriptObject("Object")
        result.applyFirst(JsJoiner.wrapString("value"), value)
        result.applyFirst(JsJoiner.wrapString("done"), BooleanResult(false))
        return result
    }

    /** Builds the final iterator result `{ done: true }`. */
    fun doneResult(): ScriptObject {
        val result = ScriptObject("Object")
        result.applyFirst(JsJoiner.wrapString("done"), BooleanResult(true))
        return result
    }

    /**
     * Calls the `next()` method of [callback] without arguments and returns its
     * result, or [UnitResult] when it gives none.
     */
    suspend fun nextValue(callback: Element2, engine: SuspendEngine): Element2 {
        val nextMethod = callback.get(JsJoiner.wrapString("next"), engine)
        val callable = CallableSupport.toCallable(nextMethod, engine)
        // A call that gives null comes back as [UnitResult], so callers always get a non-null
        // value.
        return callable.call(callback, emptyList(), engine) ?: UnitResult
    }

}
