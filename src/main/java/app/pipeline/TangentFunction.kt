/*
 * Exposes the standard tangent, taking radians, as a reusable function value.
 */
package app.pipeline

import kotlin.math.tan

object TangentFunction {
    val TANGENT: (Double) -> Double = ::tan
}
