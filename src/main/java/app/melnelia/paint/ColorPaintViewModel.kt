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
import download.DownloadFailure
import download.DownloadSuccess
import download.Downloader
import files.PaintFiles
import app.colordata.PaintItem
import mvi.UiIntent
import net.resolveResourceUrl
import recorder.GLRecorderHolder
import repository.PaintRepository
import store.ColorAttributeStore
import tasks.TaskDispatchers
import tasks.TaskJob
import tasks.withContext
import tracking.ExportTracker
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


    var repository: PaintRepository? = null

    var loadJob: TaskJob? = null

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
                loadState       = LoadState.Idle
                // Drops an export remembered for the previous paint, so it never starts for the
                // new one.
                pendingAction   = PendingAction.None
                paint           = intent.detail
            }

            is OnPreview -> {
                val p = paint ?: return
                loadJob = launch {
                    playTimelapse(this@ColorPaintViewModel, p)
                }
            }

            // ── Save video ────────────────────────────────────────────────
            OnSaveVideo -> {
                val p = paint ?: return
                updateState { copy(dialog = ExportingDialog) }
                ExportTracker.saveMp4(paint, true, "video")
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
                    launch(TaskDispatchers.export) {
                        exportVideo(repo, current, this@ColorPaintViewModel, share = false)
                    }
                }
            }

            // ── Save image ────────────────────────────────────────────────
            is OnSaveImage -> {
                val p = paint ?: return
                updateState { copy(dialog = ExportingDialog) }
                ExportTracker.logExport(paint, "image")
                loadJob = launch {
                    saveImage(p, this@ColorPaintViewModel)
                }
            }

            // ── Share video ───────────────────────────────────────────────
            OnShareVideo -> {
                val p = paint ?: return
                updateState { copy(dialog = ExportingDialog) }
                ExportTracker.logExport(paint, "video")
                if (!isPaintUnlocked(p.paintId)) {
                    // Paint not ready — load it first and remember the export
                    pendingAction = PendingAction.ShareVideo
                    loadPaint()
                } else {
                    val current = paint ?: return
                    val repo = repository ?: return
                    launch(TaskDispatchers.export) {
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
                if (uiState.value.dialog == ExportingDialog) {
                    sendEffect(DismissDialog)
                }
                updateState { copy(dialog = null) }
            }

            // ── Cleanup ───────────────────────────────────────────────────
            OnClear -> {
                try {
                    activeJob?.cancel()
                    activeJob = null
                } catch (e: Throwable) {
                    // ignored
                }
                repository    = null
                loadState     = LoadState.Idle
                pendingAction = PendingAction.None
                // Resets the whole state, including any open dialog.
                setState(ColorPaintState())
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
        if (detail.uid != id || detail.colorItems.isEmpty() || detail.groups.isEmpty()) {
            return false
        }
        return PaintFiles.isComplete(id)
    }

    fun loadPaint() {
        val p = paint ?: return
        // Blocks a second concurrent load. Idle, Failed and Success all allow a new attempt.
        if (loadState == LoadState.Loading) return
        loadState = LoadState.Loading
        val id = p.colorBean.paintId
        // A blank id fails at once without launching, and the export dialog is closed.
        if (id.isBlank()) {
            updateState { copy(dialog = null) }
            loadState = LoadState.Failed
            return
        }
        launch {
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
                        launch(TaskDispatchers.export) {
                            exportVideo(currentRepo, current, this@ColorPaintViewModel, share = false)
                        }
                    }
                }

            }

            PendingAction.ShareVideo -> {
                paint?.let { current ->
                    repository?.let { currentRepo ->
                        launch(TaskDispatchers.export) {
                            exportVideo(currentRepo, current, this@ColorPaintViewModel, share = true)
                        }
                    }
                }

            }

            PendingAction.None -> {}
        }
        // Reset after launching, so the export starts once and a later call starts nothing.
        pendingAction = PendingAction.None

        loadState = LoadState.Success

        // Store the color total when it has not been set yet.
        if (p.colorAttribute.colorTotal == 0) {
            val attr = p.colorAttribute
            attr.colorTotal = repo.detailData.let { it.colorItems.size }
            ColorAttributeStore.saveColorAttribute(attr)
        }
    }

    fun launchLoadJob() {
        loadJob = launch {
            observeRecording(this@ColorPaintViewModel)
        }
    }

    /**
     * Downloads the resources of [paintId], unpacks them and loads the paint data.
     * Calls [finishSaving] on success; otherwise marks loading as failed.
     */
    suspend fun downloadResources(paintId: String, resourceName: String) {
        val url = resolveResourceUrl(resourceName)
        val target = PaintFiles.downloadPath(paintId)
        // Every failure path below closes the dialog and sets Failed, so loadPaint can be retried.
        when (Downloader.download(url, target)) {
            is DownloadFailure -> {
                updateState { copy(dialog = null) }
                loadState = LoadState.Failed
                return
            }
            is DownloadSuccess -> {}
        }

        val unpacked = withContext(TaskDispatchers.worker) {
            unpackResources(paintId)
        }
        if (!unpacked) {
            updateState { copy(dialog = null) }
            loadState = LoadState.Failed
            return
        }

        // Read after the suspending steps. If paint is null here, loading counts as failed.
        val current = paint
        val loaded = if (current == null) {
            false
        } else {
            withContext(TaskDispatchers.worker) {
                loadPaintData(paintId, this@ColorPaintViewModel, current)
            }
        }
        if (loaded) {
            finishSaving()
        } else {
            updateState { copy(dialog = null) }
            loadState = LoadState.Failed
        }
    }


}
