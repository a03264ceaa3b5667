/*
 * Shares an image file, optionally watermarked, and reports the outcome through the boolean
 * handler. compose reads the file bytes and either passes them through unchanged or renders them
 * with the bundled watermark into PNG bytes. It then hands the result to shareImage on the main
 * dispatcher. A failing step calls callback(false) and stops, and true is reported only after
 * shareImage returns without throwing.
 */
package app.tasks3

import app.melnelia.paint.ShareResultHandler
import app.watermark.WatermarkAlign
import app.watermark.Watermark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okio.FileSystem
import okio.buffer
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

internal class WatermarkComposer(
    private val path: String,
    private val callback: ShareResultHandler,
    private val applyWatermark: Boolean,
    private val width: Int?,
    private val height: Int?,
    private val options: WatermarkAlign
) {
    @OptIn(InternalResourceApi::class)
    suspend fun compose() {
        // A missing or unreadable file gives null here, so the run block reports failure and
        // returns from compose.
        val imgBytes = runCatching {
            FileSystem.SYSTEM.source(path.toPath()).buffer().use { it.readByteArray() }
        }.getOrNull() ?: run {
            callback(false)
            return
        }

        val result = runCatching {
            if (!applyWatermark) {
                imgBytes
            } else {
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
            callback(false)
            return
        }

        // Sharing runs on the main dispatcher, and the bytes are passed inside a mutable reference
        // holder.
        try {
            withContext(Dispatchers.Main) {
                shareImage(Ref.ObjectRef<ByteArray?>().apply { element = result })
            }
            callback(true)
        } catch (e: Exception) {
            callback(false)
        }
    }
}
