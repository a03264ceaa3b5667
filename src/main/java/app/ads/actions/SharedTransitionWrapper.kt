/*
 * Starts the continue dialog transition. Given a SharedTransitionScope, it opens an animated
 * visibility scope and invokes a mode-0 SharedTransitionLambda that captures that scope,
 * forwarding the item, router, listener proxy and three state holders unchanged.
 */
package app.ads.actions

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import app.render.ShowFragmentTag
import app.rendermode.RenderConfig
import app.scopes.WithAnimatedVisibilityScope

class SharedTransitionWrapper(
    val request: PaintItem,
    val viewModel: DeepLinkRouter,
    val transitionState: ListenerProxy,
    val renderState: State<ShowFragmentTag?>,
    val visibleState: State<Boolean>,
    val renderModeState: State<RenderConfig>,
) {
    @Composable
    operator fun invoke(scope: SharedTransitionScope) {
        // The receiver here is passed as invoke's argument, which mode 0 casts to
        // AnimatedVisibilityScope.
        WithAnimatedVisibilityScope {
            SharedTransitionLambda(
                scope,
                request,
                viewModel,
                transitionState,
                renderState,
                visibleState,
                renderModeState,
            )(this)
        }
    }
}
