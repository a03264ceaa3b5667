package app.pipeline

import app.coroutine2.SuspendEngine
import values.ScriptValues

// Without a first argument (or with undefined) the current number is returned unchanged.
val reduce: suspend SuspendEngine.(List<ScriptValue>) -> Any = { items ->
    val acc = toNumber(currentJob())
    if (items.size <= 0) {
        ScriptValues.of(acc)
    } else {
        val first = items[0]
        if (first == Undefined) {
            ScriptValues.of(acc)
        } else {
            val base = acc.toDouble()
            // The argument is truncated to an Int, then reduced by one: an argument of 3.7 passes
            // 2 to Rounding.roundTo.
            ScriptValues.of(Rounding.roundTo(base, toNumber(first).toInt() - 1))
        }
    }
}
