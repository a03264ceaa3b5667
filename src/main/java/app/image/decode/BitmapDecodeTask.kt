/*
 * Decodes the image bytes of a cache entry into a BitmapDrawable in several passes over one
 * buffered stream. A bounds-only pass reads the size and MIME type, and EXIF orientation may then
 * be read. Those results pick the bitmap config and the sample and density scaling, and the full
 * decode follows. Any flip or rotation is then drawn into a new bitmap. Read errors caught by the
 * wrapping source are rethrown after each pass, so a truncated stream fails instead of yielding a
 * partial image.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import errors.UnmatchedBranchException
import kotlin.jvm.internal.Lambda
import math.Rounding
import okio.buffer
import size.Size
import stream.ExceptionCatchingSource
import stream.ExifInputStream
import util.Utils

class BitmapDecodeTask(
    private val decoder: BitmapDecoder,
) : Lambda<DecodeResult>(0), () -> DecodeResult {
    override fun invoke(): DecodeResult {
        val options = BitmapFactory.Options()
        val request = decoder.options
        val cacheEntry = decoder.source

        // Read failures are recorded by the wrapper and rethrown after each decode step.
        val exceptionSource = ExceptionCatchingSource(cacheEntry.source(), 1)
        // Reads through peek() do not consume the buffer, so the bounds and EXIF passes leave
        // every byte for the final decode.
        val boundsSource = exceptionSource.buffer()

        // Read the metadata without loading the image.
        options.inJustDecodeBounds = true
        BitmapFactory
            .decodeStream(
                boundsSource.peek().inputStream(),
                null,
                options,
            )
        exceptionSource.exception?.let { throw it }
        // Reset so the final decode returns pixels rather than only filling the out fields.
        options.inJustDecodeBounds = false

        // Read the EXIF data only when the policy and the MIME type allow it.
        val mimeType = options.outMimeType
        val exifPolicy = EnumOrdinals.ordinal(2)
        val orientationInfo =
            when {
                exifPolicy == 0 -> ExifData.NONE
                // An unknown MIME type counts as unsupported, so no orientation is applied.
                exifPolicy == 1 && (mimeType == null || mimeType !in ExifUtils.SUPPORTED_MIME_TYPES) -> ExifData.NONE
                exifPolicy == 1 || exifPolicy == 2 -> {
                    val exif = ExifInterface(ExifInputStream(boundsSource.peek().inputStream(), 1))
                    ExifData(exif.isFlipped, exif.rotationDegrees)
                }
                else -> throw UnmatchedBranchException(0)
            }
        val rotation = orientationInfo.rotationDegrees
        val flipHorizontal = orientationInfo.isFlipped
        exceptionSource.exception?.let { throw it }

        options.inMutable = false

        val context = request.context
        val sizeMode = request.size

        options.inPremultiplied = request.premultiplied

        // Set the config.
        var config = request.config
        // A null config is also replaced, which gives the redraw below a concrete software config.
        if ((flipHorizontal || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            // Transforming hardware bitmaps is not supported.
            config = Bitmap.Config.ARGB_8888
        }
        // This test runs after the promotion above, so a null config without a transform is never
        // switched to RGB_565.
        if (request.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            // Use RGB_565 for JPEG files if allowed.
            config = Bitmap.Config.RGB_565
        }
        // outConfig comes from the bounds pass, so a half-float source keeps its depth unless a
        // hardware bitmap was asked for.
        options.inPreferredConfig =
            if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

        val metadata = cacheEntry.getMetadata()
        // Density scaling from resource density to screen density, e.g. a 160 dpi resource on a
        // 480 dpi display decodes at 3x.
        if (metadata is ResourceMetadata && sizeMode == Size.ORIGINAL) {
            // Load the bitmap at full size.
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val originalWidth = options.outWidth
            val originalHeight = options.outHeight
            if (originalWidth > 0 && originalHeight > 0) {
                // Calculate the image's current width and height.
                val widthPx = if (rotation == 90 || rotation == 270) originalHeight else originalWidth
                val heightPx = if (rotation == 90 || rotation == 270) originalWidth else originalHeight

                val scale = request.scale
                val dstWidth = if (sizeMode == Size.ORIGINAL) widthPx else Utils.toPx(sizeMode.width, scale)
                val dstHeight = if (sizeMode == Size.ORIGINAL) heightPx else Utils.toPx(sizeMode.height, scale)

                // highestOneBit rounds down to a power of two, e.g. 4000/1000 gives 4 and
                // 3000/1000 gives 2; a target larger than the source gives 0, which is clamped
                // below.
                val widthSampleSize = Integer.highestOneBit(widthPx / dstWidth)
                val heightSampleSize = Integer.highestOneBit(heightPx / dstHeight)
                val scaleMapping = DecodeWhenMappings.`$EnumSwitchMapping$0`
                var sampleSize =
                    when (scaleMapping[EnumOrdinals.ordinal(scale)]) {
                        // The smaller factor keeps both sampled sides at least the target size;
                        // the larger factor makes at least one side fit inside it.
                        1 -> minOf(widthSampleSize, heightSampleSize)
                        2 -> maxOf(widthSampleSize, heightSampleSize)
                        else -> throw UnmatchedBranchException(0)
                    }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // Calculate the remaining scale after sampling.
                val widthScale = dstWidth / (widthPx / sampleSize.toDouble())
                val heightScale = dstHeight / (heightPx / sampleSize.toDouble())
                var scaleFactor =
                    when (scaleMapping[EnumOrdinals.ordinal(scale)]) {
                        // These pair with the sample choice: the larger factor covers the target
                        // in both sides, the smaller fits it.
                        1 -> maxOf(widthScale, heightScale)
                        2 -> minOf(widthScale, heightScale)
                        else -> throw UnmatchedBranchException(0)
                    }
                // With inexact sizes allowed the image is never enlarged past its sampled size.
                if (request.allowInexactSize && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isExact = scaleFactor == 1.0
                options.inScaled = !isExact
                if (!isExact) {
                    if (scaleFactor > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity; putting
                        // Int.MAX_VALUE on one side keeps the ratio precise, e.g. 0.5 gives a
                        // target of about 1073741824 over Int.MAX_VALUE.
                        options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        // Decode the image.
        var bitmap =
            boundsSource.use { s ->
                BitmapFactory
                    .decodeStream(s.inputStream(), null, options)
            }.also { exceptionSource.exception?.let { throw it } } ?: error(
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
            )

        // Matching the bitmap density to the resources' density keeps the drawable's intrinsic
        // size equal to its pixel size.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // Apply any necessary exif transformations to the bitmap.
        if (flipHorizontal || rotation > 0) {
            val matrix = Matrix()

            // Apply a horizontal flip if necessary.
            val px = bitmap.width / 2f
            val py = bitmap.height / 2f
            if (flipHorizontal) {
                // The flip is posted before the rotation, so the image is mirrored first and then
                // rotated.
                matrix.postScale(-1f, 1f, px, py)
            }

            // Apply a rotation if necessary.
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), px, py)
            }

            // Move the transformed image back to the origin if necessary.
            val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // Rotating a non-square image about its centre shifts it off the origin, e.g. 200x100
            // turned 90 degrees maps to left 50 and top -50, so it is moved by (-50, 50).
            matrix.mapRect(rect)
            if (rect.left != 0f || rect.top != 0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }

            // If the rotation is 90 or 270 degrees we need to swap the width and height.
            val transformedWidth = if (rotation == 90 || rotation == 270) bitmap.height else bitmap.width
            val transformedHeight = if (rotation == 90 || rotation == 270) bitmap.width else bitmap.height
            bitmap =
                Bitmap.createBitmap(transformedWidth, transformedHeight, bitmap.config ?: Bitmap.Config.ARGB_8888).apply {
                    Canvas(this).drawBitmap(bitmap, matrix, DecodeUtils.PAINT)
                    // Inside apply, bitmap still refers to the decoded image, since the variable
                    // is reassigned only after apply returns; it is recycled once copied.
                    bitmap.recycle()
                }
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // True when either sampling or density scaling changed the decoded size.
        val isSampled = options.inSampleSize > 1 || options.inScaled
        return DecodeResult(
            drawable = drawable,
            scaled = isSampled,
        )
    }
}
