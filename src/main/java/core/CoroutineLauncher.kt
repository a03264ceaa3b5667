package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches fire-and-forget work in the application's scope (main thread unless told otherwise). */
object CoroutineLauncher {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun launch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Like launch, but a failure of the block is dropped instead of reaching the scope. */
    fun safeLaunch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            try {
                block()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (_: Throwable) {
            }
        }
}
