/*
 * Left-shifts the first number, widened to Long, by the second, truncated to Int.
 */
package app.coroutine3

import kotlin.jvm.functions.Function2

object JsShiftLeftFunction : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val left = (p1 as Number).toLong()
        val right = (p2 as Number).toInt()
        // Long shl uses only the count's low six bits, so 1 shl 65 gives 2.
        return left shl right
    }
}
