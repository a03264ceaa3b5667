package flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow holding value; screens collect it as Compose state and recompose when it changes.
 */
fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

/**
 * A state that starts empty and later holds any value (a text, a tag, a file).
 */
fun stateOf(value: Nothing?): MutableStateFlow<Any?> = MutableStateFlow(value)
