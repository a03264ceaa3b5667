package TelvoTec

import app.base.DownloadStatus
import app.callback.Callback2
import app.colordata.PaintItem
import app.coloring.state.ColoringState

/**
 * The defaults give an idle dialog with no coloring data, download stopped, watermark on and zero
 * play time.
 */
data class ColorDialogUiState(
    val state: RenderMode = RenderMode.Idle,
    val colorData: ColoringState? = null,
    val buttonState: DownloadStatus = DownloadStatus.Stop,
    val waterMark: Boolean = true,
    val playTime: Int = 0
) : Callback2 {
    /** Whether [item] is finished: the sheet asks the finished confirm for it, else the continue one. */
    fun statusOf(item: PaintItem): Boolean = item.colorAttribute.finished

    /** The picture is being fetched or drawn. */
    val isBusy: Boolean get() = state == RenderMode.Render || state == RenderMode.Rendering
}
