/*
 * Compares the results of two operand functions through AdDataMapper and wraps the outcome in a
 * BooleanValue. The public constructor used sets a private variant: 0 returns the comparison as
 * is, 1 negates it. useAlternate picks strictEquals over looseEquals.
 */
package app.flow2

import iLllIi1LIi.AdDataMapper
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.BooleanValue
import app.pipeline.Element2

/**
 * Evaluates two operands and compares them. Variant 0 yields the comparison result,
 * variant 1 its negation; [useAlternate] selects the strict comparison.
 */
class ChainLambda private constructor(
    private val variant: Int,
    private val first: InitFunction,
    private val second: InitFunction,
    private val useAlternate: Boolean,
) {
    /**
     * Operands-then-flag order gives variant 0, the unnegated result.
     */
    constructor(first: InitFunction, second: InitFunction, useAlternate: Boolean) : this(0, first, second, useAlternate)

    /**
     * Flag-first order gives variant 1, so chain negates the comparison.
     */
    constructor(useAlternate: Boolean, first: InitFunction, second: InitFunction) : this(1, first, second, useAlternate)

    /** Completes as a [BooleanValue]. */
    suspend fun chain(engine: SuspendEngine): BooleanValue {
        if (variant == 0) {
            // Every branch evaluates first before second, so side effects on engine happen in that
            // order.
            val a = first.evaluate(engine) as Element2?
            val b = second.evaluate(engine) as Element2?
            val result = if (useAlternate) {
                AdDataMapper.strictEquals(a, b, engine)
            } else {
                AdDataMapper.looseEquals(a, b, engine)
            }
            // The cast throws ClassCastException if the comparison returns a non-Boolean.
            return BooleanValue(result as Boolean)
        }
        return if (useAlternate) {
            val a = first.evaluate(engine) as Element2?
            val b = second.evaluate(engine) as Element2?
            BooleanValue(!(AdDataMapper.strictEquals(a, b, engine) as Boolean))
        } else {
            val a = first.evaluate(engine) as Element2?
            val b = second.evaluate(engine) as Element2?
            BooleanValue(!(AdDataMapper.looseEquals(a, b, engine) as Boolean))
        }
    }
}
