package com.melnelia.shared.main

import SyroRel.CompletedScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.colorgame.stats.ColoringScreen
import app.config.ColorConfig
import app.home.HomeScreens
import app.premium.InfoScreen
import app.settings.ScreenContent
import app.ui.compose2.WebCard

/**
 * The content of each MainDest route (see MainNavLambda's graph). The screens of the other routes
 * are still out of the build (README list) and show nothing until they are pointed to here:
 * Completed `SyroRel.QuitDialogKt.QuitDialog(MainNavigator.selectedDetail, false, currentComposer, 0)`,
 * Question
 * `ui.compose.KeyValueRow.Render(MainNavigator.detailRef, currentComposer, 0)`, Debug
 * `app.debug.ui.DebugPanel.DebugScreen(currentComposer, 0)`.
 */
object MainNavComposables {
    val homeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreens.Screen() }

    val coloringContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ColoringScreen() }

    val completedContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CompletedScreen() }

    val settingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ScreenContent() }

    val premiumContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InfoScreen() }

    val browserContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val browser = entry.toRoute<MainDest.Browser>()
        if ((browser.title.isEmpty() || browser.url.isEmpty()) && ColorConfig.isStrictValidation()) {
            throw IllegalArgumentException("title or url can not empty or null")
        }
        WebCard(browser.title, browser.url)
    }

    val questionContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }

    val debugContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { }
}
