package app.media

import kotlinx.coroutines.flow.MutableStateFlow

object FlowFactory {

    /** A state holder starting at value; readers see each new value as it is set. */
    @JvmStatic
    fun <T> createTrace(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
