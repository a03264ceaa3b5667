/*
 * Runs one of four actions when progress is reported, choosing by kind and casting target to the
 * type that kind expects. 0 clears a placeholder view, 1 destroys the weakly held ad view if it is
 * still reachable, 2 advances an animation ticker, and any other value runs a back handler.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.AnimationTicker
import io.bidmachine.rendering.internal.BackHandlerCallback
import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.rendering.internal.view.PlaceholderView
import io.bidmachine.util.DrawStateLambda

class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ProgressListener {

    override fun onProgress() {
        // If target's type does not match kind, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val p = target as PlaceholderView
                DrawStateLambda.clearPlaceholder(p)
            }

            1 -> {
                (target as WeakAdViewListener).adViewRef.get()?.let { AdView2.destroy(it) }
            }

            2 -> {
                (target as AnimationTicker).tick()
            }

            else -> {
                (target as BackHandlerCallback).onBack()
            }
        }

    }
}
