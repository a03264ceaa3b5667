package app.ads.actions

import TelvoTec.ColorDialogUiState
import TelvoTec.DeleteColor
import TelvoTec.PlayOrStop
import TelvoTec.RenderMode
import TelvoTec.ReplayColor
import ads.events.AdLoader2
import ads.events.RewardedSceneManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.base.DownloadStatus
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import app.editor.ResetAction

/**
 * The saved-work sheet's body (its written-out form is not in the tree): the work's replay state,
 * play/stop, replay, delete, the rewarded "watermark" removal, and continue, which asks the
 * continue or finished confirm; the confirm for the work is asked once as the sheet opens.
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
            ui.state == RenderMode.RenderSuccess && navigator.prepared.value ->
                Text("${colorItem.colorAttribute.progress}%", modifier = Modifier.testTag("sheet_progress"))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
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
