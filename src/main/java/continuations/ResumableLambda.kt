package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Completion = Continuation<Any?>

/**
 * A suspend lambda body written out as a class: create() copies it for a new completion and
 * invokeSuspend() runs the body. The billing callbacks never suspend, so the body runs to its end
 * in one step and its result goes to the completion.
 */
abstract class ResumableLambda(
    @JvmField val arity: Int,
    private val completion: Completion?,
) : Completion {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Completion): Completion

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        completion?.resumeWith(outcome)
    }
}

/**
 * Rethrows the failure a resumed coroutine step carries; any other value passes.
 */
fun Any?.throwOnFailure() {
    if (this is Result<*>) getOrThrow()
}
