package app.melnelia.paint

import contract.ColorPaintState
import contract.DismissDialog
import contract.ExportingDialog
import contract.OnCancelExport
import contract.OnClear
import contract.OnLoad
import contract.OnPreview
import contract.OnSaveImage
import contract.OnSaveVideo
import contract.OnShareVideo
import app.api.ColorRepository
import app.api.SaveSuccess
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import mvi.UiIntent
import net.resolveResourceUrl
import recorder.GLRecorderHolder
import app.coloring.state.ColoringState
import app.colordb.open.ColorAttributeManager
import analytics.stats.PaintAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.colorgame.stats.ColorGameStats
import app.tasks3.WatermarkComposer
import app.watermark.WatermarkAlign
import kotlinx.coroutines.withContext
import app.callback.LoadState
import app.callback.ShareViewModel

/**
 * ColorPaintViewModel
 *
 * Loads the resources of a paint and saves or shares it as video or image.
 * A video export requested before the paint is ready is remembered in
 * [pendingAction] and started from [finishSaving].
 */
class ColorPaintViewModel : ShareViewModel<ColorPaintState>() {


    var repository: ColoringState? = null

    var loadJob: Job? = null

    var paint: PaintItem? = null


    /**
     * Written when a video export is requested and read in finishSaving, which may run on another
     * thread.
     */
    @Volatile var pendingAction: PendingAction = PendingAction.None
    override fun initialState(): ColorPaintState = ColorPaintState()

    fun onIntent(intent: UiIntent) {
        when (intent) {
            is OnLoad -> {
                // Idle lets loadPaint start again for the new paint.
                state       = LoadState.Idle
                // Drops an export remembered for the previous paint, so it never starts for the
                // new one.
                pendingAction   = PendingAction.None
                paint           = intent.detail
            }

            is OnPreview -> {
                val p = paint ?: return
                loadJob = launchSafely {
                    playTimelapse(this@ColorPaintViewModel, p)
                }
            }

            // ── Save video ────────────────────────────────────────────────
            OnSaveVideo -> {
                val p = paint ?: return
                updateState { copy(dialog = ExportingDialog) }
                PaintAnalytics.reportPictureDownload(paint, true, "video")
                // A video export runs at once only when the paint is ready; otherwise it waits for
                // loading to finish.
                if (!isPaintUnlocked(p.paintId)) {
                    // Paint not ready — load it first and remember the export
                    pendingAction = PendingAction.SaveVideo
                    // If a load is already running, this call returns early and only pendingAction
                    // changes, so the latest request wins.
                    loadPaint()
                } else {
                    val current = paint ?: return
                    val repo = repository ?: return
                    launchSafely(Dispatchers.IO) {
                        exportVideo(repo, current, this@ColorPaintViewModel, share = false)
                    }
                }
            }

            // ── Save image ────────────────────────────────────────────────
            is OnSaveImage -> {
                val p = paint ?: return
                updateState { copy(dialog = ExportingDialog) }
                PaintAnalytics.reportPictureDownload(paint, true, "image")
                loadJob = launchSafely {
                    saveImage(p, this@ColorPaintViewModel)
                }
            }

            // ── Share video ───────────────────────────────────────────────
            OnShareVideo -> {
                val p = paint ?: return
                updateState { copy(dialog = ExportingDialog) }
                PaintAnalytics.reportPictureShare(paint, "video")
                if (!isPaintUnlocked(p.paintId)) {
                    // Paint not ready — load it first and remember the export
                    pendingAction = PendingAction.ShareVideo
                    loadPaint()
                } else {
                    val current = paint ?: return
                    val repo = repository ?: return
                    launchSafely(Dispatchers.IO) {
                        exportVideo(repo, current, this@ColorPaintViewModel, share = true)
                    }
                }
            }

            // ── Export cancelled ──────────────────────────────────────────
            OnCancelExport -> {
                // 1. Stop the recorder and its encoder
                GLRecorderHolder.running = false
                GLRecorderHolder.recorder?.release2()
                GLRecorderHolder.encodeStateListener?.signalEndOfStream()

                // 2. Drop the running job and any pending export
                loadJob?.cancel()
                loadJob = null

                pendingAction = PendingAction.None
                // The dismiss effect is sent only while the export dialog is open; the state is
                // cleared in every case.
                if (stateFlow.value.dialog == ExportingDialog) {
                    sendUiEvent(DismissDialog)
                }
                updateState { copy(dialog = null) }
            }

            // ── Cleanup ───────────────────────────────────────────────────
            OnClear -> {
                try {
                    launchedJob?.cancel()
                    launchedJob = null
                } catch (e: Throwable) {
                    // ignored
                }
                repository    = null
                state     = LoadState.Idle
                pendingAction = PendingAction.None
                // Resets the whole state, including any open dialog.
                mutableState.value = ColorPaintState()
            }
        }
    }

    /** True when the loaded detail belongs to [id], has color items and groups,
     *  and [PaintFiles.isComplete] holds for [id]. */
    fun isPaintUnlocked(id: String): Boolean {
        val repo = repository ?: return false
        val detail = repo.detailData

        // A detail that belongs to another paint, or that has no items or groups, does not count
        // as ready.
        if (detail.uid != id || detail.colorList.isEmpty() || detail.groupList.isEmpty()) {
            return false
        }
        return ColorCacheStore.isComplete(id)
    }

    fun loadPaint() {
        val p = paint ?: return
        // Blocks a second concurrent load. Idle, Failed and Success all allow a new attempt.
        if (state == LoadState.Loading) return
        state = LoadState.Loading
        val id = p.colorBean.paintId
        // A blank id fails at once without launching, and the export dialog is closed.
        if (id.isBlank()) {
            updateState { copy(dialog = null) }
            state = LoadState.Failed
            return
        }
        launchSafely {
            preparePaint(id, this@ColorPaintViewModel, p)
        }
    }

    /**
     * Runs once the paint is ready.
     * Starts the pending video export, marks loading as successful
     * and stores the color total when it has not been set yet.
     */
    fun finishSaving() {
        val p = paint ?: return
        val repo = repository ?: return

        // Closes the dialog opened by the save or share intent before any pending export starts.
        updateState { copy(dialog = null) }

        when (pendingAction) {
            PendingAction.SaveVideo -> {
                paint?.let { current ->
                    repository?.let { currentRepo ->
                        launchSafely(Dispatchers.IO) {
                            exportVideo(currentRepo, current, this@ColorPaintViewModel, share = false)
                        }
                    }
                }

            }

            PendingAction.ShareVideo -> {
                paint?.let { current ->
                    repository?.let { currentRepo ->
                        launchSafely(Dispatchers.IO) {
                            exportVideo(currentRepo, current, this@ColorPaintViewModel, share = true)
                        }
                    }
                }

            }

            PendingAction.None -> {}
        }
        // Reset after launching, so the export starts once and a later call starts nothing.
        pendingAction = PendingAction.None

        state = LoadState.Success

        // Store the color total when it has not been set yet.
        if (p.colorAttribute.colorTotal == 0) {
            val attr = p.colorAttribute
            attr.colorTotal = repo.detailData.let { it.colorList.size }
            ColorAttributeManager.saveColorAttribute(attr)
        }
    }

    fun launchLoadJob() {
        loadJob = launchSafely {
            observeRecording(this@ColorPaintViewModel)
        }
    }

    /**
     * Downloads the resources of [paintId], unpacks them and loads the paint data.
     * Calls [finishSaving] on success; otherwise marks loading as failed.
     */
    suspend fun downloadResources(paintId: String, resourceName: String) {
        val url = resolveResourceUrl(resourceName)
        val target = ColorCacheStore.zipPath(paintId)
        // Every failure path below closes the dialog and sets Failed, so loadPaint can be retried.
        when (ColorRepository.downloadToFile(url, target)) {
            !is SaveSuccess -> {
                updateState { copy(dialog = null) }
                state = LoadState.Failed
                return
            }
            else -> {}
        }

        val unpacked = withContext(Dispatchers.IO) {
            ColorCacheStore.unzip(paintId)
        }
        if (!unpacked) {
            updateState { copy(dialog = null) }
            state = LoadState.Failed
            return
        }

        // Read after the suspending steps. If paint is null here, loading counts as failed.
        val current = paint
        val loaded = if (current == null) {
            false
        } else {
            withContext(Dispatchers.IO) {
                loadPaintData(paintId, this@ColorPaintViewModel, current)
            }
        }
        if (loaded) {
            finishSaving()
        } else {
            updateState { copy(dialog = null) }
            state = LoadState.Failed
        }
    }

    /** Takes the paint the sheet is open for; a picture shared without watermark counts as special access. */
    fun attachPaint(paint: PaintItem) {
        onIntent(OnLoad(paint))
        updateState { copy(hasSpecialAccess = !ColorGameStats.shouldShowWaterMark(paint)) }
    }

    /** Shares the coloured picture, watermarked unless it is not to be shown, once the sheet has come up. */
    fun startPreload() {
        val p = paint ?: return
        updateState { copy(showLoader = true) }
        loadJob = launchSafely {
            delay(500L)
            val size = ColorGameStats.getPicSize(p)
            WatermarkComposer(
                ColorCacheStore.coloredPath(p.paintId),
                ShareResultHandler(this, 0),
                ColorGameStats.shouldShowWaterMark(p),
                (size shr 32).toInt(),
                (size and 0xFFFFFFFFL).toInt(),
                WatermarkAlign.BOTTOM_LEFT
            ).compose()
        }
    }

    /** Stops what the sheet started as it closes. */
    fun clearCurrentAction() = onIntent(OnCancelExport)
}
