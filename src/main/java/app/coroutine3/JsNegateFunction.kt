/*
 * Exposes JSON-style negation as a suspending function value that delegates to the given
 * operations object.
 */
package app.coroutine3

import io.github.alexzhirkevich.keight.js.JsAny
import runtime.JsOperations

/**
 * Function form of [JsOperations.neg].
 */
object JsNegateFunction : suspend (JsOperations, JsAny?) -> Any? {
    override suspend fun invoke(p1: JsOperations, p2: JsAny?): Any? = p1.neg(p2)
}
