/*
 * Rounds any numeric argument to the nearest whole double, as a one-argument function reference.
 */
package app.pipeline

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import model.core.ModelBase

object RoundFunction : FunctionReferenceImpl(1, ModelBase::class.java, "round", "round(D)D", 1),
    Function1<Any?, Any?> {
    /**
     * Math.rint rounds halves to even, so 2.5 gives 2.0 and 3.5 gives 4.0.
     */
    override fun invoke(o: Any?) = Math.rint((o as Number).toDouble())
}
