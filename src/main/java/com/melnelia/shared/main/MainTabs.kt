package com.melnelia.shared.main

import androidx.compose.runtime.Composable

/**
 * The pages of the home tabs, in bar order: Library, Daily, My Gallery. Each page is still out of
 * the build (README list) and shows nothing until it is pointed to here:
 * Library `app.library.LibraryPage.Content()`, Daily `app.daily.DailyPage.Content()`,
 * My Gallery `app.lannevio.PagerScreen()`.
 */
object MainTabs {
    val first: @Composable () -> Unit = { }
    val second: @Composable () -> Unit = { }
    val third: @Composable () -> Unit = { }
}
