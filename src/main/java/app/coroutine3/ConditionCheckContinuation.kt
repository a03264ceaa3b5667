package app.coroutine3

import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import values.BooleanResult
import values.Value

// Both operands are always evaluated; without a left operand the engine checks the right value alone
suspend fun SuspendEngine.compareResults(left: InitFunction?, right: InitFunction): BooleanResult {
    // Left is evaluated before right, so operand side effects happen in that order.
    val leftValue = left?.evaluate(this)
    val rightValue = right.evaluate(this)
    return if (leftValue == null) {
        BooleanResult(matchesMissing(rightValue, false))
    } else {
        BooleanResult(leftValue.matches(rightValue, this))
    }
}

// Keeps the primary value when the engine treats it as true, otherwise evaluates the fallback
suspend fun SuspendEngine.runWhenCompleted(primary: InitFunction, fallback: InitFunction): Value {
    val context = primary.evaluate(this)
    // The primary runs once and its value is reused; the fallback runs only when it is falsy.
    return if (isTruthy(context)) context else fallback.evaluate(this)
}

// Keeps the primary value when the engine treats it as false, otherwise evaluates the fallback
suspend fun SuspendEngine.runUnlessCompleted(primary: InitFunction, fallback: InitFunction): Value {
    val context = primary.evaluate(this)
    // Here the fallback runs only when the primary is truthy.
    return if (!isTruthy(context)) context else fallback.evaluate(this)
}
