/*
 * Saves an image file to device media, optionally watermarked, and reports Success or Fail through
 * the callback. save reads the file and renders it with the bundled watermark when applyWatermark
 * is set. It then writes the bytes under a timestamped .png name through MediaSaver.saveImage.
 * Failure paths end in a Fail callback, including exceptions thrown while saving.
 */
package app.tasks3

import app.device.BuildTimeInfo.MediaSaver
import app.watermark.WatermarkAlign
import app.watermark.Watermark
import okio.FileSystem
import okio.buffer
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

internal class WatermarkSaver(
    private val path: String,
    private val callback: (DeepLinkRouter) -> Unit,
    private val applyWatermark: Boolean,
    private val width: Int?,
    private val height: Int?,
    private val options: WatermarkAlign
) {
    @OptIn(InternalResourceApi::class)
    suspend fun save() {
        runCatching {
            // A read failure becomes null instead of an exception, and without watermarking that
            // null passes straight to the result check below.
            val imgBytes = runCatching {
                FileSystem.SYSTEM.source(path.toPath()).buffer().use { it.readByteArray() }
            }.getOrNull()

            val result = runCatching {
                if (!applyWatermark) {
                    imgBytes
                } else {
                    if (imgBytes == null) {
                        callback(DeepLinkRouter.Fail)
                        // runCatching is inline, so this return leaves save itself and skips the
                        // later null check.
                        return
                    }
                    val wm = readResourceBytes("composeResources/com.melnelia.shared.resources/files/watermark/watermark.webp")
                    Watermark.renderWatermarkedPng(
                        imgBytes,
                        wm,
                        width,
                        height,
                        options
                    )
                }
            }.getOrNull()

            if (result == null) {
                callback(DeepLinkRouter.Fail)
                return
            }

            val name = "image_${System.currentTimeMillis()}.png"
            val ok = MediaSaver.saveImage(name, result)
            callback(if (ok) DeepLinkRouter.Success else DeepLinkRouter.Fail)
        }.onFailure {
            callback(DeepLinkRouter.Fail)
        }
    }
}
