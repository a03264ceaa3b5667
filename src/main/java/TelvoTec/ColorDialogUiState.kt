package TelvoTec

import app.base.DownloadStatus
import app.callback.Callback2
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
) : Callback2
