/*
 * Evaluates the operand produced by owner and applies one fixed operation chosen by caseIndex:
 * boolean negation wrapped in a state holder, awaiting a job, bitwise NOT, throwing, no-argument
 * construction, or reporting a type name. Any other index only evaluates the operand. Failures are
 * raised as TypeErrors built from the engine's realm.
 */
package app.flow2

import app.coroutine2.Constructor
import app.coroutine2.InitFunction
import app.coroutine2.SuspendEngine
import app.pipeline.CoroutineStateHolder
import app.pipeline.Element2
import app.pipeline.JsFunction
import app.pipeline.ReferenceError
import app.pipeline.SingleArgumentList
import app.pipeline.UncaughtException
import app.pipeline.Undefined
import builtins.realm
import concurrency.JobUtils
import enummap.JsJoiner
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Applies a unary operator, chosen by [caseIndex], to the value produced by [owner].
 */
class AwaitPromiseLambda(
    private val owner: InitFunction,
    private val caseIndex: Int,
) : suspend (SuspendEngine) -> Any? {
    override suspend fun invoke(suspendEngine: SuspendEngine): Any? = when (caseIndex) {
        0 -> {
            val value = owner.invoke(suspendEngine)
            CoroutineStateHolder(suspendEngine.isFalse(value))
        }

        1 -> {
            // The check runs before owner is invoked, so an inactive engine rejects the await
            // without evaluating the operand.
            if (!suspendEngine.isActive()) {
                throw UncaughtException("Await is not allowed in current context")
            }

            val value = owner.invoke(suspendEngine)

            // A null value makes promise null, which fails the Job test and produces the message
            // "null is not a Promise".
            val promise = value?.unwrap(suspendEngine)

            // A deferred yields its result; any other job only completes.
            if (promise is Job) {
                if (promise is Deferred<*>) {
                    // Deferred.await suspends until completion and rethrows the deferred's failure
                    // if it completed exceptionally.
                    promise.await() as Element2?
                } else {
                    JobUtils.join(promise)
                    Undefined
                }
            } else {
                throw suspendEngine.realm.typeError.instantiate(
                    SingleArgumentList(JsJoiner.invalid("$promise is not a Promise")),
                    suspendEngine,
                ) as Throwable
            }
        }

        2 -> {
            val value = owner.invoke(suspendEngine)
            // toLong truncates toward zero before inverting: 5.7 becomes 5, then inv() gives -6,
            // and NaN becomes 0, giving -1.
            val inversed = suspendEngine.toNumber(value).toLong().inv()

            JsJoiner.box(inversed)
        }

        3 -> {
            val value = owner.invoke(suspendEngine)

            // A Throwable operand is thrown as it is, and any other value is wrapped in UnitResult
            // so it can propagate as an exception.
            throw value as? Throwable ?: UnitResult(value)
        }

        4 -> {
            val value = owner.invoke(suspendEngine)

            if (value is Constructor) {
                if (value is JsFunction && value.isNonConstructor) {
                    throw suspendEngine.realm.typeError.instantiate(
                        SingleArgumentList(JsJoiner.invalid("(intermediate value) is not a constructor")),
                        suspendEngine,
                    ) as Throwable
                }
                // Construction is always called with an empty argument list.
                value.construct(emptyList(), suspendEngine)
            } else {
                throw suspendEngine.realm.typeError.instantiate(
                    SingleArgumentList(JsJoiner.invalid("'$value' is not a constructor")),
                    suspendEngine,
                ) as Throwable
            }
        }

        // An unresolved reference reports "undefined" instead of failing.
        5 -> try {
            val value = owner.invoke(suspendEngine)
            // A null operand reports "object".
            value?.let { JsJoiner.invalid(it.getType()) } ?: JsJoiner.invalid("object")
        } catch (_: ReferenceError) {
            JsJoiner.invalid("undefined")
        }

        else -> {
            owner.invoke(suspendEngine)
            Undefined
        }
    }
}
