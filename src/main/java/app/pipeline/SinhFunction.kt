/*
 * Wraps the hyperbolic sine as a one-argument function reference, so callers pass an untyped value
 * and get a Double back.
 */
package app.pipeline

import model.core.ModelBase
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sinh

class SinhFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number; null or any other type throws before sinh runs, and 0
        // yields 0.0.
        return sinh((p1 as Number).toDouble())
    }

    companion object {
        val INSTANCE = SinhFunction(1, ModelBase::class.java, "sinh", "sinh(D)D", 1)
    }
}
