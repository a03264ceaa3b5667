/*
 * Supplies one composable lambda per main route, each given the AnimatedContentScope and
 * back-stack entry by the navigation graph. Most lambdas call a screen directly. The browser
 * lambda reads its typed route arguments from the entry, while the question lambda reads shared
 * state from MainNavigator rather than from the entry. The lambdas are stored values, so the graph
 * gets the same instances every time it reads them.
 */
package com.melnelia.shared.main

import SyroRel.CompletedScreen
import app.debug.ui.DebugScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ads.actions.EffectDisposer
import app.callbacks.QuestionScreen
import app.question.QuestionManager
import app.ui.theme.AppTheme
import compose.ui.TopBar
import compose.ui.render
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.colorgame.stats.ColoringScreen
import app.config.ColorConfig
import app.home.HomeScreens
import app.premium.InfoScreen
import app.settings.ScreenContent
import app.ui.compose2.WebCard

/**
 * The content of each MainDest route (see MainNavLambda's graph). Completed shows `SyroRel.CompletedScreen`, written
 * for `SyroRel.QuitDialogKt.QuitDialog`, whose body is not in the tree.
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
            // An empty title or url is rejected only when ColorConfig.isStrictValidation() returns
            // true; otherwise WebCard receives the empty values.
            throw IllegalArgumentException("title or url can not empty or null")
        }
        WebCard(browser.title, browser.url)
    }

    /** The survey of MainNavigator.detailRef in a page (ui.compose.KeyValueRow.Render, written out, stays out). */
    val questionContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val data = MainNavigator.detailRef
        val onBack = remember { { MainNavigator.navigateBack() } }
        if (data != null && data.title.isNotBlank() && data.msg.isNotBlank() && data.url.isNotBlank()) {
            // Remembered so that, however often QuestionScreen calls back, finishQuestion runs at
            // most once during this composition.
            val finished = remember { mutableStateOf(false) }
            Column(Modifier.fillMaxSize().background(AppTheme.softRose, RectangleShape)) {
                TopBar(data.title, onBack)
                // weight(1f) gives the survey all of the height left below the top bar.
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    QuestionScreen(data.url) {
                        if (!finished.value) {
                            finished.value = true
                            QuestionManager.finishQuestion(data)
                        }
                    }
                }
            }
            // Keyed on Unit, so the EffectDisposer is created once when the page enters
            // composition and disposed when it leaves, not on each recomposition.
            DisposableEffect(Unit) {
                val exit = EffectDisposer(data, 3)
                onDispose { exit.dispose() }
            }
        } else {
            // With no detail, or with a blank title, message or url, the page shows only a back
            // bar over the render fallback, so the user can still leave.
            Column(Modifier.fillMaxSize().background(AppTheme.colorWhite, RectangleShape)) {
                TopBar("", onBack)
                render(Modifier.fillMaxSize().background(AppTheme.softRose, RectangleShape))
            }
        }
    }

    /** DebugPanel.java's screen in Kotlin (the Java file, written-out Compose, stays out). */
    val debugContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DebugScreen() }
}
