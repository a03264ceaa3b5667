/*
 * Tears down what a color detail screen set up once its disposable effect leaves composition. It
 * removes the lifecycle observer, takes the two listeners out of the shared ListenerRegistry sets
 * and flags the TipScheduler as disposed. It then cancels and clears that scheduler's three jobs,
 * resets the analytics stats through CategoryState.onDispose and detaches the animation listener
 * from the proxy.
 */
package app.colorgame.stats

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.colorcache.ListenerProxy
import app.colordetail.TipScheduler
import app.bribenex.HintDismissListener
import colorlisteners.AdListenerSet
import colorlisteners.ListenerRegistry
import colorlisteners.OverlayListenerSet

class ColorDetailDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: ColorDetailObserver,
    val colorListener: HintDismissListener,
    val colorDetailListener: CategoryState,
    val animController: TipScheduler,
    val colorAnimView: ListenerProxy
) : DisposableEffectResult
{
    override fun dispose()
    {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // If a registry set is missing, an empty one is created first, so the removal below never
        // runs on null.
        if (ListenerRegistry.overlayListenerSet == null)
        {
            ListenerRegistry.overlayListenerSet = OverlayListenerSet()
        }
        ListenerRegistry.overlayListenerSet?.let { it.listeners.remove(colorListener) }
        if (ListenerRegistry.adListenerSet == null)
        {
            ListenerRegistry.adListenerSet = AdListenerSet()
        }
        ListenerRegistry.adListenerSet?.let { it.listeners.remove(colorDetailListener) }
        // Each job is cancelled and its reference nulled, so the scheduler is left holding no
        // cancelled job.
        animController.isDisposed = true
        animController.guideJob?.cancel(null)
        animController.guideJob = null
        animController.pendingJob?.cancel(null)
        animController.pendingJob = null
        animController.doubleTipJob?.cancel(null)
        animController.doubleTipJob = null
        analytics.stats.CategoryState.onDispose()
        colorAnimView.setColorAnimListener(null)
    }
}
