/*
 * Computes the largest element of a list as a Double through one shared function instance.
 */
package app.pipeline

import kotlin.math.max

class MaxOrThrowReference : Function1<List<*>, Double> {
    /**
     * The nested holder object creates the single instance that MAX_OR_THROW exposes.
     */
    private object Holder {
        val INSTANCE: MaxOrThrowReference = MaxOrThrowReference()
    }

    override fun invoke(p1: List<*>): Double {
        val ITERATOR: Iterator<*> = p1.iterator()
        // An empty list has no maximum, so it throws NoSuchElementException.
        if (!ITERATOR.hasNext()) {
            throw NoSuchElementException()
        }
        // Every element must be a Number. For [1, 3.5, 2] the result is 3.5.
        var result: Double = (ITERATOR.next() as Number).toDouble()
        while (ITERATOR.hasNext()) {
            result = max(result, (ITERATOR.next() as Number).toDouble())
        }
        return result
    }

    companion object {
        val MAX_OR_THROW: MaxOrThrowReference = Holder.INSTANCE
    }
}
