/*
 * Evaluates atanh on a Number argument as a one-argument function reference, choosing a series or
 * logarithm form by the argument's magnitude.
 */
package app.pipeline

import kotlin.jvm.internal.FunctionReferenceImpl
import model.core.MathConstants
import model.core.ModelBase

object AtanhFunction : FunctionReferenceImpl(1, ModelBase::class.java, "atanh", "atanh(D)D", 1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toDouble()
        val abs = Math.abs(value)
        return if (abs < MathConstants.SQRT_SQRT_EPSILON) {
            if (abs > MathConstants.SQRT_EPSILON) {
                // The first two Taylor terms, x + x³/3.
                value + (value * value * value) / 3
            } else value
        } else {
            val d: Double = 1.0
            // Uses the identity ½·ln((1+x)/(1−x)); for example, 0.5 gives ½·ln 3 ≈ 0.5493.
            Math.log((d + value) / (d - value)) / 2
        }
    }
}
