package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ads.actions.DebugPanelLambda

object FcmTestScreen {

    @Composable
    fun  Content() {
        // Both states start as "page" and "shop" and are kept across recompositions, not reset.
        val page = remember { mutableStateOf("page") }
        val pageItem = remember { mutableStateOf("shop") }
        UiComponents.ContentBox {
            DebugPanelLambda(
                page,
                pageItem
            )
        }

    }
}
