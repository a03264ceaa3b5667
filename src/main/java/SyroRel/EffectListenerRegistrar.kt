package SyroRel

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The disposal of a DisposableEffect, chosen by [index]: 1 takes [listener] off the lifecycle of
 * [owner] again (the observer garraRix.ConfigLambda's case 7 added).
 */
class EffectListenerRegistrar(private val index: Int, private val owner: Any?, private val listener: Any?) :
    DisposableEffectResult {
    override fun dispose() {
        when (index) {
            1 -> (owner as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleObserver)
        }
    }
}
