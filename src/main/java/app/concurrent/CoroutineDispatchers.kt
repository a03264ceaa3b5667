package app.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    @JvmStatic
    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
