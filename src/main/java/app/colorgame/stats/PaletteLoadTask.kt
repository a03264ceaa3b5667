package app.colorgame.stats

import analytics.stats.CategoryState
import app.callback.LoadState
import app.colorparse.PaintParseTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelnoRia.ColorUiState
import pelnoRia.CoroutineDispatcherHolder

/**
 * Kind 2 sends an already finished picture on to the Completed screen; kind 3 reads a picture
 * whose files are already on the device.
 */
class PaletteLoadTask(
    private val first: Any?,
    private val second: Any?,
    private val completion: Any?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (kind == 2) {
            MainLaunchTask(second as ColorPaletteViewModel).launch()
            return
        }
        val viewModel = first as ColorPaletteViewModel
        val paintId = second as String
        val model = withContext(Dispatchers.IO) { PaintParseTask.load(paintId) }
        if (model != null) {
            viewModel.paletteModel = model
            viewModel.onPaintLoaded()
        } else {
            viewModel.updateState { (it as ColorUiState).copy(state = CoroutineDispatcherHolder.ErrorRetry) }
            CategoryState.reportPictureFailure(viewModel.colorDetail, "parse data error")
            viewModel.state = LoadState.Failed
        }
    }
}
