package app.melnelia.paint

import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.coloring.state.ColoringState
import app.colorgame.stats.ColorGameStats
import app.colorparse.PaintParseTask
import app.resources.strings.Res
import app.resources.strings.image_save_failed
import app.resources.strings.image_save_success
import app.tasks3.DeepLinkRouter
import app.tasks3.WatermarkSaver
import app.tasks3.showMessageResource
import app.watermark.WatermarkAlign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recorder.GLRecorderHolder

// The share sheet's steps that ColorPaintViewModel runs. The timelapse recorder (GL VideoRenderer
// and its encoder) is not in the build: a video export or preview ends at once, the export as failed.

/** Replays the timelapse of [paint]; without the GL recorder there is nothing to play. */
suspend fun playTimelapse(viewModel: ColorPaintViewModel, paint: PaintItem) {}

/** Records the timelapse of [paint] to a video and saves or shares it; without the GL recorder it fails. */
suspend fun exportVideo(repository: ColoringState, paint: PaintItem, viewModel: ColorPaintViewModel, share: Boolean) {
    GLRecorderHolder.running = false
    ShareResultHandler(viewModel, 1)(DeepLinkRouter.Fail)
}

/** Saves the coloured picture to Pictures, watermarked unless it is not to be shown. */
suspend fun saveImage(paint: PaintItem, viewModel: ColorPaintViewModel) = withContext(Dispatchers.IO) {
    val size = ColorGameStats.getPicSize(paint)
    WatermarkSaver(
        ColorCacheStore.coloredPath(paint.paintId),
        { result ->
            showMessageResource(if (result == DeepLinkRouter.Success) Res.string.image_save_success else Res.string.image_save_failed)
            viewModel.updateState { copy(dialog = null) }
        },
        ColorGameStats.shouldShowWaterMark(paint),
        (size shr 32).toInt(),
        (size and 0xFFFFFFFFL).toInt(),
        WatermarkAlign.BOTTOM_LEFT
    ).save()
}

/** Loads the picture's files for an export, downloading them first when they are not on the device. */
suspend fun preparePaint(paintId: String, viewModel: ColorPaintViewModel, paint: PaintItem) {
    if (!ColorCacheStore.isComplete(paintId)) {
        viewModel.downloadResources(paintId, paint.colorBean.downloadUrl ?: "")
    } else if (loadPaintData(paintId, viewModel, paint)) {
        viewModel.finishSaving()
    } else {
        viewModel.updateState { copy(dialog = null) }
        viewModel.state = app.callback.LoadState.Failed
    }
}

/** Reads the picture with its fills into the view model's repository; false when it cannot be read. */
fun loadPaintData(paintId: String, viewModel: ColorPaintViewModel, paint: PaintItem): Boolean {
    viewModel.repository = PaintParseTask.load(paintId)
    return viewModel.repository != null
}

/** Waits while a recording runs; none runs without the GL recorder. */
suspend fun observeRecording(viewModel: ColorPaintViewModel) {}
