/*
 * Wraps kotlin.math.sign as a singleton function object mapping Double to Double.
 */
package app.pipeline

import kotlin.math.sign

/**
 * Invoking delegates to sign, so invoke(-3.5) gives -1.0, zero stays zero, NaN stays NaN.
 */
object SignFunction : Function1<Double, Double> by ::sign
