package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts work that outlives its caller, on the given dispatcher; a failure ends only its own job.
 */
object CoroutineLauncher {
    private val scope = CoroutineScope(SupervisorJob())

    @JvmStatic
    fun launch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
