package ui

import androidx.compose.runtime.Composable
import com.melnelia.shared.main.AppHost
import com.melnelia.shared.main.ContentWithScreenSize

/** MainActivity's whole content: the screen-size frame around the app host. */
object ComposeContent {
    val content: @Composable () -> Unit = {
        ContentWithScreenSize {
            AppHost()
        }
    }
}
