package com.melnelia.shared.home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnelia.shared.main.MainNavigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen

/** Home's bottom bar, titled from the strings file, switches between the Library, Daily and My Gallery tabs. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomBarTest {
    @get:Rule
    val screen = AppScreen()

    private fun library() = screen.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("library_grid_") == true }

    @Test
    fun tappedTabsShowTheirPages() = with(screen) {
        launch()
        runUntil("Home") { MainNavigator.pendingJob != null && text("My Gallery").isNotEmpty() }
        // An earlier test in this sandbox may have left Home on another tab.
        HomeNavigator.switchTo(HomeTab.Library.destination)
        runUntil("the Library grid") { library() }
        click(text("Daily").last())
        runUntil("the Daily pictures") { tagged("daily_tulip").isNotEmpty() }
        click(text("My Gallery").single())
        runUntil("the My Gallery tab bar") { nodes().any { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab } }
        // Its tabs read as words (the default strings file at the code's offsets), not as resource names.
        runUntil("the Finished / In progress tabs") { text("Finished").isNotEmpty() && text("In progress").isNotEmpty() }
        click(text("Library").single())
        runUntil("the Library grid again") { library() }
    }
}
