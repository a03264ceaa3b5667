package app.flow2

import app.access.IndexAccess
import app.coroutine2.ChildResolver
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.Element2
import app.pipeline.UnitResult

/**
 * Evaluates a receiver and an index and reads the indexed element of the receiver.
 */
class IndexedChain(
    private val receiver: InitFunction,
    private val index: InitFunction,
    private val receiverNullable: Boolean,
) : InitFunction() {
    override suspend fun doEvaluate(engine: SuspendEngine): Any? {
        val r = receiver.evaluate(engine) as Element2?
        // A nullable access on a missing receiver short-circuits to the unit result.
        if (receiverNullable && (r == null || r == UnitResult)) return UnitResult
        // This runs only after the nullable short-circuit, so a non-nullable access with a missing
        // receiver reaches this check.
        ChildResolver.checkReceiver(r)
        // The index is evaluated only after the receiver passes, so a short-circuited access never
        // evaluates it.
        val ticket = index.evaluate(engine) as Element2?
        return IndexAccess.getIndexed(r, receiverNullable, ticket, engine)
    }
}
