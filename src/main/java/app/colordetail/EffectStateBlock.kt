/*
 * Acts as a single function whose behavior depends on mode. Modes 1 and 4 take a Float, set the
 * shared state to true and run the optional callback. Every other mode expects a
 * DisposableEffectScope and wraps the same callback and state in an EffectDisposeResult tagged 0
 * to 3.
 */
package app.colordetail

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class EffectStateBlock(
    val callback: (() -> Unit)?,
    val state: MutableState<Boolean>,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast only checks the argument's type, and any other argument throws
                // ClassCastException.
                arg as DisposableEffectScope
                return EffectDisposeResult(callback, state, 0)
            }
            1 -> {
                // Marks the state as set and notifies the callback
                (arg as Float).toFloat()
                state.value = true
                callback?.invoke()
                return Unit
            }
            2 -> {
                arg as DisposableEffectScope
                return EffectDisposeResult(callback, state, 1)
            }
            3 -> {
                arg as DisposableEffectScope
                return EffectDisposeResult(callback, state, 2)
            }
            4 -> {
                (arg as Float).toFloat()
                state.value = true
                callback?.invoke()
                return Unit
            }
            else -> {
                arg as DisposableEffectScope
                return EffectDisposeResult(callback, state, 3)
            }
        }
    }
}
