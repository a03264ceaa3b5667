package app.pipeline

import app.engine.ScriptRuntime
import app.engine.toFunction
import app.numeric.NumberValue
import app.text.StringValue
import kotlin.jvm.internal.Ref

class ChildWalkCoroutine(val variant: Int) {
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
