/*
 * Returns the base-10 logarithm of a Number argument as a Double.
 */
package app.pipeline

import kotlin.math.log10

object Log10Reference : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return log10(((p1 as Number).toDouble()))
    }
}
