package com.melnelia.shared.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.NavHost
import kotlinx.coroutines.flow.receiveAsFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeNavigatorTest {
    // Tab switches sent to HomeNavigator reach the home host through its queue, and each tab keeps its place
    @Test
    fun switchingTabsMovesTheHomeHost() {
        AppTestEnv.rearmComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.lifecycle.addObserver(HomeNavigator.lifecycleObserver)
        val commands = HomeNavigator.pendingJob!!.receiveAsFlow()
        lateinit var navController: NavHostController
        activity.setContent {
            navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = HomeDestination.Library::class,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                drawerState = commands,
            ) {
                composable<HomeDestination.Library> { Text("library") }
                composable<HomeDestination.Daily> { Text("daily") }
                composable<HomeDestination.MyGallery> { Text("gallery") }
            }
        }
        idle()
        val route = { navController.currentBackStackEntry?.destination?.route }
        assertEquals(HomeDestination.Library::class.qualifiedName, route())
        HomeNavigator.switchTo(HomeTab.Daily.destination)
        idle()
        assertEquals(HomeDestination.Daily::class.qualifiedName, route())
        HomeNavigator.switchTo(HomeTab.MyGallery.destination)
        idle()
        assertEquals(HomeDestination.MyGallery::class.qualifiedName, route())
        // Switching pops back to the root, so the stack never grows past root + current tab
        assertEquals(2, navController.currentBackStack.value.count { it.destination.route != null })
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
}
