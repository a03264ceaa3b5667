package com.melnelia.shared.main

import app.colordetail.StartupTaskLambda
import app.splash.RetryCheck
import app.splash2.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Start-up work that waits until the splash has handed over to the home screen. */
object StartupMiddleware {
    @Suppress("UNCHECKED_CAST")
    suspend fun runAll() = coroutineScope {
        // 9: the notification-permission request (from the second launch on)
        launch(block = StartupTaskLambda(2, null, 9) as suspend CoroutineScope.() -> Unit)
    }
}

/** While the app runs, asks the splash view model to reload the init data when it has gone stale. */
suspend fun TaskRunner(splashViewModel: SplashViewModel) {
    while (true) {
        delay(60_000L)
        splashViewModel.handleIntent(RetryCheck)
    }
}
