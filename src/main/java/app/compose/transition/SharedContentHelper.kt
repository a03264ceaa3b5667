/*
 * Remembers a SharedContentState per key, paired with NoSharedContentConfig when
 * SharedTransitionFlags.isEnabled() returns true and with SharedTransitionDefaults' config
 * otherwise.
 */
package app.compose.transition

import androidx.compose.animation.SharedTransitionDefaults
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.remember

@Composable
fun SharedTransitionScope.rememberSharedContentState(
    key: String
): SharedTransitionScope.SharedContentState {
    // Keyed on key only, so a later change in the flag does not change the config for that key.
    val config = remember(key) {
        if (SharedTransitionFlags.isEnabled())
        {
            NoSharedContentConfig()
        } else {
            SharedTransitionDefaults.SharedContentConfig
        }
    }

    // The also block runs on every composition, writing config into the state through
    // i1iL1ILlll1lL.
    return remember(key) { SharedTransitionScope.SharedContentState(key, config) }
        .also { (it.i1iL1ILlll1lL as SnapshotMutableStateImpl<SharedTransitionScope.SharedContentConfig>).value = config }
}
