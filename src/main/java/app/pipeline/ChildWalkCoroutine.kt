package app.pipeline

import app.engine.ScriptRuntime
import app.engine.toFunction
import app.numeric.NumberValue
import app.text.StringValue
import kotlin.jvm.internal.Ref
import values.BooleanResult

class ChildWalkCoroutine(val variant: Int) {
    // The element at which a walk stopped.
    private class Stop(val element: Element?)

    /**
     * Variant 0 is every, 1 some, 2 forEach and any other find. Without a receiver every, some and
     * find give null.
     */
    suspend fun invoke(runtime: ScriptRuntime, args: List<Element>): Any? = when (variant) {
        // True when no callback result is falsy; an empty walk gives true.
        0 -> walkUntil(runtime, args, stopOnTruthy = false)?.let { BooleanResult(it !is Stop) }
        // True as soon as one callback result is truthy, false when the walk ends first.
        1 -> walkUntil(runtime, args, stopOnTruthy = true)?.let { BooleanResult(it is Stop) }
        2 -> runStateMachine(runtime, args)
        // The first element whose callback result is truthy, else undefined.
        else -> walkUntil(runtime, args, stopOnTruthy = true)?.let { if (it is Stop) it.element else UnitResult.UNDEFINED }
    }

    /**
     * Walks the receiver in the same order as the forEach below and stops at the first element whose
     * callback result is truthy (stopOnTruthy) or falsy; returns a Stop, or Unit when the walk ends.
     */
    private suspend fun walkUntil(runtime: ScriptRuntime, args: List<Element>, stopOnTruthy: Boolean): Any? {
        val callback = toFunction(args[0], runtime)
        val source = runtime.thisValue() ?: return null
        var index = -1
        // The callback receives (item, index); its result goes through the engine's falsy test.
        suspend fun stops(item: Element?): Boolean =
            runtime.isFalsy(callback.call(listOf(item, NumberValue.of(++index)), runtime)) != stopOnTruthy

        val iterator = when (source) {
            is Iterator<*> -> source
            is Iterable<*> -> source.iterator()
            else -> null
        }
        if (iterator != null) {
            while (iterator.hasNext()) {
                val item = iterator.next() as Element
                if (stops(item)) return Stop(item)
            }
            return Unit
        }
        if (isIterable(source, runtime) || source.hasProperty(StringValue.of("next"), runtime)) {
            while (true) {
                val result = iteratorNext(source, runtime)
                // A result without "done" counts as not done, so its "value" is still read.
                if (result.hasProperty(StringValue.of("done"), runtime) &&
                    !runtime.isFalsy(result.getProperty(StringValue.of("done"), runtime))
                ) {
                    return Unit
                }
                val value = result.getProperty(StringValue.of("value"), runtime)
                if (stops(value)) return Stop(value)
            }
        }
        // Without "length" the callback is never called; a length of 0 or less visits nothing.
        if (!source.hasProperty(StringValue.of("length"), runtime)) return Unit
        for (i in 0 until runtime.toNumber(source.getProperty(StringValue.of("length"), runtime)).toInt()) {
            val item = source.getProperty(NumberValue.of(i), runtime)
            if (stops(item)) return Stop(item)
        }
        return Unit
    }

    private suspend fun runStateMachine(runtime: ScriptRuntime, args: List<Element>): Any? {
        val callback = toFunction(args[0], runtime)
        val source = runtime.thisValue() ?: return Unit

        fun extractFirst(x: Any): Iterator<*>? = when (x) {
            is Iterator<*> -> x
            is Iterable<*> -> x.iterator()
            else -> null
        }

        val ref = Ref.IntRef()
        // Starts at -1 so the pre-increment hands the callback 0 for the first item.
        ref.element = -1

        val iterator = extractFirst(source)
        if (iterator != null) {
            while (iterator.hasNext()) {
                // Each item must be an Element or the cast throws; the callback receives (item,
                // index).
                val list = listOf(iterator.next() as Element, NumberValue.of(++ref.element))
                callback.call(list, runtime)
            }
            return Unit
        }

        // Iterator protocol: keep reading results until one reports "done"
        if (isIterable(source, runtime) || source.hasProperty(StringValue.of("next"), runtime)) {
            while (true) {
                val result = iteratorNext(source, runtime)
                // A result without a "done" property counts as not done, so the loop ends only on
                // a truthy "done".
                if (result.hasProperty(StringValue.of("done"), runtime) &&
                    !runtime.isFalsy(result.getProperty(StringValue.of("done"), runtime))
                ) {
                    return Unit
                }
                val value = result.getProperty(StringValue.of("value"), runtime)
                callback.call(listOf(value, NumberValue.of(++ref.element)), runtime)
            }
        }

        // Array-like fallback: visit indices below "length"
        if (!source.hasProperty(StringValue.of("length"), runtime)) {
            return Unit
        }
        // Length is truncated to Int; zero or negative visits nothing.
        for (i in 0 until runtime.toNumber(source.getProperty(StringValue.of("length"), runtime)).toInt()) {
            val item = source.getProperty(NumberValue.of(i), runtime)
            callback.call(listOf(item, NumberValue.of(++ref.element)), runtime)
        }

        return Unit
    }
}
