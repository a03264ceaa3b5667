package com.melnelia.shared.home

import app.navigation2.NavigationHolder
import app.navigation2.PopToRoute

/** Drives the home screen's inner host: a tab switch keeps each tab's own back stack. */
object HomeNavigator : NavigationHolder() {

    fun switchTo(dest: HomeDestination) {
        val job = pendingJob
        if (job != null && !job.isClosedForSend) {
            job.trySend(
                PopToRoute(
                    route = dest,
                    popUpToRoute = null,
                    popUpToRoot = true,
                    inclusive = false,
                    saveState = true,
                    restoreState = true
                )
            )
        }
    }
}
