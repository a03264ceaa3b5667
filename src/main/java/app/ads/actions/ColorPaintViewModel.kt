package app.ads.actions

import app.api.ColorRepository
import app.api.ErrorResult
import app.api.SaveSuccess
import app.base.DownloadState
import app.callback.LoadState
import app.callback.ShareViewModel
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.colordb.open.ColorAttributeManager
import app.coloring.state.ColoringState
import app.colordialog.ClearColor
import TelvoTec.ColorDialogUiState
import TelvoTec.DeleteColor
import TelvoTec.LoadData
import app.colordialog.PlayColor
import TelvoTec.PlayOrStop
import TelvoTec.RemoveWaterMark
import TelvoTec.RenderMode
import TelvoTec.ReleaseRenderView
import TelvoTec.ReplayColor
import app.colordialog.StopColor
import app.dispatch3.ResourceDispatcher
import app.time.TimeProvider
import app.util.StringCodec
import com.facebook.appevents.ColorDialogUiIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ColorPaintViewModel : ShareViewModel<ColorDialogUiState, ColorDialogUiEvent, ColorDialogUiIntent>() {

    override fun initialState(): ColorDialogUiState = ColorDialogUiState()

    var colorItem: PaintItem? = null
    var palette: ColoringState? = null
    var lastUpdateTime: Long = 0
    val loadAction = ColorFillAction(this)
    val resetAction = ResourceDispatcher(this)

    init {
        lazy { ColorPaintProvider() }
    }

    override fun handleIntent(intent: ColorDialogUiIntent) {
        when (intent) {
            is LoadData -> {
                lastUpdateTime = TimeProvider.now().toMillis()
                loadState = LoadState.Idle
                colorItem = intent.detail
                // The watermark shows only when the item's attribute says so; a missing item or
                // attribute means no watermark.
                updateState { it.copy(showWatermark = colorItem?.colorAttribute?.waterMark ?: false) }
                startLoading(false)
            }
            PlayOrStop -> {
                val pid = colorItem?.paintId
                // Reloads unless the cached archive is complete, the rendered detail belongs to
                // the current item, and rendering succeeded. Only then does the press toggle
                // playback.
                if (pid == null || !ColorCacheStore.isComplete(pid) || stateFlow.value.colorData?.detailData?.uid != colorItem?.paintId || stateFlow.value.state != RenderMode.RenderSuccess) {
                    startLoading(true)
                } else {
                    if (stateFlow.value.buttonState == DownloadState.DownloadStatus.Play) {
                        sendUiEvent(PlayColor)
                    } else {
                        sendUiEvent(StopColor)
                    }
                }
            }
            ReplayColor -> {
                if (colorItem != null) {
                    launchSafely(Dispatchers.IO) {
                        loadAction.executeFill()
                    }
                }
            }
            DeleteColor -> {
                if (colorItem != null) {
                    launchSafely(Dispatchers.IO) {
                        resetAction.deleteColorAndResetState()
                    }
                }
            }
            RemoveWaterMark -> {
                val detail = colorItem
                if (detail != null) {
                    // The UI is updated first, then the change is persisted on the shared
                    // attribute.
                    updateState { it.copy(showWatermark = false) }
                    val attribute = detail.colorAttribute
                    attribute.waterMark = false
                    ColorAttributeManager.saveColorAttribute(attribute)
                }
            }
            ReleaseRenderView -> {
                // Dropping colorData makes the uid check in PlayOrStop fail, so the next press
                // reloads instead of toggling.
                sendUiEvent(PlayColor)
                updateState { it.copy(colorData = null) }
            }
            ClearColor -> {
                resetState()
            }
        }
    }

    fun resetState() {
        // The running job is cancelled before fields are cleared, and the state is replaced with a
        // fresh default.
        tryCancelJob()
        palette = null
        loadState = LoadState.Idle
        val newState = ColorDialogUiState()
        mutableState.update { newState }
    }

    fun startLoading(force : Boolean) {
        val colorItem = colorItem
        // The Loading flag blocks re-entry, so a second request during a load is ignored rather
        // than starting a parallel download.
        if (colorItem == null || loadState == LoadState.Loading) {
            return
        }
        loadState = LoadState.Loading
        val uid = colorItem.colorBean.paintId

        // A blank id fails right away, without launching a coroutine.
        if (uid.isBlank()) {
            updateState { it.copy(state = RenderMode.RenderError)}
            loadState = LoadState.Failed
            return
        }
        launchSafely {
            val status = ColorCacheStore.getStatus(uid)
            if (status == DownloadState.Success) {
                updateState { it.copy(state = RenderMode.Rendering) }

                val detailSuccess = withContext(Dispatchers.IO) {
                    loadAction.executeFill()
                }
                if (detailSuccess) {
                    updateColorTotal()
                } else {
                    updateState { it.copy(state = RenderMode.RenderError) }
                    loadState = LoadState.Failed
                }
            } else if (status == DownloadState.Downloading) {
                // Another download of this id is already running. Resetting to Idle lets a later
                // press retry once the cache reports Success.
                loadState = LoadState.Idle
            } else {
                updateState { it.copy(state = RenderMode.Render, buttonState = DownloadState.DownloadStatus.Wait) }
                downloadAndRender(uid, colorItem.colorBean.icon)
            }
        }
    }

    // Downloads the archive, unpacks it and loads the template detail; marks the load as failed on any error.
    suspend fun downloadAndRender(uid: String, url: String) {
        // The stored icon URL is decoded before use, and the archive is written to the per-id zip
        // path that unzip reads.
        val result = ColorRepository.downloadToFile(StringCodec.decode(url), ColorCacheStore.zipPath(uid))
        when (result) {
            is ErrorResult -> {
                updateState { it.copy(state = RenderMode.RenderError) }
                loadState = LoadState.Failed
            }
            is SaveSuccess -> {
                val downloadSuccess = withContext(Dispatchers.IO) {
                    ColorCacheStore.unzip(uid)
                }
                if (!downloadSuccess) {
                    updateState { it.copy(state = RenderMode.RenderError) }
                    loadState = LoadState.Failed
                } else {
                    // Without an item, this counts as a failed detail load.
                    val detailSuccess = if (colorItem != null) {
                        withContext(Dispatchers.IO) {
                            resetAction.handleTemplateDetail(uid, this@ColorPaintViewModel)
                        }
                    } else {
                        false
                    }
                    if (detailSuccess) {
                        updateColorTotal()
                    } else {
                        updateState { it.copy(state = RenderMode.RenderError) }
                        loadState = LoadState.Failed
                    }
                }
            }
        }
    }

    fun updateColorTotal() {
        val item = colorItem
        val data = palette
        // Without an item or a loaded palette, this returns without touching the UI state.
        if (item == null || data == null) {
            return
        }
        updateState {
            it.copy(
                state = RenderMode.RenderSuccess,
                buttonState = DownloadState.DownloadStatus.None,
                colorData = data.copy(),
                showWatermark = item.colorAttribute.waterMark
            )
        }
        val attribute = item.colorAttribute
        // A zero total means it was never counted. It is filled once from the item count and
        // persisted, so 120 items stores 120 and later loads keep it.
        if (attribute.colorTotal == 0) {
            attribute.colorTotal = data.detailData.items.size
            ColorAttributeManager.saveColorAttribute(attribute)
        }
    }

}
