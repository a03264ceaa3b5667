/*
 * Converts any Number to a double and returns its inverse hyperbolic sine.
 */
package app.pipeline

import kotlin.math.asinh

/**
 * asinh(v)
 */
object AsinhFunction : (Number) -> Double {

    override fun invoke(value: Number): Double {
        return asinh(value.toDouble())
    }
}
