/*
 * Holds a render mode, nullable coloring data, a watermark flag, two piece counts and a download
 * button status as one value that can be compared for equality.
 */
package app.base

import TelvoTec.RenderMode
import app.callback.Callback2
import app.coloring.state.ColoringState

data class CompleteUiState(
    val state: RenderMode,
    val colorData: ColoringState?,
    val waterMark: Boolean,
    val piecesNum: Int,
    val completedNum: Int,

    val buttonState: DownloadStatus,
) : Callback2
