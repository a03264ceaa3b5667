package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A hint value (a count or a visibility flag) that collectors follow: each collector gets the
 * current value, then every change.
 */
class HintStateFlow(initial: Any? = null) : Flow<Any?> {
    private val state = MutableStateFlow(initial)

    val value: Any?
        get() = state.value

    fun updateValue(value: Any?) {
        state.value = value
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.collect(collector)
    }
}
