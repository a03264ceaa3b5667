/*
 * Finds the next value from a source that a callback accepts and returns it in an object with
 * value and done entries. The counter is a shared reference, so callback indexes keep rising
 * across repeated calls.
 */
package app.pipeline

import app.coroutine2.ClientApi
import app.coroutine2.SuspendEngine
import app.keys.key
import app.numbers.NumberValue
import kotlin.jvm.internal.Ref

class SequenceCoroutine(
    private val element: Element2,
    private val engine: SuspendEngine,
    private val api: ClientApi,
    private val counter: Ref.IntRef,
) {

    // Pulls values from the source until the callback accepts one or the source reports done.
    suspend operator fun invoke(context: SuspendEngine, index: Int): ScriptObject {

        val result = ScriptObject("Object")
        var found: Element2 = Undefined
        var done = false

        while (true) {
            val next = SequenceHelpers.nextValue(element, context)
            val value = next.getProperty(key("value"), context)
            // A missing done property counts as not done, so only a truthy done ends the search.
            done = next.hasProperty(key("done"), context) &&
                !context.isFalsy(next.getProperty(key("done"), context))
            if (done) {
                break
            }

            // The counter is pre-incremented, so with the counter at 0 the callback gets the value
            // and index 1.
            val accepted = api.call(listOf(value, NumberValue.of(++counter.element)), context)
            if (!engine.isFalsy(accepted)) {
                found = value
                break
            }
        }

        // If done ended the loop, value stays Undefined.
        result.putRaw(key("value"), found)
        result.putRaw(key("done"), BooleanValue(done))
        return result
    }
}
