package app.ads.actions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * The route transitions, chosen by index: 8 to 11 for routes with deep links, 12 to 15 for plain
 * routes, each group in the order enter, exit, pop-enter, pop-exit. A screen slides in from the
 * end and, on back, out to the end; the screen below fades.
 */
class DispatchAction(@JvmField val index: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = with(scope) {
        when (index) {
            8, 12 -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(DURATION)) +
                fadeIn(tween(DURATION))
            9, 13 -> fadeOut(tween(DURATION))
            10, 14 -> fadeIn(tween(DURATION))
            else -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(DURATION)) +
                fadeOut(tween(DURATION))
        }
    }

    private companion object {
        const val DURATION = 300
    }
}
