package app.pipeline

import app.coroutine2.ChildResolver
import app.coroutine2.ClientApi
import app.coroutine2.SuspendEngine
import app.coroutine2.UndefinedValue
import enummap.JsJoiner
import numbers.NumberValues
import kotlin.jvm.internal.Ref

/**
 * Suspend step of a flattening generator: pulls the next item from [outerIterator], expands it
 * through [scheduler] into an inner iterator and yields that iterator's values one at a time.
 * The state survives across invocations in [resultRef] and [doneFlag].
 */
class YieldingLambda(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val outerIterator: Handler2,
    private val scheduler: ClientApi,
    private val doneFlag: Ref.BooleanRef,
) : suspend (SuspendEngine, Int) -> Any? {

    override suspend fun invoke(scope: SuspendEngine, value: Int): Any? {
        while (true) {
            // UndefinedValue marks that no inner stream is active, so the next outer item must be
            // pulled first.
            if (resultRef.element is UndefinedValue) {
                // Pull the next outer item
                val result = SequenceHelpers.nextValue(outerIterator, scope)
                // The outer iterator counts as exhausted only when both checks of "done" agree.
                if (((result as Handler2).applySecond(JsJoiner.key("done"), scope) as Boolean) && !(scope.completeWith(result.applyWith(JsJoiner.key("done"), scope)) as Boolean)) {
                    // Outer iterator is exhausted
                    return SequenceHelpers.doneResult()
                }

                // Expand the item together with the index into an inner stream
                val innerStream = scheduler.consumeAll(listOf(result.applyWith(JsJoiner.key("value"), scope), NumberValues.fromInt(value)), scope)
                resultRef.element = innerStream

                // Look up the inner stream's iterator
                val entity = resultRef.element as Handler2?
                val iteratorMethod = entity?.applyWith(Symbol("Symbol.iterator"), scope)
                val iteratorFn = iteratorMethod as Handler2?
                val resultForIsDone: Handler2?
                if (iteratorFn != null) {
                    val domainDriver = ChildResolver.resolve(iteratorFn)
                    if (domainDriver != null) {
                        resultForIsDone = domainDriver.launchFlow(
                            resultRef.element as Handler2?,
                            emptyList(),
                            scope,
                        )
                    } else {
                        resultForIsDone = null
                    }
                } else {
                    resultForIsDone = null
                }

                // The iterator replaces the stream only if it reports a next value; otherwise the
                // stream itself stays in resultRef.
                if (resultForIsDone != null && (SequenceHelpers.hasNextValue(resultForIsDone, scope) as Boolean)) {
                    resultRef.element = resultForIsDone
                }
                // When this is false, the stored value is yielded once as a whole instead of
                // element by element.
                doneFlag.element = (resultRef.element as Handler2?)?.let { SequenceHelpers.hasNextValue(it, scope) as Boolean } ?: false
            }

            if (!doneFlag.element) {
                // Forward the current stream and restart on the next call
                val next = SequenceHelpers.yieldValue(resultRef.element as Handler2?)
                // Resetting here makes the next call pull a fresh outer item.
                resultRef.element = UndefinedValue
                return next
            }
            // Emit the next element from the inner iterator
            val nextResult = SequenceHelpers.nextValue((resultRef.element!! as Handler2), scope)
            if (((nextResult as Handler2).applySecond(JsJoiner.key("done"), scope) as Boolean) && !(scope.completeWith(nextResult.applyWith(JsJoiner.key("done"), scope)) as Boolean)) {
                // An exhausted inner iterator clears the state and loops within the same call, so
                // no empty value is yielded between outer items.
                doneFlag.element = false
                resultRef.element = UndefinedValue
                continue
            } else {
                return SequenceHelpers.yieldValue(nextResult.applyWith(JsJoiner.key("value"), scope))
            }

        }
    }
}
