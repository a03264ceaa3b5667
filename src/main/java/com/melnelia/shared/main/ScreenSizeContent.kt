package com.melnelia.shared.main

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import display.ScreenMetrics
import screen.ScreenIntentHandler

/**
 * Takes the measured content box as the screen size (scaledDp and the screen state read it), then
 * shows the content with the given density.
 */
@Composable
fun BoxWithConstraintsScope.ScreenSizeContent(
    density: Density,
    screenIntentHandler: ScreenIntentHandler,
    content: @Composable () -> Unit,
) {
    ScreenMetrics.screenWidth = maxWidth.value.toInt()
    ScreenMetrics.screenHeight = maxHeight.value.toInt()
    CompositionLocalProvider(LocalDensity provides density) {
        content()
    }
}
