/*
 * Carries screen width, height and orientation together as one record that can be compared by
 * value.
 */
package app.event3

import app.callback.Callback2
import dimens.ScreenOrientation

data class GlobalUiState(
    val screenWidth: Int,
    val screenHeight: Int,
    val screenOrientation: ScreenOrientation
) : Callback2
