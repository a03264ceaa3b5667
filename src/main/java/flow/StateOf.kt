package flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A Compose state holding value; screens reading it recompose when it changes.
 */
fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

/**
 * A state that starts empty and later holds any value (a text, a tag, a file).
 */
fun stateOf(value: Nothing?): MutableState<Any?> = mutableStateOf(value)
