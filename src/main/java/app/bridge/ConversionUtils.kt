/*
 * Collects static helpers, exposed to Java through the companion, that convert data between JSON,
 * Android Bundle, Uri and plain Kotlin maps and lists. It also copies streams and channels,
 * applies file attributes, and bridges script values and coroutine channels. The JSON converters
 * call each other, so nested objects and arrays come back as LinkedHashMap and ArrayList trees
 * with JSONObject.NULL turned into null. readAllBytes builds on copyStream, applyFilePermissions
 * builds on addPermissionIfSet, and the two Parcel helpers share a leading int marker that must be
 * written and read at the same position. The companion also holds several mutable static fields
 * that callers assign and read directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.io.InternalIoApi::class, kotlinx.io.UnsafeIoApi::class, io.ktor.utils.io.InternalAPI::class)
package app.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import bits.BitUtils
import kotlinx.io.checkOffsetAndCount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel as ChannelJob
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import kotlinx.coroutines.channels.ChannelCoroutine as ProducerJob
import kotlinx.coroutines.channels.ProducerScope as ProducingScope
import codeless.EventBinding
import codeless.EventType
import codeless.MappingMethod
import codeless.ParameterComponent
import codeless.PathComponent
import push.PushTokenProvider
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl as ResumableContinuation
import kotlinx.coroutines.CoroutineStart as StartMode
import kotlin.coroutines.CoroutineContext as TaskDispatcher
import kotlinx.coroutines.Job as TaskJob
import kotlinx.coroutines.CoroutineScope as TaskScope
import files.BaseNameFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.zip
import io.bidmachine.AdsFormat
import io.bidmachine.IIL11IILi_2
import io.bidmachine.utils.BMError
import io.ktor.utils.io.ByteReadChannel
import app.functions.LoadMoreState
import loadmore.LoadMoreStateRestore
import loadmore.LoadMoreStateSave
import runtime.ScriptContext
import script.ScriptObject
import script.ScriptValue
import script.UndefinedValue
import shared.SharedHandler
import statefactory.LoadMoreStateFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.DosFileAttributeView
import java.nio.file.attribute.PosixFilePermission
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import okio.FileSystem
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses must supply two operations on an AggregateFutureState; everything else lives in the
 * companion and needs no instance.
 */
abstract class ConversionUtils {
    companion object {
        @JvmField
        var notificationImpl: PushTokenProvider? = null

        /**
         * Three states: null until assigned, then true or false.
         */
        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * Reads the "prototype" property of nativeBridge through the script context and passes it,
         * with configJson, to IIL11IILi_2.isInPrototypeChain. A null property ends the check with
         * false before that call. The result is cast to Boolean, so a non-Boolean return throws
         * ClassCastException.
         */
        @JvmStatic
        suspend fun isPrototypeEnabled(nativeBridge: ScriptObject, configJson: ScriptValue?, parseService: ScriptContext): Boolean {
            val key = parseService.propertyKey("prototype")
            val prototype = nativeBridge.getProperty(key, parseService) as ScriptValue? ?: return false
            return IIL11IILi_2.isInPrototypeChain(prototype, configJson, parseService, true) as Boolean
        }

        /**
         * Builds an EventBinding from one mapping object. event_name, method, event_type,
         * app_version and path are required, because getString and getJSONArray throw
         * JSONException when a key is absent. path_type defaults to "absolute", parameters to an
         * empty list, and component_id and activity_name to empty strings through optString.
         */
        @JvmStatic
        fun parseEventMapping(json: JSONObject): EventBinding {
            val eventName = json.getString("event_name")
            // Locale.ENGLISH keeps upper-casing stable on devices whose default locale maps
            // letters differently, so "click" always matches CLICK. An unknown name makes valueOf
            // throw IllegalArgumentException.
            val method = MappingMethod.valueOf(json.getString("method").uppercase(Locale.ENGLISH))
            val eventType = EventType.valueOf(json.getString("event_type").uppercase(Locale.ENGLISH))
            val appVersion = json.getString("app_version")
            val pathJson = json.getJSONArray("path")
            val path = mutableListOf<PathComponent>()
            // Elements are wrapped in index order, so the path list keeps the JSON order.
            for (i in 0 until pathJson.length()) {
                path.add(PathComponent(pathJson.getJSONObject(i)))
            }
            val pathType = json.optString("path_type", "absolute")
            val parametersJson = json.optJSONArray("parameters")
            val parameters = mutableListOf<ParameterComponent>()
            // A missing parameters array leaves the list empty instead of failing.
            if (parametersJson != null) {
                for (i in 0 until parametersJson.length()) {
                    parameters.add(ParameterComponent(parametersJson.getJSONObject(i)))
                }
            }
            return EventBinding(
                eventName,
                method,
                eventType,
                appVersion,
                path,
                parameters,
                json.optString("component_id"),
                pathType,
                json.optString("activity_name")
            )
        }

        /**
         * Copies a Bundle into an insertion-ordered map, converting nested Bundles recursively at
         * any depth. Other values, including arrays and lists, are stored as the objects
         * bundle.get returns. Key order follows bundle.keySet() iteration.
         */
        @JvmStatic
        fun bundleToMap(bundle: Bundle): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (key in bundle.keySet()) {
                var value = bundle.get(key)
                if (value is Bundle) {
                    value = bundleToMap(value)
                }
                map[key] = value
            }
            return map
        }

        /**
         * Turns a JSONArray into an ArrayList of plain values, recursing through jsonObjectToMap
         * and itself. For example, [1, {"a": null}, [2]] becomes [1, {a=null}, [2]]. Other
         * elements, such as numbers and strings, are kept as get returns them.
         */
        @JvmStatic
        fun jsonArrayToList(jsonArray: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (i in 0 until jsonArray.length()) {
                var value = jsonArray.get(i)
                if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                } else if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value == JSONObject.NULL) {
                    value = null
                }
                list.add(value)
            }
            return list
        }

        /**
         * Public static flag, false until a caller sets it.
         */
        @JvmField
        var initialized = false

        /**
         * Null until a caller assigns it.
         */
        @JvmField
        var cacheManager: CacheManager? = null

        /**
         * Implements a substring-style script call. config[0], converted to a number and truncated
         * to Int, is the start. config[1], when present and not UndefinedValue, gives the end,
         * capped at input.length. For "abcdef" with (1, 10) the end becomes 6 and the result is
         * "bcdef"; with only (2) it is "cdef". config must hold at least one element.
         */
        @JvmStatic
        suspend fun trimSequenceSuspend(
            input: CharSequence,
            parseService: ScriptContext,
            config: List<ScriptValue>
        ): String {
            // The number is truncated by toInt, so 1.9 becomes 1.
            val start = (parseService.toNumber(config[0]) as Number).toInt()
            // A missing or undefined second argument means "up to the end"
            val end = config.getOrNull(1)?.takeIf { it != UndefinedValue }
                ?.let { (parseService.toNumber(it) as Number?)?.toInt()?.coerceAtMost(input.length) }
                ?: input.length
            // start must lie in 0..end, otherwise subSequence throws IndexOutOfBoundsException;
            // only end is capped.
            return input.subSequence(start, end).toString()
        }

        /**
         * Converts both arguments to text through the script context and replaces every occurrence
         * or only the first, case-sensitively. An empty search string prepends the replacement in
         * both modes, so replacing "" with "x" in "ab" gives "xab". config needs at least two
         * elements.
         */
        @JvmStatic
        suspend fun replaceSuspend(
            input: CharSequence,
            replaceAll: Boolean,
            parseService: ScriptContext,
            config: List<ScriptValue>
        ): String {
            val old = parseService.toText(config[0])
            val new = parseService.toText(config[1])
            return when {
                // Checked first because String.replace with an empty pattern would insert the
                // replacement between every character.
                old.isEmpty() -> new + input
                replaceAll -> input.toString().replace(old, new, false)
                else -> input.toString().replaceFirst(old, new, false)
            }
        }

        /**
         * Turns a JSONObject into an insertion-ordered map following keys() order, recursing into
         * nested objects and arrays. Nulls and JSONObject.NULL become null. String, Int, Long,
         * Double, Float and Boolean pass through unchanged. Any other value, for example a
         * BigDecimal, is replaced by its toString().
         */
        @JvmStatic
        fun jsonObjectToMap(jsonObject: JSONObject): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (key in jsonObject.keys()) {
                var value = jsonObject.opt(key)
                if (value == null || value == JSONObject.NULL) {
                    value = null
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                } else if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value !is String && value !is Int && value !is Long && value !is Double && value !is Float && value !is Boolean) {
                    value = value.toString()
                }
                map[key] = value
            }
            return map
        }

        /**
         * Null until a caller assigns it; Java code reads and writes it directly as a static
         * field.
         */
        @JvmField
        var sharedHandler: SharedHandler? = null

        /**
         * Builds an explicit Intent for cls that opens in a new task and is kept out of the
         * recents list. FLAG_ACTIVITY_NEW_TASK is what lets an activity start from a non-Activity
         * Context, such as an application or service context.
         */
        @JvmStatic
        fun createNewTaskIntent(context: Context, cls: Class<*>): Intent {
            return Intent(context, cls).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        }

        /**
         * Lists the files in the same directory that BaseNameFilter accepts for this file's name
         * without its last extension. The result is sorted by File's natural path ordering. For
         * "report.tar.gz" only ".gz" is stripped, giving "report.tar"; a name with no dot is used
         * whole.
         */
        @JvmStatic
        fun findSiblingFiles(file: File): Array<File> {
            val name = file.name
            val lastIndexOf = name.lastIndexOf(".")
            val nameWithoutExt = if (lastIndexOf != -1) name.substring(0, lastIndexOf) else name
            // parentFile must exist, otherwise !! throws NullPointerException. listFiles returns
            // null when the path is not a readable directory, and that becomes an empty array.
            val listFiles = file.parentFile!!.listFiles(BaseNameFilter(nameWithoutExt))
                ?: return arrayOf() // No files found.
            listFiles.sort()
            return listFiles
        }

        /**
         * Copies through an 8 KiB buffer until read returns -1 and returns the number of bytes
         * written. A read of 0 keeps looping, since only negative values stop it. Neither stream
         * is closed or flushed here; the caller owns both.
         */
        @JvmStatic
        fun copyStream(inputStream: InputStream, outputStream: OutputStream): Long {
            var total: Long = 0
            val buffer = ByteArray(8192)
            var len: Int
            while (inputStream.read(buffer).also { len = it } >= 0) {
                outputStream.write(buffer, 0, len)
                total += len.toLong()
            }
            return total
        }

        /**
         * Creates and starts a producer coroutine in scope and returns it; the result is both the
         * Job and the channel end. block is cast to a suspend extension on the producer and
         * started with CoroutineStart.DEFAULT, so it is scheduled at once.
         */
        @JvmStatic
        fun newBufferedChannel(
            scope: TaskScope,
            context: TaskDispatcher?,
            block: Function2<Any?, Any?, Any?>,
            defaultMask: Int
        ): ProducerJob<Any?> {
            // Bit 0 of defaultMask selects EmptyCoroutineContext instead of the given context
            val coroutineContext: CoroutineContext? =
                if ((defaultMask and 1) != 0) EmptyCoroutineContext else context
            // Capacity 0 with SUSPEND is a rendezvous channel: nothing is buffered, and each send
            // suspends until a receiver takes the element.
            val channel = Channel<Any?>(0, OverflowPolicy.SUSPEND)
            // newCoroutineContext merges the scope's context with the chosen one. When bit 0 is
            // clear, context must not be null, otherwise !! throws.
            val newContext = scope.newCoroutineContext(coroutineContext!!)
            val producer = ProducerJob(newContext, channel, true, true)
            @Suppress("UNCHECKED_CAST")
            producer.start(StartMode.DEFAULT, producer, block as suspend ProducerJob<Any?>.() -> Unit)
            return producer
        }

        /**
         * Maps the incoming error's numeric code onto a BMError type. Codes 1, 3, 5, 6 and 7 have
         * explicit cases, with 3 and 7 both giving NoFill; every other code falls to
         * BMError.I11iLlLIiIi1l_3. The same code and the second field are passed into the new
         * BMError unchanged.
         */
        @JvmStatic
        fun toBMError(bmError: io.bidmachine.iab.i1iL1ILlll1lL_2): BMError {
            val type = when (bmError.i1lLLiILI) {
                1 -> BMError.NoConnection
                3 -> BMError.NoFill
                5 -> BMError.PlaceholderTimeout
                6 -> BMError.Expired
                7 -> BMError.NoFill
                else -> BMError.I11iLlLIiIi1l_3
            }
            return BMError(type, bmError.i1lLLiILI, bmError.i1iL1ILlll1lL)
        }

        // Adds the permission when the given bit of the attribute byte is set
        @JvmStatic
        fun addPermissionIfSet(
            attributes: Byte, bitPosition: Int,
            permissions: java.util.HashSet<PosixFilePermission?>, permission: PosixFilePermission
        ) {
            // permissions is only added to, never removed from, so a clear bit leaves the set as
            // it was.
            if (BitUtils.isBitSet(attributes, bitPosition)) {
                permissions.add(permission)
            }
        }

        /**
         * Applies packed attribute bytes to filePath, picking the scheme from the os.name system
         * property. On names containing "win", byte 0 drives the DOS read-only, hidden, system and
         * archive flags from bits 0, 1, 2 and 5. On names containing "mac" or "nux", bytes 2 and 3
         * build a full POSIX permission set. Any other OS, or zero values in the relevant bytes,
         * leaves the file untouched, and IOExceptions while setting are swallowed.
         */
        @JvmStatic
        fun applyFilePermissions(filePath: Path, attributes: ByteArray?) {
            // The early return also guards attributes[0]; the POSIX branch needs at least four
            // bytes, otherwise attributes[2] or attributes[3] throws
            // ArrayIndexOutOfBoundsException.
            if (attributes == null || attributes.isEmpty()) return

            val osName = System.getProperty("os.name").lowercase(Locale.getDefault())

            if (osName.contains("win")) {
                // Handling Windows-specific attributes
                if (attributes[0] != 0.toByte()) {
                    val fileAttributeView = Files.getFileAttributeView(
                        filePath,
                        DosFileAttributeView::class.java,
                        LinkOption.NOFOLLOW_LINKS
                    )
                    // getFileAttributeView returns null when the file system lacks the DOS view,
                    // and then nothing is changed.
                    if (fileAttributeView != null) {
                        try {
                            fileAttributeView.setReadOnly(BitUtils.isBitSet(attributes[0], 0))
                            fileAttributeView.setHidden(BitUtils.isBitSet(attributes[0], 1))
                            fileAttributeView.setSystem(BitUtils.isBitSet(attributes[0], 2))
                            fileAttributeView.setArchive(BitUtils.isBitSet(attributes[0], 5))
                        } catch (e: IOException) {
                            // Failures are ignored
                        }
                    }
                }
            } else if (osName.contains("mac") || osName.contains("nux")) {
                // Handling POSIX permissions for macOS and Linux
                if (attributes[2] != 0.toByte() || attributes[3] != 0.toByte()) {
                    // Byte 2 supplies eight permissions, from bit 7 (owner write) down to bit 0
                    // (others execute); owner read comes from bit 0 of byte 3. With bit 0 of byte
                    // 3 and bits 7, 5 and 2 of byte 2 set, the result is rw-r--r--.
                    try {
                        val permissions = java.util.HashSet<PosixFilePermission?>()

                        // Owner permissions
                        addPermissionIfSet(
                            attributes[3],
                            0,
                            permissions,
                            PosixFilePermission.OWNER_READ
                        )
                        addPermissionIfSet(
                            attributes[2],
                            7,
                            permissions,
                            PosixFilePermission.OWNER_WRITE
                        )
                        addPermissionIfSet(
                            attributes[2],
                            6,
                            permissions,
                            PosixFilePermission.OWNER_EXECUTE
                        )

                        // Group permissions
                        addPermissionIfSet(
                            attributes[2],
                            5,
                            permissions,
                            PosixFilePermission.GROUP_READ
                        )
                        addPermissionIfSet(
                            attributes[2],
                            4,
                            permissions,
                            PosixFilePermission.GROUP_WRITE
                        )
                        addPermissionIfSet(
                            attributes[2],
                            3,
                            permissions,
                            PosixFilePermission.GROUP_EXECUTE
                        )

                        // Other permissions
                        addPermissionIfSet(
                            attributes[2],
                            2,
                            permissions,
                            PosixFilePermission.OTHERS_READ
                        )
                        addPermissionIfSet(
                            attributes[2],
                            1,
                            permissions,
                            PosixFilePermission.OTHERS_WRITE
                        )
                        addPermissionIfSet(
                            attributes[2],
                            0,
                            permissions,
                            PosixFilePermission.OTHERS_EXECUTE
                        )
                        // setPosixFilePermissions replaces all nine permissions at once, so each
                        // clear bit removes that permission from the file.
                        Files.setPosixFilePermissions(filePath, permissions)
                    } catch (e: IOException) {
                        // Failures are ignored
                    }
                }
            }
        }

        /**
         * Reads the stream to its end into memory by way of copyStream and does not close it. The
         * initial capacity is the larger of DEFAULT_BUFFER_SIZE (8192) and available(), so 20000
         * available bytes start a 20000-byte buffer. available() is only a hint, and the buffer
         * still grows when more data arrives.
         */
        @JvmStatic
        fun readAllBytes(inputStream: InputStream): ByteArray {
            val buffer = ByteArrayOutputStream(java.lang.Long.max(DEFAULT_BUFFER_SIZE.toLong(), inputStream.available().toLong()).toInt())
            copyStream(inputStream, buffer)
            return buffer.toByteArray()
        }

        /**
         * Returns a LoadMoreState that survives recomposition and saved-state restoration through
         * rememberSaveable with a listSaver. LoadMoreStateFactory creates the first instance.
         * LoadMoreStateSave produces the saved list, and LoadMoreStateRestore rebuilds the state
         * from it with the same scope, grid state and listener. It must be called from
         * composition.
         */
        @Composable
        @JvmStatic
        fun rememberLoadMoreState(
            coroutineScope: TaskScope,
            gridState: LazyGridState,
            onLoadMoreListener: Function1<Any?, Any?>
        ): LoadMoreState {
            val saver = listSaver(
                LoadMoreStateSave(0),
                LoadMoreStateRestore(coroutineScope, gridState, onLoadMoreListener, 0)
            )
            return rememberSaveable(
                saver = saver,
                init = LoadMoreStateFactory(coroutineScope, gridState, onLoadMoreListener)
            )
        }

        /**
         * Writes an int marker before the object: 1 followed by the parcelable's own fields, or
         * just 0 for null. readNullableParcelable reads the same marker, so the two calls must sit
         * at the same position in the parcel.
         */
        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
                return
            }
            parcel.writeInt(0)
        }

        /**
         * Any non-zero marker counts as present. A 0 returns null without consuming more of the
         * parcel.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        /**
         * Deletes everything under path, depth first, but leaves path itself in place. A child
         * that fails does not stop the walk: the remaining entries are still deleted, and at the
         * end only the first IOException is rethrown, so later errors are not reported.
         */
        @JvmStatic
        fun deleteRecursively(fs: FileSystem, path: okio.Path) {
            val paths: List<okio.Path>
            try {
                // fs.list throws FileNotFoundException for a missing directory, and that case
                // returns quietly as if it were already empty.
                paths = fs.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstException: IOException? = null
            for (itemPath in paths) {
                try {
                    // A subdirectory is emptied first because delete fails on a non-empty
                    // directory. If emptying throws, the catch records the error and fs.delete for
                    // that directory is skipped.
                    if (fs.metadata(itemPath).isDirectory) {
                        deleteRecursively(fs, itemPath)
                    }
                    fs.delete(itemPath)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            if (firstException != null)
                throw firstException
        }

        /**
         * Builds a network config from JSON with format, ad_unit_id, units and an optional
         * cache_size, which defaults to 2. It returns null when AdsFormat.byRemoteName does not
         * know the format, when units is empty, or when any JSON access throws, because the whole
         * body catches Throwable.
         */
        @JvmStatic
        fun parseGamNetworkConfig(json: JSONObject): io.bidmachine.ads.networks.gam.iLIIL1IiL1i_2? {
            try {
                val adFormatString = json.getString("format")
                val adFormat = AdsFormat.byRemoteName(adFormatString) ?: return null

                val adUnitId = json.getString("ad_unit_id")
                val parsedUnits = ArrayList<io.bidmachine.ads.networks.gam.IIiLLLI1IIi11?>()
                val units = json.getJSONArray("units")

                for (index in 0 until units.length()) {
                    val unitJson = units.getJSONObject(index)
                    // A unit yields null when its converted map is empty, when it lacks a
                    // non-empty score or price, or when those values do not parse as Float. That
                    // null is still added, so parsedUnits keeps one slot per JSON entry: for units
                    // [valid, missing price] the list is [unit, null].
                    val unit = runCatching {
                        val unitMap = io.bidmachine.core.iLIIL1IiL1i_2.ilLLiIilIIl(unitJson)
                        if (unitMap.isNullOrEmpty()) return@runCatching null

                        // score and price must be Strings in the map; another type makes the cast
                        // throw, and runCatching turns that into null.
                        val unitScore = unitMap["score"] as String?
                        if (TextUtils.isEmpty(unitScore)) return@runCatching null

                        val unitPrice = unitMap["price"] as String?
                        if (TextUtils.isEmpty(unitPrice)) return@runCatching null

                        val score = unitScore?.toFloat() ?: 0f
                        val price = unitPrice?.toFloat() ?: 0f

                        io.bidmachine.ads.networks.gam.IIiLLLI1IIi11(adUnitId, score, price, unitMap)
                    }.getOrNull()
                    parsedUnits.add(unit)
                }

                // Because failed units still take a slot, this is empty only when units has no
                // entries.
                if (parsedUnits.isEmpty()) {
                    return null
                }

                // optInt also returns the default when cache_size is present but not numeric.
                val cacheSize = json.optInt("cache_size", 2)
                return io.bidmachine.ads.networks.gam.iLIIL1IiL1i_2(adFormat, parsedUnits, cacheSize)
            } catch (t: Throwable) {
                return null
            }
        }

        /**
         * Collects each distinct query parameter name with its first decoded value, in the order
         * getQueryParameterNames returns them. For ?a=1&b=2&a=3 the map is {a=1, b=2}. Opaque URIs
         * make getQueryParameterNames throw UnsupportedOperationException.
         */
        @JvmStatic
        fun uriQueryToMap(uri: Uri): LinkedHashMap<String, Any> {
            val resultMap = LinkedHashMap<String, Any>()
            for (knownParam in uri.getQueryParameterNames()) {
                val value = uri.getQueryParameter(knownParam)
                if (value != null) {
                    resultMap[knownParam] = value
                }
            }
            return resultMap
        }

        /**
         * Like zipFlows, but pairs each new value with the other flow's latest instead of one to one.
         */
        @JvmStatic
        fun combineFlows(
            flow: Flow<Any?>,
            other: Flow<Any?>,
            transform: Function2<Any?, Any?, Any?>
        ): Flow<Any?> = combine(flow, other) { a, b -> transform(a, b) }

        /**
         * Pairs the n-th value of flow with the n-th value of other and emits transform of the
         * pair. The result completes when either flow completes, so extra values of the longer
         * flow are dropped: for 1,2,3 and a,b the pairs are (1,a) and (2,b).
         */
        @JvmStatic
        fun zipFlows(
            flow: Flow<Any?>,
            other: Flow<Any?>,
            transform: Function2<Any?, Any?, Any?>
        ): Flow<Any?> = flow.zip(other) { a, b -> transform(a, b) }

        // Copies everything readable from the channel; the limit is only validated
        @JvmStatic
        suspend fun copyChannelTo(channel: ByteReadChannel, stream: OutputStream, limit: Long): Long {
            require(limit >= 0) { "Limit shouldn't be negative: $limit" }

            var copied = 0L

            // Each outer pass waits for at least one byte if the read buffer is empty, then drains
            // everything buffered into stream. The loop ends only when the channel is closed for
            // read, and it returns the running total.
            while (true) {
                if (channel.isClosedForRead) return copied

                // awaitContent(1) suspends until a byte arrives or the channel closes. After a
                // close the buffer may still be empty, which adds 0 and returns on the next pass.
                if (channel.readBuffer.buffer.exhausted()) {
                    channel.awaitContent(1)
                }
                // The total grows by the whole buffered size before those bytes are written.
                copied += channel.readBuffer.buffer.size
                val buffer = channel.readBuffer.buffer
                var remaining = buffer.size
                checkOffsetAndCount(buffer.size, 0, remaining)
                // Writes one segment per pass. Each pass takes the head segment's readable range
                // from pos to limit, bounded by remaining, writes that range, and skips it so the
                // next segment becomes the head. A 10000-byte buffer held as 8192- and 1808-byte
                // segments takes two passes.
                while (remaining > 0L) {
                    if (buffer.exhausted()) {
                        throw IllegalArgumentException("Buffer is empty")
                    }
                    val head = buffer.head!!
                    val data = head.dataAsByteArray(true)
                    val pos = head.pos
                    val count = minOf(remaining, (head.limit - pos).toLong()).toInt()
                    stream.write(data, pos, count)
                    if (count != 0) {
                        if (count < 0) {
                            throw IllegalStateException("Returned negative read bytes count")
                        }
                        if (count > head.size) {
                            throw IllegalStateException("Returned too many bytes")
                        }
                        buffer.skip(count.toLong())
                    }
                    remaining -= count
                }
            }
        }

        /**
         * Converts a map with String keys into a Bundle, recursing into nested maps after dropping
         * their non-String keys. Numbers, Booleans and Strings use their typed put calls, and
         * Bundles are stored as they are. Lists become one comma-joined string, so listOf(1, 2)
         * gives "1,2". null or any other value is stored as a string. A non-String top-level key
         * throws ClassCastException, and bundleToMap returns a joined list as that String.
         */
        @JvmStatic
        fun mapToBundle(data: Map<*, *>): Bundle = Bundle().apply {
            for ((key, value) in data.entries) {
                val stringKey = key as String
                when (value) {
                    null -> putString(stringKey, null)
                    is Int -> putInt(stringKey, value)
                    is Long -> putLong(stringKey, value)
                    is Double -> putDouble(stringKey, value)
                    is Float -> putFloat(stringKey, value)
                    is Boolean -> putBoolean(stringKey, value)
                    is String -> putString(stringKey, value)
                    is Bundle -> putBundle(stringKey, value)
                    is Map<*, *> -> putBundle(stringKey, mapToBundle(value.filterKeys { it is String }))
                    is List<*> -> putString(stringKey, value.joinToString(",") { it.toString() })
                    else -> putString(stringKey, value.toString())
                }
            }
        }

        /**
         * Tells whether map holds exactly this key and value pair. A non-null stored value is
         * compared with equals. When the stored value is null, containsKey separates a key mapped
         * to null from an absent key: for {a=null}, the entry a=null matches but b=null does not.
         */
        @JvmStatic
        fun mapContainsEntry(map: Map<Any?, Any?>, element: Map.Entry<*, *>): Boolean {
            val value = map[element.key]
            if (value != null) {
                return value == element.value
            }
            return element.value == null && map.containsKey(element.key)
        }

        /**
         * Suspends the producer until its channel closes, then runs function whether resumed by
         * the close or ended by cancellation, since it sits in finally. It must run in the
         * producer coroutine itself: the current Job is compared by identity with scope, which
         * matches only there.
         */
        @JvmStatic
        suspend fun awaitCloseThen(scope: ProducingScope<*>, function: () -> Unit) {
            if (coroutineContext[TaskJob.Key] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = ResumableContinuation<Unit>(continuation.intercepted(), 1)
                    // Ties the continuation to the current Job, so cancelling the producer resumes
                    // it with CancellationException and the finally block still runs.
                    cancellable.initCancellability()
                    (scope as ChannelJob<*>).invokeOnClose { cancellable.resume(Unit) }
                    // If the channel is already closed, invokeOnClose runs the handler at once and
                    // getResult returns without suspending.
                    cancellable.getResult()
                }
            } finally {
                function()
            }
        }
    }

    /**
     * Abstract; each subclass defines how the state and the senders set are updated.
     */
    abstract fun updateSeenSet(readend: com.google.common.util.concurrent.AggregateFutureState<*>, senders: Set<*>)

    /**
     * Abstract; each subclass defines the count for the given state.
     */
    abstract fun remainingCount(readend: com.google.common.util.concurrent.AggregateFutureState<*>): Int
}
