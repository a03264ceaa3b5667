/*
 * Copies elements from the first argument onto the end of the array held by the scope's current
 * job, picking a strategy by the argument's shape: Kotlin iterator or iterable, script iterator
 * protocol, or array-like object with a length.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import numbers.numberOf
import strings.stringOf

// Appends every element of the first argument to the current array and
// returns how many elements were added.
val PageLoadLambda: suspend (SuspendEngine, List<Element2?>) -> Element2 = lambda@{ scope, items ->
    val scopeJob = scope.currentJob() as? TypedHandler ?: return@lambda Undefined

    // Snapshot taken before any writes, because the result is a length difference.
    val initialLength = scopeJob.arrayLength(scope)
    // Pre-increment makes the first write land at the old length, e.g. length 3 writes index 3
    // first.
    var index = scopeJob.arrayLength(scope) - 1

    val source = items.getOrNull(0)
    if (source != null) {
        // Checked in order, so a Kotlin Iterable never reaches the later cases; an argument
        // matching none adds nothing.
        when {
            source is Iterator<*> -> for (element in source) {
                scopeJob.setProperty(numberOf(++index), element as Element2, scope)
            }
            source is Iterable<*> -> for (element in source) {
                scopeJob.setProperty(numberOf(++index), element as Element2, scope)
            }
            source.isIterable(scope) || source.hasProperty(stringOf("next"), scope) -> {
                // Iterator protocol: a step without "done" counts as not finished
                while (true) {
                    val step = source.nextStep(scope)
                    if (step.hasProperty(stringOf("done"), scope) &&
                        !scope.isFalsy(step.getProperty(stringOf("done"), scope))
                    ) {
                        break
                    }
                    val value = step.getProperty(stringOf("value"), scope)
                    scopeJob.setProperty(numberOf(++index), value, scope)
                }
            }
            source.hasProperty(stringOf("length"), scope) -> {
                // Array-like object: copy indices 0 until length
                val count = scope.toInteger(source.getProperty(stringOf("length"), scope))
                for (i in 0 until count) {
                    val element = source.getProperty(numberOf(i), scope)
                    scopeJob.setProperty(numberOf(++index), element, scope)
                }
            }
        }
    }

    // E.g. length 3 before and 5 after returns 2.
    numberOf(scopeJob.arrayLength(scope) - initialLength)
}
