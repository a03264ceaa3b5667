package ContinuationHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.isActive as scopeIsActive

/**
 * The coroutine builders the app calls in their compiled form: a block is a suspend lambda object
 * (Function2 of scope and continuation), a null context or start means the builder's default.
 */
object CoroutineDelay {

    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int = 0,
    ): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** kotlinx.coroutines.delay called with the caller's own continuation; returns COROUTINE_SUSPENDED while waiting. */
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (::delayFor as Function2<Long, Continuation<Unit>, Any?>).invoke(timeMillis, continuation)
    }

    private suspend fun delayFor(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.scopeIsActive

    suspend fun runOn(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return withContext(context, block as suspend CoroutineScope.() -> Any?)
    }

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** A fresh supervisor job, so one failing child does not cancel its siblings. */
    @JvmStatic
    fun newContextElement(): CoroutineContext = SupervisorJob()

    @JvmStatic
    fun getContext(): CoroutineContext = SupervisorJob()

    @JvmStatic
    fun createContext(): CoroutineContext = SupervisorJob()
}
