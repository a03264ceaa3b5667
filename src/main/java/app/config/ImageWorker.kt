/*
 * Packs many small, unrelated actions into one no-argument function object that picks its work
 * from an integer kind and a single payload. The constructor fixes both values, and invoke casts
 * the payload to the type that kind expects, so a kind paired with a payload of another type fails
 * with a ClassCastException. Some branches return a computed value, such as a performance tier, an
 * EGL attribute array, a memory cache or a decoded image. Others only send an intent or change
 * state, and they fall through to return Unit. The largest branch decodes a bitmap: it reads the
 * bounds and EXIF data first, then sets sampling, scaling, colour options and orientation fixes.
 */
package app.config

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.opengl.EGL14
import android.opengl.EGLExt
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntSize
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.InvalidationTracker
import app.ads.util.AdViewContainer
import app.ads.util.AdViewSource
import app.animation.AnimationScope
import app.base.DailyDataIntent
import app.cache.CacheEntry
import app.lannevio.PagesListViewModel
import app.lannevio.PagesViewModel
import kotlin.Lazy as LazyValue
import app.daily.DailyDataViewModel
import app.format.FormatParser
import app.format.LiteralDirective
import app.gl.EglAttributes
import app.image.decode.BitmapDecoder
import app.image.decode.DecodePaints
import app.image.decode.DecodeResult
import app.image.decode.ExceptionCatchingSource
import app.image.decode.ExifData
import app.image.decode.ExifInputStream
import app.image.memory.LayeredMemoryCache
import app.image.memory.StrongCache
import app.image.memory.WeakReferenceCache
import app.image.request.ImageExtras
import app.image.request.RequestExtras
import app.image.size.ImageSize
import app.image.size.PixelDimension
import app.image.size.Precision
import app.image.size.Scale
import app.image.sizing.DecodeSizes
import app.image.util.ImageUtils
import app.lambdas.SerializerLambda
import app.math.MathUtils
import app.numbers.DigitCounter
import app.pages.PagesIntent
import app.pages.PagesLoaded
import app.screen.ScreenViewModel
import app.screenintent.ScreenAction
import app.serial.PolymorphicTypeSerializer
import app.serialdesc.ContextualSerialDescriptor
import app.serialdesc.PolymorphicKinds
import app.settings.SettingsIntent
import app.settings.SettingsViewModel
import com.chartboost.sdk.impl.td
import kotlin.collections.CollectionsKt
import kotlin.collections.Il1iIlL1L_2
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.buffer

/**
 * Both kind and payload are set once in a constructor and never change, so every call to invoke
 * repeats the same action on the same object.
 */
class ImageWorker : () -> Any? {

    /**
     * Selects the branch in invoke; any value not matched from 0 to 28 goes to the Room branch in
     * else.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type must match the cast made by the branch that kind selects.
     */
    @JvmField
    val payload: Any?

    constructor(eglAttributes: EglAttributes, attributes: IntArray) {
        // This constructor always produces kind 2, so invoke treats the payload as EglAttributes
        // and builds an attribute list from it.
        this.kind = 2
        this.payload = eglAttributes
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Integer division by 1024 twice gives whole mebibytes, and the float division
                // then gives gigabytes. For example, 8 GiB gives 8.0 and maps to High, exactly 6.0
                // maps to Mid, and exactly 3.0 maps to Low.
                val totalBytes = (payload as DeviceMemory).totalBytes
                val gigabytes = totalBytes / 1024L / 1024L / 1024.0f
                return if (gigabytes > 6.0f) {
                    PerformanceTier.High
                } else if (gigabytes > 3.0f && gigabytes <= 6.0f) {
                    PerformanceTier.Mid
                } else {
                    PerformanceTier.Low
                }
            }

            1 -> {
                val serializer = payload as PolymorphicTypeSerializer
                // Builds an open polymorphic descriptor with no element descriptors, then wraps it
                // with the serializer's base class so the result carries the base type.
                val descriptor = com.facebook.appevents.iLIIL1IiL1i_2.IIL11iiiI1(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    arrayOf<SerialDescriptor>(),
                    SerializerLambda(serializer, 4)
                )
                return ContextualSerialDescriptor(descriptor, serializer.baseClass)
            }

            2 -> {
                val a1 = payload as EglAttributes
                // The lazy value is read twice and both reads are cast to IntArray, so its backing
                // array must already end with EGL_NONE.
                val baseAttributes = a1.baseAttributes as LazyValue<*>
                val n = (baseAttributes.value as IntArray).size
                val list = IntArray(n + 2)
                val source = baseAttributes.value as IntArray
                // drop the trailing EGL_NONE, then request an ES3 renderable config
                val last = n - 1
                // Example: base [K, v, EGL_NONE] has n = 3, so two entries are copied and the new
                // array of five becomes [K, v, EGL_RENDERABLE_TYPE, ES3 bit, EGL_NONE].
                System.arraycopy(source, 0, list, 0, last)
                list[last] = EGL14.EGL_RENDERABLE_TYPE
                list[n] = EGLExt.EGL_OPENGL_ES3_BIT_KHR
                list[n + 1] = EGL14.EGL_NONE
                return list
            }

            3 -> {
                val screenViewModel = payload as ScreenViewModel
                screenViewModel.handleIntent(ScreenAction)
            }

            4 -> {
                return (payload as td).b()
            }

            5 -> {
                return "Unexpected end of input: yet to parse ${(payload as FormatParser).remainingInput()}"
            }

            6 -> {
                return "Unexpected end of input: yet to parse '${(payload as LiteralDirective).expected}'"
            }

            7 -> {
                val cacheEntry = payload as CacheEntry
                // Blocks the calling thread until the entry's latch reaches zero, so this must not
                // run on a thread that the latch's owner needs.
                cacheEntry.latch.await()
                return Unit
            }

            8 -> {
                return payload
            }

            9 -> {
                val settingsViewModel = (payload as SettingsViewModel)
                settingsViewModel.handleIntent(SettingsIntent.Restore)
            }

            10 -> {
                val pagesListViewModel = (payload as PagesListViewModel)
                pagesListViewModel.handleIntent(PagesLoaded)
            }

            11 -> {
                val pagesViewModel = (payload as PagesViewModel)
                pagesViewModel.handleIntent(PagesIntent.Refresh)
            }

            12 -> {
                val fl = (payload as AdViewContainer) as AdViewSource
                return fl.getView()
            }

            13 -> {
                val decoder = payload as BitmapDecoder
                val options = BitmapFactory.Options()
                val imageOptions = decoder.options
                // The wrapper records read errors on the source. That record is checked after each
                // decode pass and rethrown, because BitmapFactory can return normally even when
                // the stream failed.
                val safeSource = ExceptionCatchingSource(decoder.source.source(), 0)
                val bufferedSource = safeSource.buffer()

                // read only the bounds first
                options.inJustDecodeBounds = true
                // A peek stream reads the header without consuming the buffered source, so the
                // full decode later still starts at byte zero.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                var exception = safeSource.exception
                if (exception != null) {
                    throw exception
                }
                options.inJustDecodeBounds = false
                val exifData: ExifData
                val mimeType = options.outMimeType
                // Only these four MIME types are searched for EXIF orientation; every other
                // format, and an unknown type, is decoded unrotated and unflipped.
                if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")) {
                    // A second peek also leaves the buffer in place for the real decode.
                    val peek = bufferedSource.peek().inputStream()
                    val exifStream = ExifInputStream(peek, 0)
                    val exifInterface = ExifInterface(exifStream)
                    val flipped = exifInterface.IILiiIiLIi1i()
                    val rotation = exifInterface.IIiLLLI1IIi11()
                    exifData = ExifData(flipped, rotation)
                } else {
                    exifData = ExifData.NONE
                }
                val rotationDegrees = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                exception = safeSource.exception
                if (exception != null) {
                    throw exception
                }
                options.inMutable = false
                val colorSpace = ImageUtils.getExtra(imageOptions, ImageExtras.COLOR_SPACE) as ColorSpace?
                val context: Context = imageOptions.context
                if (colorSpace != null) {
                    options.inPreferredColorSpace =
                        ImageUtils.getExtra(imageOptions, ImageExtras.COLOR_SPACE) as ColorSpace?
                }
                options.inPremultiplied = ImageUtils.getExtra(
                    imageOptions,
                    ImageExtras.PREMULTIPLIED_ALPHA
                ) as Boolean
                var config = ImageUtils.getExtra(imageOptions, ImageExtras.BITMAP_CONFIG) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // Drops to 16-bit colour only when the caller allows it, the config is ARGB_8888,
                // and the source is JPEG, a format that has no alpha channel.
                if (ImageUtils.getExtra(imageOptions, ImageExtras.ALLOW_RGB_565) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A half-float source keeps RGBA_F16 unless hardware was requested, so wide-range
                // images are not narrowed to the chosen config.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // At 90 or 270 degrees the stored width and height swap in the final image, so
                    // the target size is computed against the rotated dimensions.
                    val rotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (rotated) outHeight else outWidth
                    val srcHeight = if (rotated) outWidth else outHeight
                    val scale = imageOptions.scale
                    val maxSizeKey = RequestExtras.MAX_SIZE
                    val dstSize = DecodeSizes.computeDstSize(
                        srcWidth,
                        srcHeight,
                        imageOptions.size,
                        scale,
                        ImageUtils.getExtra(imageOptions, maxSizeKey) as ImageSize
                    )
                    // The computed size is packed into one Long, with width in the high 32 bits
                    // and height in the low 32 bits.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xFFFFFFFFL).toInt()
                    // The sample size is a power of two from the integer ratio. Example: source
                    // 4000x3000 and target 1000x1000 give ratios 4 and 2, so FILL takes 2 and FIT
                    // takes 4.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale) {
                        Scale.FILL -> Math.min(widthRatio, heightRatio)
                        Scale.FIT -> Math.max(widthRatio, heightRatio)
                    }
                    // When the source is smaller than the target, a ratio becomes 0, so the sample
                    // size is clamped to 1 to skip subsampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampleDivisor = sampleSize.toDouble()
                    val sampledWidth = srcWidth / sampleDivisor
                    val sampledHeight = srcHeight / sampleDivisor

                    val maxSize = ImageUtils.getExtra(imageOptions, maxSizeKey) as ImageSize
                    // These fractions say how much the sampled bitmap must still be resized.
                    // Continuing the FILL example, 2000x1500 gives 0.5 and about 0.667, and FILL
                    // keeps the larger value so both sides still cover the target.
                    val widthPercent = dstWidth / sampledWidth
                    val heightPercent = dstHeight / sampledHeight
                    var multiplier = when (scale) {
                        Scale.FILL -> Math.max(widthPercent, heightPercent)
                        Scale.FIT -> Math.min(widthPercent, heightPercent)
                    }

                    // A pixel maximum caps the multiplier so the scaled side cannot go past it;
                    // other dimension types leave the multiplier unchanged.
                    val maxWidth = maxSize.width
                    if (maxWidth is PixelDimension) {
                        val widthLimit = maxWidth.px / sampledWidth
                        if (multiplier > widthLimit) {
                            multiplier = widthLimit
                        }
                    }
                    val maxHeight = maxSize.height
                    if (maxHeight is PixelDimension) {
                        val heightLimit = maxHeight.px / sampledHeight
                        if (multiplier > heightLimit) {
                            multiplier = heightLimit
                        }
                    }
                    // With inexact precision the decode never upscales, and any enlargement is
                    // left to whatever draws the result.
                    if (imageOptions.precision == Precision.INEXACT && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Putting
                            // Integer.MAX_VALUE on one side keeps the ratio as exact as an integer
                            // pair allows. A multiplier of 0.5 gives a target density of about
                            // 1073741824.
                            options.inDensity =
                                MathUtils.roundToInt(Integer.MAX_VALUE / multiplier)
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity =
                                MathUtils.roundToInt(Integer.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // When the bounds read gives no usable size, the image is decoded at full
                    // resolution with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the buffered source, and the wrapped source with it, once the full
                // decode returns.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                exception = safeSource.exception
                if (exception != null) {
                    throw exception
                }
                if (bitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }
                // Setting the display density stops later drawing from rescaling the bitmap a
                // second time by density.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val x = bitmap.width / 2.0f
                    val y = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The flip is applied before the rotation, and both pivot on the centre of
                        // the bitmap.
                        matrix.postScale(-1.0f, 1.0f, x, y)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), x, y)
                    }
                    val rectF = RectF(
                        0.0f,
                        0.0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )
                    // Rotation about the centre can move the bounds off the origin. Example:
                    // 400x300 at 90 degrees maps to left 50 and top -50, so translating by (-50,
                    // 50) places it at 0..300 by 0..400.
                    matrix.mapRect(rectF)
                    val f = rectF.left
                    if (f != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-f, -rectF.top)
                    }

                    // Quarter turns swap the output dimensions; 180 degrees and a plain flip keep
                    // them.
                    val createBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }

                    Canvas(createBitmap).drawBitmap(bitmap, matrix, DecodePaints.paint)
                    // Only the redrawn copy is returned, so the source bitmap is recycled at once
                    // to free its pixels.
                    bitmap.recycle()
                    bitmap = createBitmap
                }
                val resources = context.resources
                val image = ImageUtils.asImage(BitmapDrawable(resources, bitmap))
                // Marks the result as reduced whenever subsampling or density scaling took part,
                // including scaling upward.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(image, isSampled)
            }

            // shader for the span's current size, if known and not empty
            14 -> {
                val brush = payload as ShaderBrushSpan
                val size = brush.size
                // Returns null when no size has been measured yet or either side is zero, so no
                // shader is built for a zero area.
                if (size == Size.Unspecified || size.isEmpty()) {
                    return null
                }
                return brush.shaderBrush.createShader(size)
            }

            15 -> {
                return Il1iIlL1L_2.IIILLlIi1IilI(payload as Pair<*, *>)
            }

            16 -> {
                val context = (payload as com.google.firebase.messaging.IlLL1ILilL_2).iIlIi1LIli_2 as Context
                // The strong cache gets 20% of the app's memory class, or 15% on a device that
                // reports low RAM. If the system service call fails, the default share is kept.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = WeakReferenceCache(0)
                // The memory class is in mebibytes. Large-heap apps use the larger class, and 256
                // is used when the lookup fails.
                var memoryClass = 256
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // Example: 256 MiB at 0.2 gives 256 * 1048576 * 0.2 = 53687091 bytes after
                // truncation. The strong and weak layers share one weak cache so that they see the
                // same entries.
                val strongCache = StrongCache((percent * (memoryClass * 1048576L)).toLong(), weakCache)
                return LayeredMemoryCache(strongCache, weakCache)
            }

            17 -> {
                var count = (payload as DigitCounter).count
                val digits = ArrayList<Int>()
                // Any count below 10 becomes a single digit, and any count below 1, negative ones
                // included, becomes [0].
                if (count < 10) {
                    if (count > 0) {
                        digits.add(count)
                    } else {
                        digits.add(0)
                    }
                } else {
                    // Each pass puts the last decimal digit at the front, so 305 builds [5], then
                    // [0, 5], then [3, 0, 5].
                    while (count != 0) {
                        digits.add(0, count % 10)
                        count /= 10
                    }
                }
                return CollectionsKt.i1IL1Il1I(digits)
            }

            18 -> {
                val dailyDataViewModel = (payload as DailyDataViewModel)
                dailyDataViewModel.handleIntent(DailyDataIntent.Load)
            }

            19 -> {
                val animationScope = payload as AnimationScope
                return SuspendAnimationKt.iLlll1lIIL(animationScope.coroutineContext)
            }

            20 -> {
                val seekableTransitionState = payload as SeekableTransitionState<*>
                val transition = seekableTransitionState.iilLiILi
                // Stores the transition's current value as a Long, or 0 when no transition is
                // attached.
                seekableTransitionState.II1IlLi1iL =
                    if (transition != null) (transition.iILLIILii.value as Number).toLong() else 0L
            }

            21 -> {
                return payload as Rect
            }

            22 -> {
                val textFieldMagnifierNodeImpl = payload as TextFieldMagnifierNodeImpl28
                val node = textFieldMagnifierNodeImpl.iiIliILiIL
                // Throws when this flag is false, before any magnifier work is done.
                if (!textFieldMagnifierNodeImpl.iiIIILl11i) {
                    throw NullPointerException()
                }
                TextFieldMagnifierKt.i1lLLiILI(
                    node,
                    textFieldMagnifierNodeImpl.IIL11iiiI1,
                    textFieldMagnifierNodeImpl.illliIIl,
                    (textFieldMagnifierNodeImpl.iilIilLll.value as IntSize).i1lLLiILI
                )
                // The branch always returns Offset.Unspecified, whatever the call above computed.
                return Offset.Unspecified
            }

            23 -> {
                val androidRippleIndicationInstance = payload as AndroidRippleIndicationInstance
                val mutableState = androidRippleIndicationInstance.iILlIl1IilI1i as MutableState<Boolean>
                // Flips the stored boolean on each call; two calls in a row restore the original
                // value.
                val valueOf = !(mutableState.value as Boolean)
                mutableState.value = valueOf
            }

            24 -> {
                val androidRippleNode = payload as AndroidRippleNode
                androidRippleNode.invalidateDraw()
            }

            25 -> {
                val floatProducer = payload as FloatProducer
                // Gives full alpha only when the producer reports 1 or more. Any lower value, and
                // NaN, gives 0.3.
                return if (!(floatProducer.invoke() >= 1.0f)) 0.3f else 1.0f
            }

            26 -> {
                return payload as TextForegroundStyle
            }

            27 -> {
                val viewModelStoreOwner = payload as ViewModelStoreOwner
                return SavedStateHandleSupport.IIILLlIi1IilI(viewModelStoreOwner)
            }

            28 -> {
                val function = payload as androidx.compose.material3.iIlIi1LIli
                function.invoke()
            }

            else -> {
                val invalidationTracker = payload as InvalidationTracker
                val roomDatabase = invalidationTracker.i1lLLiILI
                val useCompatibilityMode = roomDatabase.inCompatibilityMode()
                // Reports true unless the database is in compatibility mode and not yet open
                // internally.
                return if (!useCompatibilityMode || roomDatabase.isOpenInternal()) true else false
            }
        }
        // Kinds that send an intent or only change state, such as 3, 9 to 11, 18, 20, 23, 24 and
        // 28, end here and return Unit.
        return Unit
    }
}
