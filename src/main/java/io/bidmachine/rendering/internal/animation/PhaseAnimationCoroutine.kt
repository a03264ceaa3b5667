/*
 * Runs one animation phase for an ad. For Appear, it resolves the phase's view and registers a new
 * AdPhaseAnimator for it with the host. For any other type, it resolves the view and removes and
 * cancels the animator stored under that view's id.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import veldaRix.MultiTaskHandler
import io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2
import io.bidmachine.media3.ui.illliIIl_2
import io.bidmachine.rendering.internal.AnimationTicker
import io.bidmachine.rendering.internal.ControllerState
import io.bidmachine.rendering.model.AnimationType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext

internal class PhaseAnimationCoroutine(
    private val host: MultiTaskHandler,
    private val ad: AnimationTicker,
    private val type: AnimationType,
) {

    /**
     * The unchecked cast assumes that host.result is a ConcurrentHashMap of view id to
     * AdPhaseAnimator.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (type) {
            AnimationType.Appear -> {
                // If no view is resolved, the phase registers nothing.
                inflateView()?.let { view ->
                    val animType = AnimationType.Appear
                    val animParams = ad.params
                    val cached = AdPhaseAnimator(
                        illliIIl_2("AdPhaseAnimator"),
                        IIILLlIi1IilI_2(animParams.attributes),
                        IIILLlIi1IilI_2(animParams),
                    )
                    host.registerView(view, cached, animType, true)
                }
            }

            else -> {
                // If no animator is stored for the view's id, remove returns null and nothing is
                // cancelled.
                inflateView()?.let {
                    (host.result as ConcurrentHashMap<Int, AdPhaseAnimator>)
                        .remove(it.id)?.cancel()
                }
            }
        }
    }

    // Resolves the phase's view on the controller's coroutine context.
    private suspend fun inflateView(): View? =
        withContext((host.state as ControllerState).workContext()) { ad.inflateView() }
}
