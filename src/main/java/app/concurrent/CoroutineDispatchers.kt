package app.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers by role: the main thread, blocking background work, and the shared CPU pool. */
object CoroutineDispatchers {
    @JvmField
    val main: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val Main: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.Default
}
