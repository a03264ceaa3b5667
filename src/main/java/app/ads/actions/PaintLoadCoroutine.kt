package app.ads.actions

import androidx.compose.runtime.MutableState
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import TelvoTec.ColorDialogUiState

/**
 * Collects the view model's flow with a collector for the given paint; the collection does not complete.
 */
suspend fun paintLoadCoroutine(
    viewModel: ColorPaintViewModel,
    paintHolder: ListenerProxy,
    paintInfo: PaintItem,
    uiState: MutableState<ColorDialogUiState>,
    variant: Int
) {
    // The collection only ends when the calling coroutine is cancelled, so cancelling that
    // coroutine is how this listener is removed.
    viewModel.sourceFlow.collect(SubscribeType(paintHolder, paintInfo, uiState, variant))
}
