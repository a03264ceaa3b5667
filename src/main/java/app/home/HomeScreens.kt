/*
 * Builds the home screen as a Scaffold whose bottom bar and inner navigation host share one nav
 * controller, so a tab tap and a queued tab command both move the same back stack. The command
 * flow is created once per composition and handed to the host, which starts on Library with no
 * enter or exit animation.
 */
package app.home

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.BottomNavBar
import app.navigation2.NavHost
import com.melnelia.shared.home.HomeDestination
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainTabs
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The home screen: the three tab pages in their own host, and the bottom tab bar. */
object HomeScreens {

    @Composable
    fun Screen() {
        val navController = rememberNavController()
        // Tab switches come through the home navigator's queue (opened here if the lifecycle
        // observers have not opened it yet).
        val commands = remember {
            HomeNavigator.scheduleJob()
            // If the navigator still has no pending channel after scheduling, the host gets an
            // empty flow and no tab command reaches it.
            HomeNavigator.pendingJob?.receiveAsFlow() ?: emptyFlow()
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { BottomNavBar(navController, HomeTab.entries.toTypedArray()) },
        ) { padding ->
            NavHost(
                modifier = Modifier.padding(padding),
                navController = navController,
                startDestination = HomeDestination.Library::class,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                drawerState = commands,
            ) {
                // Routes are keyed by destination type, so navigating to HomeDestination.Daily
                // shows MainTabs.second().
                composable<HomeDestination.Library> { MainTabs.first() }
                composable<HomeDestination.Daily> { MainTabs.second() }
                composable<HomeDestination.MyGallery> { MainTabs.third() }
            }
        }
    }
}
