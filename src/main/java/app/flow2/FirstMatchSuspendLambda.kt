package app.flow2

import iLllIi1LIi.AdDataMapper
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.CoroutineStateHolder
import app.pipeline.Element2
import kotlin.jvm.internal.Ref

/**
 * Walks [elements] against the value of [predicate].
 *
 * 1. Case markers compare their value with [AdDataMapper.matchItems]; once one matches, every
 *    later element runs. A default marker seen before any match records its index.
 * 2. If no case matched and a default marker was recorded, every element from that index onward runs.
 *
 * A [BreakException] stops the walk.
 */
internal suspend fun SuspendEngine.firstMatch(
    elements: List<InitFunction>,
    predicate: InitFunction,
): Any {
    // The predicate is evaluated once, before any element, and reused for every comparison.
    val predicateValue = predicate.invoke(this) as Element2
    // -1 means no default marker has been seen yet.
    val firstMatchIndex = Ref.IntRef().apply { element = -1 }
    val matchFound = Ref.BooleanRef()
    val elementsToValidate = elements

    try {
        for ((index, item) in elementsToValidate.withIndex()) {
            // After a match, every element runs in order without comparing, including later case
            // markers.
            if (matchFound.element)
                item.invoke(this)
            else {
                when (item) {
                    is ConstantSource -> {
                        // Identity check against the sentinel; a default seen after a match is
                        // run, not recorded.
                        if (item.value === ConstantSource.DEFAULT) {
                            firstMatchIndex.element = index
                        } else {
                            val element = item.value.invoke(this) as Element2
                            val match = AdDataMapper.matchItems(
                                element,
                                predicateValue,
                                this
                            )
                            if (match) matchFound.element = true
                        }
                    }
                }
            }
        }
        // Without a default marker nothing more runs.
        if (firstMatchIndex.element < 0 || matchFound.element) return CoroutineStateHolder.Missing
        // With a default at index 2 of 5 elements, indices 2, 3 and 4 run.
        for (index in firstMatchIndex.element until elements.size) {
            elements[index].invoke(this)
        }
    } catch (e: BreakException) {
        // a break ends the walk
    }
    // Element results are discarded; the walk always yields Missing.
    return CoroutineStateHolder.Missing
}
