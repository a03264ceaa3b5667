package com.melnelia.shared.main

import androidx.compose.runtime.Composable
import app.daily.DailyPage
import app.library.LibraryPage

/**
 * The pages of the home tabs, in bar order: Library, Daily, My Gallery. My Gallery's pager
 * (`app.lannevio.PagerScreen()`) is still out of the build (README list) and shows nothing until
 * it is pointed to here.
 */
object MainTabs {
    val first: @Composable () -> Unit = { LibraryPage.Content() }
    val second: @Composable () -> Unit = { DailyPage.Content() }
    val third: @Composable () -> Unit = { }
}
