/*
 * Converts any Number to a double and returns its square root.
 */
package app.pipeline

import kotlin.math.sqrt

/**
 * sqrt(v)
 */
object SqrtFunction : (Number) -> Double {

    override fun invoke(value: Number): Double {
        return sqrt(value.toDouble())
    }
}
