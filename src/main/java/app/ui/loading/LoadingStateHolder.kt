/*
 * Holds an observable ColorConfig value that Compose reads to choose what to render, and can save
 * and restore it across recreation.
 */
package app.ui.loading

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

@Stable
public class LoadingStateHolder(initial: ColorConfig) {
    public val state: MutableState<ColorConfig> = mutableStateOf(value = initial)

    public fun markSuccess() {
        state.value = ColorConfig.Success
    }

    public companion object {
        /**
         * Only the enum value is kept, and restore builds a fresh holder from it.
         */
        public val SAVER: Saver<LoadingStateHolder, ColorConfig> = Saver(
            save = { it.state.value },
            restore = { LoadingStateHolder(it) },
        )
    }
}
