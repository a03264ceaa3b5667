/*
 * Shared-content config whose isEnabled is false for every state and which never keeps ongoing
 * animations enabled.
 */
package app.compose.transition

import androidx.compose.animation.SharedTransitionScope

class NoSharedContentConfig : SharedTransitionScope.SharedContentConfig {
    override val shouldKeepEnabledForOngoingAnimation: Boolean get() = false
    override val SharedTransitionScope.SharedContentState.isEnabled: Boolean get() = false
}
