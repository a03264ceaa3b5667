/*
 * Shows the splash until the splash state reaches SplashNavigation or SplashFinished, then shows
 * the main navigation host and removes the splash. MainNavHost watches that state, and
 * SplashContent moves it forward by sending SplashNavigation to the splash view model on
 * DelayFinished or on a Navigate event. The host's command flow comes from MainNavigator's pending
 * job, which is scheduled when the host first composes.
 */
package com.melnelia.shared.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation2.NavHost
import app.paint.callback.MainUiState
import app.paint.callback.SplashState
import app.paint.callback.UpdateSplashStateAction
import app.splash.SplashScreen
import app.splash2.MainNavLambda
import app.splash2.Navigate
import app.library.load.SplashDisposable
import app.splash2.SplashViewModel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import selnoVio.ViewModelSingletonStore

/**
 * The MainDest host, shown once the splash hands over (state SplashNavigation or SplashFinished),
 * with the splash on top until then.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainNavHost(navController: NavHostController, splashState: State<MainUiState>) {
    // This flag is never reset here once true, so a later change in the splash state does not
    // bring the splash back.
    val hostVisible = remember { mutableStateOf(false) }
    LaunchedEffect(splashState.value.splashState) {
        val state = splashState.value.splashState
        if (state == SplashState.SplashNavigation || state == SplashState.SplashFinished) {
            hostVisible.value = true
        }
    }
    Box(Modifier.fillMaxSize()) {
        AnimatedVisibility(visible = hostVisible.value) {
            // Remembered so the job is scheduled once each time this content enters composition.
            // If pendingJob is still null, the host gets an empty flow and receives no commands.
            val commands = remember {
                MainNavigator.scheduleJob()
                MainNavigator.pendingJob?.receiveAsFlow() ?: emptyFlow()
            }
            NavHost(
                navController = navController,
                startDestination = MainDest.Home::class,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                drawerState = commands,
                builder = MainNavLambda(2) as NavGraphBuilder.() -> Unit,
            )
        }
        // The splash leaves composition as soon as the host becomes visible, which triggers the
        // dispose of SplashContent's DisposableEffect.
        if (!hostVisible.value) {
            SplashContent(splashState)
        }
    }
}

/**
 * The splash: hands over once the init load and the animation are both done (DelayFinished) or
 * the view model asks to navigate; leaving composition finishes it (SplashDisposable).
 */
@Composable
fun SplashContent(splashState: State<MainUiState>) {
    val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class) { SplashViewModel() }
    val closeRequested: MutableState<Boolean> = remember { mutableStateOf(false) }
    SplashScreen()
    // Keyed on the splash state, so it reruns on every change; only DelayFinished asks the view
    // model to move on.
    LaunchedEffect(splashState.value.splashState) {
        if (splashState.value.splashState == SplashState.DelayFinished) {
            splashViewModel.handleIntent(UpdateSplashStateAction(SplashState.SplashNavigation))
        }
    }
    LaunchedEffect(Unit) {
        // Collects for as long as the splash stays composed, and the collection is cancelled when
        // the splash leaves.
        splashViewModel.events.collect { event ->
            if (event is Navigate) {
                splashViewModel.handleIntent(UpdateSplashStateAction(SplashState.SplashNavigation))
            }
        }
    }
    DisposableEffect(Unit) {
        SplashDisposable(splashState, splashViewModel, closeRequested)
    }
}
