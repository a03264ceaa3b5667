/*
 * Gathers static helpers used across the SDK, alongside an abstract payload handler whose
 * candidate filter accepts everything by default. The helpers sit in a companion object marked
 * @JvmStatic, so Java callers reach them as plain static methods. Most stand alone, but a few form
 * chains: readAllBytes fills a deque of chunks that concatChunks joins, groupEventUrls feeds
 * addUrlToMap, spacePaddedNumber builds on numberWithLengths, and structToMap and valueToObject
 * call each other. The only mutable shared state is the lazily created task executor and the debug
 * flag.
 */
package io.bidmachine

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import androidx.compose.ui.geometry.MutableRect
import com.explorestack.protobuf.ListValue
import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Timestamp
import com.explorestack.protobuf.Value
import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.EventType
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzdx
import com.google.android.gms.internal.play_billing.zzdy
import common.Preconditions
import components.Component
import components.ComponentBuilder
import components.Dependency
import components.InstanceFactory
import coroutineutils.yieldNow
import decoding.computeSizeMultiplier
import dimensions.toPx
import factories.ContextVersionFactory
import fields.FieldSetter
import filtering.FilterCandidate
import httpclient.RequestData
import imagesize.Size
import immutable.OrderedMap
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.rendering.model.ElementParams
import io.bidmachine.rendering.model.ElementType
import io.bidmachine.utils.task.TaskExecutor
import io.bidmachine.utils.task.TaskExecutorImpl
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import jsengine.JsObject
import jsengine.JsObjectProvider
import jsruntime.JsReference
import jsruntime.ScriptRuntime
import kotlin.math.abs
import mathutils.roundToInt
import org.jetbrains.compose.resources.readResourceBytes
import parsing.NumberSpanOperation
import parsing.ParserStructure
import parsing.PlainStringOperation
import parsing.UnsignedIntConsumer
import parsing.concat
import results.Failure
import timeouts.connectTimeoutException
import versions.LibraryVersion
import versions.VersionExtractor

abstract class BidMachineUtils {

    abstract fun onPayload(payload: String)

    /**
     * Subclasses that don't override this let every candidate through.
     */
    open fun accepts(candidate: FilterCandidate): Boolean = true

    companion object {

        /**
         * Volatile so that the unlocked read in getTaskExecutor sees an instance fully published
         * by another thread; JvmField lets Java code read or replace it directly.
         */
        @JvmField
        @Volatile
        var taskExecutor: TaskExecutorImpl? = null

        /**
         * Gates logDebug; while false, logDebug returns without touching its arguments.
         */
        @JvmField
        var debugEnabled: Boolean = false

        @JvmStatic
        fun getTaskExecutor(): TaskExecutor {
            // Fast path: once an executor exists, callers skip the lock entirely.
            taskExecutor?.let { return it }
            synchronized(BidMachineUtils::class.java) {
                // Checked again under the class lock, so two threads racing past the fast path
                // still create only one executor.
                if (taskExecutor == null) {
                    taskExecutor = TaskExecutorImpl()
                }
                return taskExecutor!!
            }
        }

        /**
         * For example, 2 gives 2 * 60 * 1000 = 120000 ms.
         */
        @JvmStatic
        fun minutesToMillis(i: Int): Long = i * 60 * 1000L

        @JvmStatic
        fun hoursToMillis(i: Int): Long = i * 60 * 60 * 1000L

        @JvmStatic
        fun daysToMillis(i: Int): Long = i * (24 * 60 * 60) * 1000L

        @JvmStatic
        fun secondsToTimestamp(l: Long): Timestamp {
            // Whole seconds only, so the nanos field is always zero.
            return Timestamp
                .newBuilder()
                .setSeconds(l)
                .setNanos(0)
                .build()
        }

        @JvmStatic
        fun millisToTimestamp(l: Long): Timestamp {
            // Splits milliseconds into whole seconds and a nanosecond remainder, e.g. 1500 ms
            // gives seconds 1 and nanos 500 * 1000000 = 500000000.
            val m = 1000L
            return Timestamp
                .newBuilder()
                .setSeconds(l / m)
                .setNanos(((l % m).toInt() * 1000000))
                .build()
        }

        @JvmStatic
        fun logDebug(o: Any?, s: String, vararg os: Any?) {
            if (debugEnabled) {
                if (os.isNotEmpty()) {
                    // A format string that doesn't match its arguments is swallowed here instead
                    // of throwing into the caller.
                    runCatching {
                        String.format(s, *os)
                    }.getOrElse { }
                }
                if (o != null) {
                    TextUtils.isEmpty(o.toString())
                }
            }
        }

        /**
         * Math.getExponent returns 1024 for NaN and both infinities, so only those fail this test;
         * zeros and subnormals pass.
         */
        @JvmStatic
        fun isFinite(d: Double): Boolean = Math.getExponent(d) <= 1023

        @JvmStatic
        fun doubleToRawBits(d: Double): Long {
            // Throws IllegalArgumentException for NaN or infinity before any bits are extracted.
            Preconditions.checkArgument(isFinite(d), "not a normal value")
            val exponent = Math.getExponent(d)
            // Keeps only the low 52 mantissa bits of the IEEE 754 representation, dropping the
            // sign and exponent.
            var bits = java.lang.Double.doubleToRawLongBits(d) and ((1L shl 52) - 1L)
            // Subnormals (exponent -1023) have no implicit leading one, so their mantissa is
            // shifted left instead; normal values get the implicit bit 52 set.
            bits = if (exponent == -1023)
                bits shl 1
            else
                bits or (1L shl 52)
            return bits
        }

        @JvmStatic
        fun concatChunks(i: Int, deque: ArrayDeque<ByteArray>): ByteArray {
            if (deque.isEmpty()) return ByteArray(0)
            val firstChunk: ByteArray = deque.remove()
            // The common single-chunk case returns the chunk itself without copying.
            if (firstChunk.size == i) return firstChunk
            var toCopy = i - firstChunk.size
            // Copies the first chunk and pads it with zeros up to length i; the loop then fills
            // the zeroed tail from later chunks.
            val result: ByteArray = Arrays.copyOf(firstChunk, i)
            while (toCopy > 0) {
                val chunk: ByteArray = deque.remove()
                val partialLen: Int = minOf(toCopy, chunk.size)
                // Writes at offset i - toCopy. For example, with i = 300 and chunks of 128 and 512
                // bytes, toCopy is 172, so bytes 0 to 171 of the second chunk land at offset 128.
                chunk.copyInto(result, startIndex = 0, endIndex = partialLen, destinationOffset = i - toCopy)
                toCopy -= partialLen
            }
            return result
        }

        @JvmStatic
        fun readUrlBytes(url: URL): ByteArray =
            url.openStream().use { it.readBytes() }

        @JvmStatic
        fun groupEventUrls(
            outMap: EnumMap<TrackEventType, Any?>,
            list: kotlin.collections.List<Ad.Event>?
        ) {
            // A null or empty list leaves outMap unchanged.
            if (list == null || list.isEmpty())
                return
            for (event in list) {
                val trackEventType: TrackEventType?
                trackEventType = if (event.type == EventType.EVENT_TYPE_IMPRESSION) {
                    TrackEventType.Show
                } else {
                    TrackEventType.fromNumber(event.typeValue)
                }
                if (trackEventType != null) {
                    addUrlToMap(outMap, trackEventType, event.url)
                }
            }
        }

        @JvmStatic
        fun addUrlToMap(
            outMap: MutableMap<TrackEventType, Any?>,
            eventType: TrackEventType,
            url: String?
        ) {
            // Null or empty URLs are ignored, so no empty list is ever created for them.
            if (url == null || url.isEmpty())
                return
            // Every value already in the map must be a MutableList, because the cast fails on
            // anything else.
            var list: MutableList<Any?>? = outMap[eventType] as MutableList<Any?>?
            if (list == null) {
                // The list is created the first time its event type gets a URL, so types without
                // URLs have no entry.
                list = ArrayList(1)
                outMap[eventType] = list
            }
            list.add(url)
        }

        @JvmStatic
        fun clampLong(
            value: Long,
            minValue: Long = 0L,
            maxValue: Long = minutesToMillis(1)
        ): Long {
            var result = value
            if (result < minValue) result = minValue
            if (result > maxValue) result = maxValue
            return result
        }

        @JvmStatic
        fun unionRect(rect: MutableRect, other: MutableRect) {
            // An empty or inverted other rectangle adds nothing, so rect stays as it is.
            if (other.left >= other.right || other.top >= other.bottom) return
            // An empty rect takes other's bounds outright, so its stale coordinates never widen
            // the union.
            if (!(rect.left < rect.right && rect.top < rect.bottom)) {
                rect.set(other.left, other.top, other.right, other.bottom)
                return
            }
            rect.left = minOf(rect.left, other.left)
            rect.top = minOf(rect.top, other.top)
            rect.right = maxOf(rect.right, other.right)
            rect.bottom = maxOf(rect.bottom, other.bottom)
        }

        @JvmStatic
        fun inflateRect(rect: MutableRect, f: Float) {
            // Grows every edge outward by f; a negative f shrinks the rectangle.
            rect.set(rect.left - f, rect.top - f, rect.right + f, rect.bottom + f)
        }

        @JvmStatic
        fun assignRect(rect: MutableRect, other: androidx.compose.ui.geometry.Rect) {
            rect.set(other.left, other.top, other.right, other.bottom)
        }

        @JvmStatic
        fun intersectRect(rect: MutableRect, other: MutableRect) {
            // Rectangles that only touch along an edge count as disjoint and produce the zero
            // rectangle.
            if (rect.right <= other.left || other.right <= rect.left ||
                rect.bottom <= other.top || other.bottom <= rect.top
            ) {
                rect.set(0f, 0f, 0f, 0f)
            } else {
                rect.intersect(other.left, other.top, other.right, other.bottom)
            }
        }

        /**
         * Treats any value within 0.0001 of zero as zero, absorbing float rounding error.
         */
        @JvmStatic
        fun isNearZero(f: Float): Boolean = abs(f) < 0.0001f

        // Reads the whole stream into growing chunks and joins them at the end.
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: com.google.firebase.messaging.IlLL11iiiIlLL_2): ByteArray {
            // Chunks are kept in order so that concatChunks can join them once the stream ends.
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first chunk is clamped up to 128 bytes.
            var bufSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
            var size = 0
            // Total size is capped at 2147483639 bytes; the final chunk is shortened so it never
            // crosses that cap.
            while (size < 2147483639) {
                val chunkSize = minOf(bufSize, 2147483639 - size)
                val arr = ByteArray(chunkSize)
                buffers.add(arr)
                var offset = 0
                // Fills each chunk completely before allocating the next one, because concatChunks
                // assumes every chunk but the last is full.
                while (offset < chunkSize) {
                    val read = input.read(arr, offset, chunkSize - offset)
                    if (read == -1) {
                        // End of stream: only size bytes are valid, and concatChunks trims the
                        // partly filled last chunk.
                        return concatChunks(size, buffers)
                    }
                    offset += read
                    size += read
                }
                // Growth is fourfold below 4096 and twofold above, so chunk sizes run 128, 512,
                // 2048, 8192, 16384 and so on. The Long math plus clamping keeps doubling from
                // overflowing Int.
                val next = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
                bufSize = if (next > 2147483647L) {
                    Int.MAX_VALUE
                } else if (next < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    next.toInt()
                }
            }
            // Once the cap is reached, one more byte proves the data can't fit in a single array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return concatChunks(2147483639, buffers)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            val out = StringWriter()
            val buf = CharArray(8192)
            var n = reader.read(buf)
            while (n >= 0) {
                out.write(buf, 0, n)
                n = reader.read(buf)
            }
            return out.toString()
        }

        @JvmStatic
        fun forEachLine(reader: BufferedReader, action: (String) -> Unit) {
            // The reader is closed when iteration ends, including when action throws.
            reader.use { it.lineSequence().forEach(action) }
        }

        // Follows references and providers until a plain JS object is reached.
        @JvmStatic
        suspend fun resolveJsObject(value: JsObject?, runtime: ScriptRuntime): JsObject? {
            // A null value reaches the final type check and throws IllegalStateException; a
            // reference or provider that resolves to null returns null instead.
            val any: Any? = value
            if (any is JsReference) {
                val resolved = any.resolve(runtime) as JsObject?
                if (resolved != null) {
                    // Resolved results are resolved again, so chains of references and providers
                    // unwrap fully.
                    return resolveJsObject(resolved, runtime)
                }
                return null
            }
            if (any is JsObjectProvider) {
                val resolved = any.toJsObject(runtime) as JsObject? ?: return null
                return resolveJsObject(resolved, runtime)
            }
            if (any !is JsObject) {
                throw IllegalStateException("$value is not a JS object")
            }
            return any
        }

        // Walks the prototype chain of value looking for target.
        @JvmStatic
        suspend fun isInPrototypeChain(
            target: JsObject,
            value: Any?,
            runtime: ScriptRuntime,
            skipSelf: Boolean
        ): Boolean {
            // skipSelf lets a caller start the search at value's prototype rather than at value
            // itself.
            if (!skipSelf && value === target) {
                return true
            }
            if (value !is JsObject) {
                return false
            }
            val prototype = value.getPrototype(runtime)
            // The walk stops when an object is its own prototype. A non-JsObject prototype, such
            // as null, ends the next call with false.
            if (prototype !== value) {
                return isInPrototypeChain(target, prototype, runtime, false)
            }
            return false
        }

        @JvmStatic
        fun spacePaddedNumber(
            minDigits: Int?,
            maxDigits: Int?,
            spacePadding: Int?,
            setter: FieldSetter,
            name: String,
            withMinus: Boolean
        ): ParserStructure {
            // With withMinus, the minus sign adds one character to both length bounds.
            var minLength = (minDigits ?: 1) + (if (withMinus) 1 else 0)
            val maxLength = if (maxDigits != null) {
                if (withMinus) maxDigits + 1 else maxDigits
            } else {
                Int.MAX_VALUE
            }
            val padding = spacePadding ?: 0
            // Width up to which space-padded forms are generated, never beyond the maximum length.
            val paddedUpTo = minOf(maxLength, padding)
            // With no padding, or padding no wider than the minimum length, a single number span
            // of minLength to maxLength is enough.
            if (minLength >= paddedUpTo && padding <= maxLength) {
                return numberWithLengths(withMinus, setter, name, minLength, maxLength)
            }
            // Starts from an unpadded number of exactly minLength characters.
            var structure = numberWithLengths(withMinus, setter, name, minLength, minLength)
            // Each round adds a structure for one character wider. For example, minDigits 1,
            // maxDigits 2 and padding 2 produce an empty structure holding a 2-digit number and a
            // space followed by the 1-digit structure, so both "12" and " 5" fit width 2.
            while (minLength < paddedUpTo) {
                minLength++
                structure = ParserStructure(
                    emptyList(),
                    listOf(
                        numberWithLengths(withMinus, setter, name, minLength, minLength),
                        concat(listOf(ParserStructure(listOf(PlainStringOperation(" ")), emptyList()), structure))
                    )
                )
            }
            // Padding wider than the longest number becomes a fixed run of padding - maxLength
            // spaces before the built structure, e.g. padding 4 with maxLength 2 prefixes two
            // spaces.
            if (padding > maxLength) {
                return concat(
                    listOf(
                        ParserStructure(listOf(PlainStringOperation(" ".repeat(padding - maxLength))), emptyList()),
                        structure
                    )
                )
            }
            // When padding equals maxLength, the built structure already covers every width.
            if (padding == maxLength) {
                return structure
            }
            // When padding is smaller than maxLength, numbers longer than the padding (padding + 1
            // to maxLength characters) are offered beside the padded forms.
            return ParserStructure(
                emptyList(),
                listOf(numberWithLengths(withMinus, setter, name, padding + 1, maxLength), structure)
            )
        }

        @JvmStatic
        fun numberWithLengths(
            withMinus: Boolean,
            setter: FieldSetter,
            name: String,
            minLength: Int,
            maxLength: Int
        ): ParserStructure {
            // Requires room for at least one digit after any minus sign.
            check(maxLength >= (if (withMinus) 1 else 0) + 1)
            val operations = buildList {
                if (withMinus) {
                    add(PlainStringOperation("-"))
                }
                add(
                    NumberSpanOperation(
                        listOf(
                            UnsignedIntConsumer(
                                minLength - (if (withMinus) 1 else 0),
                                maxLength - (if (withMinus) 1 else 0),
                                setter,
                                name,
                                withMinus
                            )
                        )
                    )
                )
            }
            return ParserStructure(operations, emptyList())
        }

        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size,
            scale: Int,
            allowInexactSize: Boolean
        ): Bitmap {
            // The drawable's own bitmap is returned unchanged only when its config matches the
            // requested one and no resizing is needed.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                if (bitmap.config ==
                    (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)
                ) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // An exact size is required here, so the bitmap is reused only when the
                    // computed multiplier is exactly 1.0. With Size.ORIGINAL the target equals the
                    // bitmap's own dimensions.
                    if (computeSizeMultiplier(
                            bitmap.width,
                            bitmap.height,
                            if (size == Size.ORIGINAL) bitmap.width else toPx(size.width, scale),
                            if (size == Size.ORIGINAL) bitmap.height else toPx(size.height, scale),
                            scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            // Mutating first means the temporary setBounds below doesn't change state shared with
            // other users of the same drawable.
            val mutable = drawable.mutate()
            var width = (mutable as? BitmapDrawable)?.bitmap?.width ?: mutable.intrinsicWidth
            // Drawables without an intrinsic size report zero or -1, so they fall back to 512
            // pixels per side.
            if (width <= 0) {
                width = 512
            }
            var height = (mutable as? BitmapDrawable)?.bitmap?.height ?: mutable.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val multiplier = computeSizeMultiplier(
                width,
                height,
                if (size == Size.ORIGINAL) width else toPx(size.width, scale),
                if (size == Size.ORIGINAL) height else toPx(size.height, scale),
                scale
            )
            // The multiplier scales both sides, e.g. 512 x 512 with a multiplier of 0.5 gives a
            // 256 x 256 bitmap.
            val bitmapWidth = roundToInt(width * multiplier)
            val bitmapHeight = roundToInt(multiplier * height)
            val result = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            )
            val bounds = mutable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Bounds are stretched to the new bitmap for drawing and restored afterwards, so the
            // caller's drawable keeps its original layout.
            mutable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutable.draw(Canvas(result))
            mutable.setBounds(left, top, right, bottom)
            return result
        }

        @JvmStatic
        fun filterByTypes(list: List<ElementParams>, vararg types: ElementType): List<ElementParams> {
            // The sort is stable, so elements of the same type keep their original relative order.
            return list.filter { it.type in types }.sortedBy { it.type }
        }

        @JvmStatic
        suspend fun executeWithTimeout(
            connection: HttpURLConnection,
            request: RequestData,
            block: (HttpURLConnection) -> Any?
        ): Any? {
            try {
                // Only failures are touched; a normal result passes through as is.
                return block(connection)
            } catch (e: Throwable) {
                yieldNow()
                // A timeout is either a SocketTimeoutException or a ConnectException whose message
                // contains "timed out" in exactly that case. Those are wrapped with the request,
                // and anything else is rethrown unchanged.
                val isTimeout = e is SocketTimeoutException ||
                    (e is ConnectException && (e.message?.contains("timed out", ignoreCase = false) ?: false))
                throw if (isTimeout) connectTimeoutException(request, e) else e
            }
        }

        @JvmStatic
        fun libraryVersionFromContext(name: String, extractor: VersionExtractor): Component {
            val builder: ComponentBuilder = Component.builder(LibraryVersion::class.java)
            builder.type = 1
            builder.add(Dependency.required(Context::class.java))
            builder.factory = ContextVersionFactory(11, name, extractor)
            return builder.build()
        }

        @JvmStatic
        fun libraryVersionComponent(name: String, version: String): Component {
            val libraryVersion = LibraryVersion(name, version)
            val builder: ComponentBuilder = Component.builder(LibraryVersion::class.java)
            builder.type = 1
            builder.factory = InstanceFactory(libraryVersion)
            return builder.build()
        }

        @JvmStatic
        fun buildDelegationParams(context: Context, key: String, value: String): zzdy {
            val builder: zzdx = zzdy.zza()
            builder.zzd(key)
            builder.zze(24)
            builder.zzb(context.packageName)
            builder.zzc(value)
            var versionCode: String?
            try {
                versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                zzc.zzo("DelegationApiParamsBuilder", "No version code is found!")
                versionCode = null
            }
            if (versionCode != null) {
                builder.zza(versionCode)
            }
            return builder.zzi() as zzdy
        }

        @JvmStatic
        fun encodeEstimatedPrice(price: Waterfall.Result.EstimatedPrice?): String? {
            // Both a null price and any failure during encoding yield null.
            if (price == null) {
                return null
            }
            return runCatching {
                // NO_WRAP keeps the Base64 output on one line with no line breaks.
                Base64.encodeToString(price.toByteArray(), Base64.NO_WRAP)
            }.getOrNull()
        }

        @JvmStatic
        suspend fun readFileText(dir: String, name: String): String? {
            return runCatching {
                // Bytes are decoded as UTF-8; a missing file or any read failure gives null.
                readFileBytes(dir, name)?.decodeToString()
            }.getOrNull()
        }

        @JvmStatic
        suspend fun readFileBytes(dir: String, name: String): ByteArray? {
            return runCatching {
                // Looks the file up as a bundled resource under files/<dir>/<name> below a fixed
                // composeResources prefix, returning null on any failure.
                val path = "files/" + dir + "/" + name
                readResourceBytes("composeResources/com.melnelia.shared.resources/" + path)
            }.getOrNull()
        }

        @JvmStatic
        fun <K, V> emptyOrderedMap(): OrderedMap<K, V> = OrderedMap.EMPTY as OrderedMap<K, V>

        @JvmStatic
        fun createFailure(exception: Throwable): Failure = Failure(exception)

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        fun buildTrackFallbackOptions(
            trackSelection: ExoTrackSelection
        ): com.google.android.material.internal.iIiLLLL1IlL_2 {
            // One timestamp is used for every track, so all exclusion checks are judged at the
            // same moment.
            val now = SystemClock.elapsedRealtime()
            val length = trackSelection.length()
            var excludedCount = 0
            for (i in 0 until length) {
                if (trackSelection.isTrackExcluded(i, now)) {
                    excludedCount++
                }
            }
            return com.google.android.material.internal.iIiLLLL1IlL_2(1, 0, length, excludedCount)
        }

        @JvmStatic
        fun toAdFormatBuilder(adFormat: AdFormat): io.bidmachine.protobuf.sdk.AdFormat.Builder {
            val builder = io.bidmachine.protobuf.sdk.AdFormat.newBuilder()
            if (adFormat is AdFormat.Banner) {
                val bannerAdSize = adFormat.bannerAdSize
                builder.setBanner(
                    io.bidmachine.protobuf.sdk.AdFormat.Banner.newBuilder()
                        .setWidth(bannerAdSize.width)
                        .setHeight(bannerAdSize.height)
                        .setIsAdaptive(bannerAdSize.isAdaptive)
                        .build()
                )
            } else if (adFormat is AdFormat.Interstitial) {
                val adContentType = adFormat.adContentType
                // All turns on both banner and video; Static and Video each turn on only their own
                // flag.
                val isAll = adContentType == AdContentType.All
                builder.setInterstitial(
                    io.bidmachine.protobuf.sdk.AdFormat.Interstitial.newBuilder()
                        .setHasBanner(isAll || adContentType == AdContentType.Static)
                        .setHasVideo(isAll || adContentType == AdContentType.Video)
                        .build()
                )
            } else if (adFormat is AdFormat.Rewarded) {
                val adContentType = adFormat.adContentType
                val isAll = adContentType == AdContentType.All
                builder.setRewarded(
                    io.bidmachine.protobuf.sdk.AdFormat.Rewarded.newBuilder()
                        .setHasBanner(isAll || adContentType == AdContentType.Static)
                        .setHasVideo(isAll || adContentType == AdContentType.Video)
                        .build()
                )
            } else if (adFormat is AdFormat.Native) {
                val mediaAssetTypes: List<MediaAssetType> = adFormat.mediaAssetTypes
                // When MediaAssetType.isAll holds, every asset flag is set whatever the list
                // contains.
                val all = MediaAssetType.isAll(mediaAssetTypes)
                builder.setNative(
                    io.bidmachine.protobuf.sdk.AdFormat.Native.newBuilder()
                        .setHasVideo(all || mediaAssetTypes.contains(MediaAssetType.Video))
                        .setHasIcon(all || mediaAssetTypes.contains(MediaAssetType.Icon))
                        .setHasImage(all || mediaAssetTypes.contains(MediaAssetType.Image))
                        .build()
                )
            }
            return builder
        }

        @JvmStatic
        fun structToMap(struct: Struct?): HashMap<String, Any>? {
            // A null or field-less struct gives null rather than an empty map.
            if (struct != null && struct.fieldsCount > 0) {
                val map = HashMap<String, Any>()
                for ((key, value) in struct.fieldsMap) {
                    // Empty keys, and values that convert to null, are left out of the map.
                    if (key.length == 0) {
                        continue
                    }
                    val o = valueToObject(value) ?: continue
                    map[key] = o
                }
                return map
            }
            return null
        }

        @JvmStatic
        fun valueToObject(value: Value?): Any? {
            // NULL_VALUE, an unset kind, an empty list and an empty struct all give null, which
            // callers use to drop the entry.
            if (value != null) {
                when (value.kindCase) {
                    // Protobuf numbers are doubles, so integers come back as Double.
                    Value.KindCase.NUMBER_VALUE -> return value.numberValue
                    Value.KindCase.STRING_VALUE -> return value.stringValue
                    Value.KindCase.BOOL_VALUE -> return value.boolValue
                    Value.KindCase.STRUCT_VALUE -> return structToMap(value.structValue)
                    Value.KindCase.LIST_VALUE -> {
                        val listValue: ListValue? = value.listValue
                        if (listValue != null && listValue.valuesCount > 0) {
                            val list = ArrayList<Any>()
                            for (item in listValue.valuesList) {
                                // Null items are skipped, so a list that has only nulls comes back
                                // empty, not null.
                                val o = valueToObject(item)
                                if (o != null) {
                                    list.add(o)
                                }
                            }
                            return list
                        }
                    }
                    else -> {}
                }
            }
            return null
        }
    }
}
