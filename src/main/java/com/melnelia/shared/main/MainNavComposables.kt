package com.melnelia.shared.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.config.ColorConfig
import app.daily.ColoredInfoItem
import app.debug.ui.DebugPanel
import app.home.HomeScreens
import app.pager.PagerScreen
import app.premium.InfoScreen
import app.settings.ResultScreenKt
import app.ui.compose2.WebCard
import ui.compose.KeyValueRow

/** The content of each MainDest route (see MainNavLambda's graph). */
object MainNavComposables {
    val homeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreens.Screen() }

    val coloringContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ColoredInfoItem.Content() }

    val completedContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PagerScreen.Content() }

    val settingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ResultScreenKt.ResultScreen(currentComposer, 0) }

    val premiumContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InfoScreen() }

    val browserContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        // The route carries title and url; both are required in debug builds.
        val browser = entry.toRoute<MainDest.Browser>()
        if ((browser.title.isEmpty() || browser.url.isEmpty()) && ColorConfig.isDebug()) {
            throw IllegalArgumentException("title or url can not empty or null")
        }
        WebCard(browser.title, browser.url)
    }

    val questionContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        KeyValueRow.Render(MainNavigator.detailRef, currentComposer, 0)
    }

    val debugContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DebugPanel.DebugScreen(currentComposer, 0) }
}
