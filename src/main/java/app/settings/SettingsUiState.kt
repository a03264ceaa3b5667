/*
 * Immutable snapshot of the settings screen, which SettingsViewModel rebuilds with copy on each
 * change.
 */
package app.settings

import app.callback.Callback2
import app.coloring.state.ShadowType

/**
 * Only colorSplatterSwitch and showContentMatching have defaults, so every other field must be
 * supplied.
 */
data class SettingsUiState(
    val soundSwitch: Boolean,
    val vibrationSwitch: Boolean,
    val colorSplatterSwitch: Boolean = true,
    val autoSelectColorSwitch: Boolean,
    val fillAnimationSwitch: Boolean,
    val shadowType: ShadowType,
    val showContentMatching: Boolean = false,
    val contentMatching: Boolean,
    val showCompletedSwitch: Boolean,
    val appVersion: String
) : Callback2
