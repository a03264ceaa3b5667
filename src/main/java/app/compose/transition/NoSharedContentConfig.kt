package app.compose.transition

import androidx.compose.animation.SharedTransitionScope

/**
 * Both overrides return false for every state.
 */
class NoSharedContentConfig : SharedTransitionScope.SharedContentConfig {
    override fun i1iL1ILlll1lL(): Boolean = false
    override fun i1lLLiILI(state: SharedTransitionScope.SharedContentState): Boolean = false
}
