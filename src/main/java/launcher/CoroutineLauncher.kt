package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches app-wide work that outlives any screen, in the global scope. A block is a suspend
 * lambda object (Function2 of scope and continuation); a null context means the default one.
 */
@OptIn(DelicateCoroutinesApi::class)
object CoroutineLauncher {

    @JvmStatic
    @JvmOverloads
    fun launch(
        context: CoroutineContext? = null,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int = 0,
    ): Job {
        @Suppress("UNCHECKED_CAST")
        return GlobalScope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
    }

    @JvmName("launchBlock")
    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(context, block = block)

    @JvmStatic
    @JvmOverloads
    fun safeLaunch(context: CoroutineContext? = null, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launch(context, block)
}
