/*
 * Matches a value against a list of chunk sources. Their collected items are flattened once at
 * construction, and construction fails if a rest element appears anywhere but last. When invoked,
 * each item in turn receives the element, or the successor's result for it. A destructuring target
 * with no element and no context raises a runtime-built error first.
 */
package app.flow2

import app.coroutine2.Emitter
import app.flow2.PropertyGetter
import app.coroutine2.SuspendEngine
import app.pipeline.Element2
import app.pipeline.SyntaxErrorException
import app.pipeline.WrappedFailure
import app.pipeline.callFunction
import app.runtime.runtimeFor
import app.values.stringValue
import kotlin.reflect.KClass

internal class ArrayPattern(
    val items: ArrayList<ChunkSource>,
    val successor: SuspendAction5?,
    val targetClass: KClass<*>
) : ChunkSource {
    /**
     * Built once from each item's collectItems in order, and handed out by collectItems as this
     * same list.
     */
    val flatItems = arrayListOf<Element2>().also { list ->
        items.forEach { list.addAll(it.collectItems()) }
    }

    init {
        // dropLast(1) skips the final item, so [a, rest] passes while [rest, a] throws; empty or
        // single-item lists never throw.
        if (items.dropLast(1).any { it is RestElement }) {
            throw SyntaxErrorException("Rest element must be last element", null)
        }
    }

    override suspend fun invokeSource(
        element: Element2?,
        cont: Emitter,
        engine: SuspendEngine,
        context: PropertyGetter?
    ) {
        // Destructuring a missing value throws an error built by the runtime
        if (targetClass == DestructuringTarget::class && element == null && context == null) {
            val errorConstructor = runtimeFor(engine).errorConstructor()
            // element is always null here, so the message reads "cannot read properties of null".
            val errMsg = stringValue("cannot read properties of $element")
            throw callFunction(errorConstructor, WrappedFailure(errMsg), engine) as Throwable
        }

        // Every item receives the original element, passed through the successor when present
        for (index in items.indices) {
            val item = items[index]
            // The successor runs again for every item with identical arguments, so three items
            // mean three calls.
            val value = if (successor != null) {
                successor.invokeWith(null, element, engine, context) as Element2?
            } else {
                element
            }
            item.invokeSource(value, cont, engine, context)
        }
    }

    override fun collectItems(): List<Element2> {
        return flatItems
    }
}
