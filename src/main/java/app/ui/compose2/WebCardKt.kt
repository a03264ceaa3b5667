/*
 * Shows a full-screen white column with a top bar whose back button calls
 * MainNavigator.navigateBack(). If the title or url is empty, the bar has no title and the rest is
 * handed to render with a full-size pale gray modifier. Otherwise the bar shows the title and a
 * WebPage loads the url below it.
 */
@file:JvmName("WebCardKt")

package app.ui.compose2

import compose.ui.render
import compose.ui.TopBar
import com.melnelia.shared.main.MainNavigator
import app.ui.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun WebCard(title: String, url: String) {
    when {
        // Both values must be non-empty for the page to load, so a valid url with an empty title
        // still lands here and nothing loads.
        title.isEmpty() || url.isEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.AppColors.colorWhite, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopBar(
                    "",
                    onBackClick = remember { { MainNavigator.navigateBack() } })
                render(
                    Modifier
                        .fillMaxSize()
                        .background(
                            AppTheme.AppColors.paleGray,
                            RectangleShape
                        )
                )
            }
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.AppColors.colorWhite, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopBar(title, onBackClick = remember { { MainNavigator.navigateBack() } })
                // weight(1f) gives the box only the height left under the TopBar, so the WebPage's
                // fillMaxSize fills that space and not the whole screen.
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    WebPage(url = url)
                }
            }
        }
    }
}
