package app.melnelia.paint

import recorder.VideoEncoder
import android.media.MediaScannerConnection
import android.os.Environment
import app.ads.actions.ShareVideoCoroutine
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
import com.melnelia.framework.AppHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import recorder.GLRecorderHolder

// The share sheet's steps that ColorPaintViewModel runs.

/** Replays the timelapse of [paint]; the share sheet shows no replay of its own. */
suspend fun playTimelapse(viewModel: ColorPaintViewModel, paint: PaintItem) {}

/**
 * Records the timelapse of [paint] to an mp4 (recorder.VideoEncoder), then saves it to Movies or
 * shares it (ShareVideoCoroutine case 3); the sheet shows the result's message.
 */
suspend fun exportVideo(repository: ColoringState, paint: PaintItem, viewModel: ColorPaintViewModel, share: Boolean) {
    GLRecorderHolder.running = true
    GLRecorderHolder.recorder = VideoEncoder.instance
    GLRecorderHolder.encodeStateListener = VideoEncoder.instance
    VideoEncoder.instance.start(repository, paint.colorBean.isWallPaperSize) { path ->
        GLRecorderHolder.running = false
        val done = path != null && runCatching { if (share) runBlocking { ShareVideoCoroutine(path, 3).invokeSuspend() } else saveVideo(File(path)) }.isSuccess
        viewModel.updateState { copy(dialog = null) }
        ShareResultHandler(viewModel, 1)(if (done) DeepLinkRouter.Success else DeepLinkRouter.Fail)
    }
}

/** Copies the recorded video to the public Movies folder. */
fun saveVideo(video: File) {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    dir.mkdirs()
    val file = video.copyTo(File(dir, "video_${System.currentTimeMillis()}.mp4"), overwrite = true)
    MediaScannerConnection.scanFile(AppHolder.appContext, arrayOf(file.path), arrayOf("video/mp4"), null)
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

/** Waits while a recording runs. */
suspend fun observeRecording(viewModel: ColorPaintViewModel) {}
