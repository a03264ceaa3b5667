/*
 * A view model backs a sheet for one paint item: it loads or downloads the picture data, toggles a
 * replay, deletes fills, drops the watermark and opens the editor. handleIntent routes each
 * intent. LoadData stores the item and calls startLoading. That either parses cached files through
 * loadPalette or goes through downloadAndRender first, and either way finishes in
 * updateColorTotal, which publishes the result. The inherited state field guards against
 * overlapping loads, and palette holds the last parsed data that gets copied into the UI state.
 * resetState and deleteColorAndResetState clear both.
 */
package app.ads.actions

import TelvoTec.Clear
import TelvoTec.ColorDialogUiState
import TelvoTec.DeleteColor
import TelvoTec.LoadData
import TelvoTec.PlayOrStop
import TelvoTec.ReleaseRenderView
import TelvoTec.RemoveWaterMark
import TelvoTec.RenderMode
import TelvoTec.ReplayColor
import app.api.ColorRepository
import app.api.SaveSuccess
import app.base.DownloadStatus
import app.callback.LoadState
import app.callback.ShareViewModel
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.colordb.open.ColorAttributeManager
import app.colordialog.PlayColor
import app.colordialog.StopColor
import app.editor.ClearAction
import app.editor.LoadAction
import app.editor.ReloadAction
import app.editor.ResetAction
import app.editor.ShowDialogAction
import com.melnelia.shared.main.MainNavigator
import app.coloring.state.ColoringState
import app.colorparse.PaintParseTask
import com.melnelia.framework.ViewIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ColorPaintViewModel : ShareViewModel<ColorDialogUiState>() {

    override fun initialState(): ColorDialogUiState = ColorDialogUiState()

    /**
     * Set only by LoadData; the intents and helpers that need an item return early while it is
     * null.
     */
    var colorItem: PaintItem? = null
    /**
     * Written by loadPalette, usually on the IO dispatcher, and set to null by resetState and
     * deleteColorAndResetState.
     */
    var palette: ColoringState? = null
    var lastUpdateTime: Long = 0
    fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is LoadData -> {
                // The load guard goes back to Idle before startLoading, so a load still marked
                // Loading from an earlier item does not block this one.
                lastUpdateTime = System.currentTimeMillis()
                state = LoadState.Idle
                colorItem = intent.detail
                updateState { copy(waterMark = colorItem?.colorAttribute?.waterMark ?: false) }
                sendUiEvent(ShowDialogAction)
                startLoading(false)
            }
            is PlayOrStop -> {
                val pid = colorItem?.paintId
                // The press only toggles when the cache is complete, the shown data belongs to
                // this item and rendering succeeded; otherwise it loads. For example, after
                // ReleaseRenderView colorData is null, so the uid check fails and the press
                // reloads.
                if (pid == null || !ColorCacheStore.isComplete(pid) || stateFlow.value.colorData?.detailData?.uid != colorItem?.paintId || stateFlow.value.state != RenderMode.RenderSuccess) {
                    startLoading(true)
                } else {
                    // The button shows the next action: from Play it sends PlayColor and switches
                    // to Stop, and from Stop it does the reverse.
                    if (stateFlow.value.buttonState == DownloadStatus.Play) {
                        sendUiEvent(PlayColor)
                        updateState { copy(buttonState = DownloadStatus.Stop) }
                    } else {
                        sendUiEvent(StopColor)
                        updateState { copy(buttonState = DownloadStatus.Play) }
                    }
                }
            }
            is ReplayColor -> {
                if (colorItem != null) {
                    launchSafely(Dispatchers.IO) {
                        // The data is parsed again from disk; if parsing fails nothing in the UI
                        // changes.
                        if (loadPalette(colorItem!!.paintId)) {
                            // the reloaded work plays again from its first fill
                            updateState { copy(colorData = palette, buttonState = DownloadStatus.Stop) }
                            sendUiEvent(ReloadAction)
                            sendUiEvent(PlayColor)
                        }
                    }
                }
            }
            is DeleteColor -> {
                if (colorItem != null) {
                    launchSafely(Dispatchers.IO) {
                        // Runs on IO because the cache and database are both touched.
                        deleteColorAndResetState()
                    }
                }
            }
            is RemoveWaterMark -> {
                val detail = colorItem
                if (detail != null) {
                    // The UI flag is cleared first, then the item's attribute object is changed
                    // and saved.
                    updateState { copy(waterMark = false) }
                    val attribute = detail.colorAttribute
                    attribute.waterMark = false
                    ColorAttributeManager.saveColorAttribute(attribute)
                }
            }
            is ReleaseRenderView -> {
                sendUiEvent(StopColor)
                // Dropping colorData makes the next PlayOrStop fail its uid check and start a
                // fresh load.
                updateState { copy(colorData = null, buttonState = DownloadStatus.Play) }
            }
            is Clear -> {
                resetState()
                sendUiEvent(ClearAction)
            }
        }
    }

    fun resetState() {
        // Any job held in launchedJob is cancelled before the fields are cleared.
        launchedJob?.cancel()
        palette = null
        state = LoadState.Idle
        val newState = ColorDialogUiState()
        // The whole UI state is replaced, not copied field by field as updateState does.
        mutableState.update { newState }
    }

    fun startLoading(force : Boolean) {
        val colorItem = colorItem
        // A press while a download or parse is running is ignored, so repeated taps start at most
        // one load.
        if (colorItem == null || state == LoadState.Loading) {
            return
        }
        state = LoadState.Loading
        val uid = colorItem.colorBean.paintId

        // A blank id fails at once, without launching anything.
        if (uid.isBlank()) {
            updateState { copy(state = RenderMode.RenderError)}
            state = LoadState.Failed
            return
        }
        launchSafely {
            // With a complete cache the download is skipped and only the parse runs.
            if (ColorCacheStore.isComplete(uid)) {
                updateState { copy(state = RenderMode.Rendering) }

                val detailSuccess = withContext(Dispatchers.IO) {
                    loadPalette(colorItem.paintId)
                }
                if (detailSuccess) {
                    updateColorTotal()
                } else {
                    updateState { copy(state = RenderMode.RenderError) }
                    state = LoadState.Failed
                }
            } else {
                // The Wait button state covers the download; a missing URL is passed on as an
                // empty string.
                updateState { copy(state = RenderMode.Render, buttonState = DownloadStatus.Wait) }
                downloadAndRender(uid, colorItem.colorBean.downloadUrl ?: "")
            }
        }
    }

    // Downloads the archive, unpacks it and loads the template detail; marks the load as failed on any error.
    suspend fun downloadAndRender(uid: String, url: String) {
        // The archive is written to the per-id zip path that unzip reads.
        val result = ColorRepository.downloadToFile(url, ColorCacheStore.zipPath(uid))
        when (result) {
            // Any result other than SaveSuccess counts as a failed download.
            !is SaveSuccess -> {
                updateState { copy(state = RenderMode.RenderError) }
                state = LoadState.Failed
            }
            is SaveSuccess -> {
                val downloadSuccess = withContext(Dispatchers.IO) {
                    // Unzipping reads the file written by downloadToFile and returns false when it
                    // fails.
                    ColorCacheStore.unzip(uid)
                }
                if (!downloadSuccess) {
                    updateState { copy(state = RenderMode.RenderError) }
                    state = LoadState.Failed
                } else {
                    // colorItem is read again here because it is a var.
                    val detailSuccess = if (colorItem != null) {
                        withContext(Dispatchers.IO) {
                            loadPalette(uid)
                        }
                    } else {
                        false
                    }
                    if (detailSuccess) {
                        updateColorTotal()
                    } else {
                        updateState { copy(state = RenderMode.RenderError) }
                        state = LoadState.Failed
                    }
                }
            }
        }
    }

    fun updateColorTotal() {
        val item = colorItem
        val data = palette
        // This does nothing unless both an item and parsed data are present.
        if (item == null || data == null) {
            return
        }
        updateState {
            copy(
                state = RenderMode.RenderSuccess,
                buttonState = DownloadStatus.Play,
                colorData = data,
                waterMark = item.colorAttribute.waterMark
            )
        }
        // A finished load lets a later press load again (after ReleaseRenderView, for one).
        state = LoadState.Success
        sendUiEvent(LoadAction)
        val attribute = item.colorAttribute
        // A colorTotal of 0 counts as unset. It is filled from the parsed item count and saved
        // only once: a picture with 120 items stores 120, and later loads skip the write.
        if (attribute.colorTotal == 0) {
            attribute.colorTotal = data.detailData.items.size
            ColorAttributeManager.saveColorAttribute(attribute)
        }
    }

    /** Reads the picture of [uid] with its fills into [palette]; false when its files are missing or broken. */
    fun loadPalette(uid: String): Boolean {
        // When parsing returns null, the early return leaves the previous palette in place.
        palette = PaintParseTask.load(uid) ?: return false
        return true
    }

    /** Deletes the fills of the current picture and resets its progress; the sheet goes back to idle. */
    suspend fun deleteColorAndResetState() {
        val item = colorItem ?: return
        // The cached fills are cleared before the item's detail record is deleted.
        ColorCacheStore.clearColoring(item.paintId)
        ColorAttributeManager.deleteColorDetail(item)
        palette = null
        mutableState.update { ColorDialogUiState() }
        sendUiEvent(ResetAction)
    }

    /** The sheet's continue confirm: the work opens where it was left. */
    fun continueEditing(item: PaintItem) {
        // The sheet state is reset before navigating, so reopening the sheet starts from a fresh
        // state. finishEditing differs only in the param string it passes.
        resetState()
        MainNavigator.openColorDetail(item, param = "continueDialog")
    }

    /** The sheet's finished confirm: the finished work opens. */
    fun finishEditing(item: PaintItem) {
        resetState()
        MainNavigator.openColorDetail(item, param = "finishedDialog")
    }
}
