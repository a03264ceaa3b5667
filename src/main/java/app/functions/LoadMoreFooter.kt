/*
 * Draws a load-more footer under a grid, driven by the receiver's loadState: animated bars while
 * Loading, and a tappable text that calls onRetryListener on Retry. Reading loadState.value here
 * makes the footer redraw whenever that Compose state changes.
 */
package app.functions

import app.resources.strings.AppStringResources
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.ui.theme.AppTheme.AppColors
import ui.loading.AnimatedBars
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import org.jetbrains.compose.resources.stringResource

@Composable
fun LoadMoreState.LoadMoreStatus(onRetryListener: () -> Unit) {
    // The row keeps its fixed height in every state, so Idle and NotLoading still leave an empty
    // band below the grid.
    Row(
        modifier = Modifier.fillMaxWidth().height(scaledDp(60f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (loadState.value) {
            FlowUtils.Loading -> Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                AnimatedBars(color = AppColors.blueAccent, size = DpSize(scaledDp(35f), scaledDp(35f)))
            }
            // The click area fills the whole footer, so a tap anywhere in it retries; loadState is
            // not changed here.
            FlowUtils.Retry -> Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize().clickable { onRetryListener() }) {
                Text(stringResource(AppStringResources.loadingText), fontSize = 15.scaledSp, color = Color(0xFFA53328), textAlign = TextAlign.Center)
            }
            // Idle and NotLoading show nothing, leaving only the blank row.
            FlowUtils.NotLoading -> {}
            FlowUtils.Idle -> {}
        }
    }
}
