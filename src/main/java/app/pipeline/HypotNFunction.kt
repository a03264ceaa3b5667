/*
 * Squares each number as a double, sums the squares and returns the square root, so an empty list
 * gives 0.0.
 */
package app.pipeline

import kotlin.math.sqrt

/**
 * sqrt(Σ(v^2))
 */
object HypotNFunction : (List<Number>) -> Double {

    override fun invoke(vals: List<Number>): Double {
        var sum = 0.0
        for (v in vals) {
            val d = v.toDouble()
            sum += d * d
        }
        return sqrt(sum)
    }
}
