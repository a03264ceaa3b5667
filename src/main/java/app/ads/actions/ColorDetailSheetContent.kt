package app.ads.actions

import TelvoTec.ColorDialogUiState
import TelvoTec.DeleteColor
import TelvoTec.PlayOrStop
import TelvoTec.RenderMode
import TelvoTec.ReplayColor
import ads.events.AdLoader2
import ads.events.RewardedSceneManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.base.DownloadStatus
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import app.colorgame.stats.ColoringCapture
import app.editor.ResetAction
import app.coloring.state.ColoringState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The saved-work sheet's body (its written-out form, at Compose-runtime level, is
 * app/ads/actions/DrawerContent.kt, left out: it takes these nine values in this order): the
 * work's replay, play/stop, replay, delete, the rewarded "watermark" removal, and continue,
 * which asks the continue or finished confirm; the confirm for the work is asked once as the
 * sheet opens.
 */
@Composable
fun ColorDetailSheetContent(
    viewModel: ColorPaintViewModel,
    colorItem: PaintItem,
    showContinueDialog: MutableState<Boolean>,
    showFinishedDialog: MutableState<Boolean>,
    showSheet: MutableState<Boolean>,
    navigator: ListenerProxy,
    itemStatus: State<Boolean>,
    isBusy: State<Boolean>,
    viewModelState: State<ColorDialogUiState>
) {
    val askConfirm = { if (itemStatus.value) showFinishedDialog.value = true else showContinueDialog.value = true }
    LaunchedEffect(Unit) { askConfirm() }
    // a deleted work's progress is reset: the sheet closes, back to the screen below
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { if (it === ResetAction) showSheet.value = false } }
    // the reward of the "watermark" ad takes the watermark away while the sheet is shown
    DisposableEffect(viewModel) {
        val listener = WatermarkSelectionListener(viewModel, 0)
        if (RewardedSceneManager.adLoader == null) RewardedSceneManager.adLoader = AdLoader2()
        RewardedSceneManager.adLoader?.listeners?.add(listener)
        val disposer = EffectDisposer(listener, 0)
        onDispose { disposer.dispose() }
    }
    val ui = viewModelState.value
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("color_detail_sheet"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            isBusy.value -> CircularProgressIndicator()
            ui.state == RenderMode.RenderError -> Text("Failed to load")
            ui.state == RenderMode.RenderSuccess && navigator.prepared.value -> {
                ui.colorData?.let { ReplayPicture(navigator, it) { viewModel.updateState { copy(buttonState = DownloadStatus.Play) } } }
                Text("${colorItem.colorAttribute.progress}%", modifier = Modifier.testTag("sheet_progress"))
            }
        }
        // the buttons wrap to a second line where one row can't hold them all (Remove watermark shown)
        FlowRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = { viewModel.handleIntent(PlayOrStop.INSTANCE) }) {
                Text(if (ui.buttonState == DownloadStatus.Play) "Play" else "Stop")
            }
            TextButton(onClick = { viewModel.handleIntent(ReplayColor.INSTANCE) }) { Text("Replay") }
            TextButton(onClick = { viewModel.handleIntent(DeleteColor.INSTANCE) }) { Text("Delete") }
            if (ui.waterMark) {
                TextButton(onClick = { RewardedSceneManager.showRewarded("watermark") }) { Text("Remove watermark") }
            }
            TextButton(onClick = askConfirm) { Text("Continue") }
        }
    }
}

/**
 * The work's timelapse without GL (the replay view's GL renderer stays out): the picture drawn as the
 * Coloring screen draws it, with the fills the replay has reached, in the order coloured.
 */
@Composable
private fun ReplayPicture(navigator: ListenerProxy, model: ColoringState, onDone: () -> Unit) {
    val paintId = model.detailData.uid
    val regions by produceState<ColoringCapture.RegionMap?>(null, paintId) {
        value = withContext(Dispatchers.IO) { ColoringCapture.readRegions(paintId) }
    }
    val steps = remember(model) { ColoringCapture.replaySteps(model) }
    LaunchedEffect(navigator.playing.value, steps) {
        if (navigator.playing.value) navigator.replay(steps, onDone)
    }
    val map = regions ?: return
    val shown = navigator.step.value
    val bitmap = remember(map, model, shown) {
        ColoringCapture.render(map, model, filled = if (shown < 0) model.coloredInfos else model.coloredInfos.take(shown))
    }
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.size(200.dp).testTag("sheet_replay").semantics {
            stateDescription = if (shown < 0) "all" else model.coloredInfos.take(shown).joinToString(",") { "${it.index}" }
        }
    )
}
