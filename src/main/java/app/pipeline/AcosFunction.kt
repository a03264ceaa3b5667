/*
 * Exposes the standard library arc cosine as a reusable function value.
 */
package app.pipeline

import kotlin.math.acos

internal object AcosFunction {
  val ACOS: (Double) -> Double = ::acos
}
