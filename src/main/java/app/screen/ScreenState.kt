package app.screen

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's current screen mode, set by startup tasks 8 to 10. */
sealed interface ScreenMode

object MainMode : ScreenMode

object EditMode : ScreenMode

object PreviewMode : ScreenMode

object ScreenState {
    val current = MutableStateFlow<ScreenMode>(MainMode)
}
