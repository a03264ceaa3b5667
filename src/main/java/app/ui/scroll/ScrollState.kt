package app.ui.scroll

import androidx.compose.runtime.MutableFloatState

/** The header's scroll fraction that fades the parallax header as the list scrolls. */
class ScrollState(val state: MutableFloatState)
