package com.melnelia.shared.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.colorgame.stats.ColoringScreen
import app.home.HomeScreens

/**
 * The content of each MainDest route (see MainNavLambda's graph). The screens of the other routes
 * are still out of the build (README list) and show nothing until they are pointed to here:
 * Completed `SyroRel.QuitDialogKt.QuitDialog(MainNavigator.selectedDetail, false, currentComposer, 0)`,
 * Setting `app.settings.ResultScreenKt.ResultScreen(currentComposer, 0)`, Premium
 * `app.premium.InfoScreen()`, Browser `app.ui.compose2.WebCard(title, url)` from
 * `entry.toRoute<MainDest.Browser>()` (both required in debug builds), Question
 * `ui.compose.KeyValueRow.Render(MainNavigator.detailRef, currentComposer, 0)`, Debug
 * `app.debug.ui.DebugPanel.DebugScreen(currentComposer, 0)`.
 */
object MainNavComposables {
    val homeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreens.Screen() }

    val coloringContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ColoringScreen() }

    val completedContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val settingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val premiumContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val browserContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val questionContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val debugContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
}
