/*
 * Drains an iterator inside a yield scope, yielding each element as a two-item list of its running
 * index and the element.
 */
package app.pipeline

import app.reporting.helpers.EventHelper
import app.sequence.YieldScope
import enummap.JsJoiner
import kotlin.jvm.internal.Ref

suspend fun YieldScope<Any>.emitIndexedPairs(iterator: Iterator<Any>, index: Ref.IntRef) {
    while (iterator.hasNext()) {
        // Pre-increment on the shared ref: a starting value of 0 makes the first index 1, and the
        // count carries over between calls.
        val nextIndex = ++index.element
        val value = iterator.next()
        yield(JsJoiner.fromList(arrayListOf(
            EventHelper.boxInteger(nextIndex),
            value
        )))
    }
}
