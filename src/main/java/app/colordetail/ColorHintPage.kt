package app.colordetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.coloring.state.ColorRegionTracker
import app.coloring.state.ColoringState
import app.resources.strings.Res
import app.resources.strings.zoom
import org.jetbrains.compose.resources.stringResource

/**
 * The editor's palette: the picture's numbered colours in a row. [selectedGroupState] holds the
 * selected group (set again after each fill, so its progress is read anew); a finished group in
 * [hintGroups] plays its dismiss and then [onConfirmSelection] lets the view model drop it.
 * [pageState] follows the first colour shown, [pageSize] how many are shown.
 */
@Composable
fun ColorHintPage(
    hintGroups: List<Any>,
    pageSize: MutableState<Any?>,
    selectedGroupState: MutableState<Any?>,
    pageState: MutableIntState,
    listState: LazyListState,
    onGroupSelected: (ColorRegionTracker) -> Unit,
    onConfirmSelection: () -> Unit,
    modifier: Modifier = Modifier
) {
    val groups = hintGroups.map { it as ColorRegionTracker }
    val selected = remember { derivedStateOf { (selectedGroupState.value as ColorRegionTracker?)?.groupIndex } }
    val dismissing = remember(groups) {
        derivedStateOf { selectedGroupState.value; groups.firstOrNull { it.isComplete() } }
    }
    val progress = remember {
        derivedStateOf {
            (selectedGroupState.value as ColorRegionTracker?)?.let {
                (it.regionList.size - it.remainingRegions.size) * 100 / it.regionList.size
            }
        }
    }
    LaunchedEffect(listState) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemIndex to listState.layoutInfo.visibleItemsInfo.size }
            .collect { (first, shown) -> pageState.intValue = first; pageSize.value = shown }
    }
    LazyRow(state = listState, modifier = modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("palette")) {
        items(groups, key = { it.groupIndex }) { group ->
            ColorGroupDialog(
                colorGroupInfo = group,
                selectedIndices = selected,
                dismissIndices = dismissing,
                updateProgress = progress,
                onDismiss = onConfirmSelection,
                onClickItem = { onGroupSelected(group) },
                modifier = Modifier.testTag("colour")
            )
        }
    }
}

/** The picture's progress: a bar full at [fullAt] (both fractions), with [hands] beside it. */
@Composable
fun ColorHintProgressWithHands(progress: Float, drawing: ColoringState?, fullAt: Float, hands: (@Composable () -> Unit)?) {
    if (drawing == null) return
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp).testTag("progress"), verticalAlignment = Alignment.CenterVertically) {
        LinearProgressIndicator(progress = { (progress / fullAt).coerceIn(0f, 1f) }, modifier = Modifier.weight(1f))
        Text("${(progress * 100).toInt()}%", modifier = Modifier.padding(start = 8.dp))
        hands?.invoke()
    }
}

/** The zoom-back button over the picture while it is zoomed. */
@Composable
fun GuideOverlay(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    Box(modifier = modifier) {
        TextButton(onClick = onClick, enabled = enabled) { Text(stringResource(Res.string.zoom)) }
    }
}
