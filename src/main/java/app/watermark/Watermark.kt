package app.watermark

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import java.io.ByteArrayOutputStream
import kotlin.math.min

/** Puts the app's watermark on a saved picture (moved out of the merged CommonUtils). */
object Watermark {

    /**
     * Draw the watermark to the source image
     */
    @JvmStatic
    fun drawWatermark(srcBitmap: Bitmap, watermark: Bitmap, watermarkAlign: WatermarkAlign): Bitmap {
        // Check if the source bitmap is mutable
        val result = if (srcBitmap.isMutable) srcBitmap else {
            // If it isn't mutable, create an empty mutable bitmap of the same size
            Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config!!)
        }
        val canvas = Canvas(result)

        // The watermark's longer side is scaled to a fifth of the source's shorter side. For a
        // 1000x800 source and a 200x100 watermark, scale = 800 / 5 / 200 = 0.8, so the rect is
        // 160x80.
        val scale = min(srcBitmap.width, srcBitmap.height) / 5.0f / watermark.run { width.coerceAtLeast(height) }
        val rect = Rect(0, 0, (watermark.width * scale).toInt(), (scale * watermark.height).toInt())
        // Margins are 4% of each side: 40 and 32 px for a 1000x800 source. The right and bottom
        // cases reuse them from the far edge, so TOP_RIGHT gives left = 1000 - 160 - 40 = 800.
        var horSpace = srcBitmap.width * 0.04f
        var verSpace = srcBitmap.height * 0.04f

        when (watermarkAlign) {
            WatermarkAlign.TOP_LEFT -> {
                // default values: horSpace and verSpace
            }
            WatermarkAlign.TOP_RIGHT -> {
                horSpace = srcBitmap.width - rect.width() - horSpace
            }
            WatermarkAlign.BOTTOM_LEFT -> {
                verSpace = srcBitmap.height - rect.height() - verSpace
            }
            WatermarkAlign.BOTTOM_RIGHT -> {
                horSpace = srcBitmap.width - rect.width() - horSpace
                verSpace = srcBitmap.height - rect.height() - verSpace
            }
            WatermarkAlign.CENTER -> {
                horSpace = (srcBitmap.width - rect.width()) / 2.0f
                verSpace = (srcBitmap.height - rect.height()) / 2.0f
            }
        }

        // The copy has to happen before translate, so the source lands at 0,0 and only the
        // watermark is offset.
        if (result != srcBitmap) {
            // Draw source bitmap to result
            canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        }
        // Set left and top margin for watermark
        canvas.translate(horSpace, verSpace)
        // Draw watermark on provided canvas
        canvas.drawBitmap(watermark, null, rect, null)

        return result
    }

    @JvmStatic
    fun renderWatermarkedPng(
        baseImage: ByteArray,
        watermarkImage: ByteArray,
        watermarkWidth: Int?,
        watermarkHeight: Int?,
        watermarkAlign: WatermarkAlign
    ): ByteArray? {
        // Any Exception gives null, including an undecodable image or a null width or height
        // hitting the non-null assertions.
        return try {
            // Decode the base image and watermark image into Bitmaps
            val baseBitmap = BitmapFactory.decodeByteArray(baseImage, 0, baseImage.size)
            val watermarkBitmap = BitmapFactory.decodeByteArray(watermarkImage, 0, watermarkImage.size)
            // The width and height arguments size the base image, not the watermark. The
            // watermark's size is derived from the base inside drawWatermark.
            val scaledBaseBitmap =
                Bitmap.createScaledBitmap(baseBitmap!!, watermarkWidth!!, watermarkHeight!!, true)

            val watermarkedBitmap = drawWatermark(scaledBaseBitmap, watermarkBitmap!!, watermarkAlign)
            val outputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            watermarkedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

            val imageBytes = outputStream.toByteArray()
            imageBytes
        } catch (e: Exception) {
            null
        }
    }
}
