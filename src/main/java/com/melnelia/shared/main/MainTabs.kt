package com.melnelia.shared.main

import androidx.compose.runtime.Composable
import app.daily.DailyPage
import app.lannevio.PagerScreen
import app.library.LibraryPage

/** The pages of the home tabs, in bar order: Library, Daily, My Gallery. */
object MainTabs {
    val first: @Composable () -> Unit = { LibraryPage.Content() }
    val second: @Composable () -> Unit = { DailyPage.Content() }
    val third: @Composable () -> Unit = { PagerScreen() }
}
