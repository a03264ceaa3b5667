package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts work that outlives its caller, on the given dispatcher (the main thread when none is
 * given); a failure ends only its own job.
 */
object CoroutineLauncher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmStatic
    @JvmOverloads
    fun launch(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Java callers pass the flags of Kotlin's default-argument call; they change nothing. */
    @JvmStatic
    fun launch(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        launch(context, block)
}
