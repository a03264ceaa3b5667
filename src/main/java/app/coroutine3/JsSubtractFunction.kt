/*
 * Lets subtraction be passed around as a suspend value; the first argument supplies the operations
 * and the other two are operands.
 */
package app.coroutine3

import io.github.alexzhirkevich.keight.js.JsAny
import runtime.JsOperations

/**
 * Function form of [JsOperations.sub].
 */
object JsSubtractFunction : suspend (JsOperations, JsAny?, JsAny?) -> Any? {
    override suspend fun invoke(p1: JsOperations, p2: JsAny?, p3: JsAny?): Any? = p1.sub(p2, p3)
}
