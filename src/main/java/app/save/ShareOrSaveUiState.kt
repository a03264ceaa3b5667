package app.save

import app.callback.Callback2
import app.callback.LoadState

/**
 * UI state of sharing or saving the result.
 */
data class ShareOrSaveUiState(
    /**
     * Current state of the screen.
     */
    val state: LoadState = LoadState.Idle,
    /**
     * Save state of the image.
     */
    val imageSaveState: appdimens.AppSpacing = SaveNone.instance,
    /**
     * Save state of the video.
     */
    val videoSaveState: appdimens.AppSpacing = SaveNone.instance,
) : Callback2
