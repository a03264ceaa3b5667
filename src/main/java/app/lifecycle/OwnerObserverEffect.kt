package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/**
 * The DisposableEffect of LifecycleObservers.ObserveLifecycle: adds every observer of the list to
 * the owner's lifecycle and removes them again when the effect leaves or the owner changes.
 */
class OwnerObserverEffect(private val owner: LifecycleOwner, @Suppress("unused") private val tag: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = owner.lifecycle
        LifecycleObservers.observers.forEach { lifecycle.addObserver(it) }
        return object : DisposableEffectResult {
            override fun dispose() {
                LifecycleObservers.observers.forEach { lifecycle.removeObserver(it) }
            }
        }
    }
}
