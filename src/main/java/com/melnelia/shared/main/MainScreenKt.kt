/*
 * Sets up the app's root Compose content. ContentWithScreenSize records whether the device counts
 * as a tablet from the current configuration, then fills the screen and passes the density, a
 * shared ScreenIntentHandler and the caller's content to ScreenSizeContent. AppHost gets a shared
 * SplashViewModel and uses its state flow to decide when startup work runs and what the nav host
 * shows. Its event flow, together with QuestionManager's state, decides which dialogs and overlays
 * appear above every screen.
 */
package com.melnelia.shared.main

import ZalriNor.DebugConfig
import app.debug.ui.MessageList
import app.ui.dialog.InviteDialog
import app.splash2.SplashViewModel
import screen.ScreenIntentHandler
import app.colors.deeplink.DeeplinkManager
import android.content.res.Resources
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import app.lifecycle.LifecycleObservers
import app.bribenex.ScreenKt
import app.paint.callback.SplashState
import selnoVio.ViewModelSingletonStore
import app.config.AdSizeConfig
import com.melnelia.framework.AppHolder
import app.navigation.SplashNavigationEffect
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import app.callbacks.showQuestionDialog
import app.question.QuestionManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.colordata.PaintItem
import app.paint.callback.ShowContinueDialogEvent
import app.paint.callback.ShowFinishedDialogEvent
import app.ads.actions.showColorDetailDialog

@Composable
fun ContentWithScreenSize(content: @Composable () -> Unit) {
    val density = LocalDensity.current

    // The main activity is used only while it is neither finishing nor destroyed. Otherwise, or
    // when there is none, the configuration comes from Resources.getSystem() instead.
    val safeActivity = AppHolder
        .mainActivity
        ?.takeIf { !(it.isFinishing || it.isDestroyed) }

    val configuration =
        safeActivity?.resources?.configuration
            ?: Resources.getSystem().configuration
    // A smallest width of 600dp or more is treated as a tablet.
    AdSizeConfig.isTablet = configuration.smallestScreenWidthDp >= 600
    // The store is keyed by the class, and the lambda supplies the instance when one has to be
    // built.
    val screenIntentHandler = ViewModelSingletonStore.getOrCreate(ScreenIntentHandler::class) {
        ScreenIntentHandler()
    }
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        ScreenSizeContent(density, screenIntentHandler, content)
    }
}

@Composable
fun AppHost() {
    LifecycleObservers.INSTANCE.ObserveLifecycle(currentComposer, 0)
    MainNavigator.rememberColorState()
    val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class) {
        SplashViewModel()
    }
    val splashState = splashViewModel.stateFlow.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    // These effects sit inside the if block, so each is launched when the state first reaches
    // SplashFinished. Each is cancelled if the state leaves SplashFinished, and launched again if
    // it returns.
    val splashTaskCompleted = splashState.value.splashState == SplashState.SplashFinished
    if (splashTaskCompleted) {
        LaunchedEffect(Unit) {
            StartupMiddleware.runAll()
        }
        // Keeping this separate from the runAll effect gives TaskRunner its own coroutine, so it
        // does not wait for runAll to finish.
        LaunchedEffect(Unit) {
            TaskRunner(splashViewModel)
        }

    }
    DeeplinkManager.ObserveNavigation(navController)
    LaunchedEffect(Unit) {
        // The returned value is cast to a suspend CoroutineScope extension and invoked in this
        // effect's scope. Unlike the effects above, it starts on first composition whatever the
        // splash state is.
        @Suppress("UNCHECKED_CAST")
        (SplashNavigationEffect(splashViewModel, null, 0) as suspend CoroutineScope.() -> Unit)()
    }
    SharedTransitionLayout {
        MainNavHost(navController, splashState)
    }
    // The saved-work sheet with its finished/continue confirm a tap on a work asks for
    // (DetailClickHandler -> SplashViewModel's events).
    val confirmItem = remember { mutableStateOf<PaintItem?>(null) }
    // Both values are remembered so they survive recomposition. The dialog reads the item through
    // a lambda, so it gets the current value each time it reads it.
    val showSheet = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Both event types store the same item and open the same sheet. Collection lasts as long
        // as AppHost stays composed.
        splashViewModel.events.collect { event ->
            when (event) {
                is ShowFinishedDialogEvent -> { confirmItem.value = event.colorDetail; showSheet.value = true }
                is ShowContinueDialogEvent -> { confirmItem.value = event.colorDetail; showSheet.value = true }
            }
        }
    }
    showColorDetailDialog({ confirmItem.value }, showSheet)
    InviteDialog()
    // The questionnaire offer the splash content click opens (QuestionManager.showQuestionDialog).
    showQuestionDialog(QuestionManager.dialogVisible, QuestionManager.dialogQuestion) { question ->
        QuestionManager.dialogVisible.value = false
        // detailRef is set before navigateTo, so it already holds the chosen question when
        // navigation is requested.
        MainNavigator.detailRef = question
        MainNavigator.navigateTo(MainDest.Question)
    }
    // The hint gain overlay over every screen (BottomNavViewModel's gains).
    ScreenKt.screen(currentComposer, 0)
    // The debug event list over every screen while debug is on (DebugFlagGate, written out, stays out).
    if (DebugConfig.anyDebugState.collectAsStateWithLifecycle().value) MessageList()
}
