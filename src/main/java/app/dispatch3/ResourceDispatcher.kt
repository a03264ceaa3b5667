/*
 * Routes many unrelated callbacks and helpers through one class: each instance holds a kind code
 * and a target object, and each method casts target to the type it expects, so an instance works
 * only with the methods that match how it was built. The image methods build a memory cache key
 * from a request, then look it up in a strong cache and then a weak cache, and accept a hit only
 * if it still fits the requested size and precision. Other methods pool float arrays, walk a
 * character trie, write HTTP request lines and headers into a buffer, forward upload, ad and
 * reward callbacks, and chain crash-report sending after settings load.
 */
package app.dispatch3

import adcache.AdCache
import adcache.AdLoadTask
import adevents.AdEventCallback
import admob.RewardedRequest
import ads.LoadedAd
import ads.RewardedAdSession
import adunit.AdLoadCallback
import adunit.AdUnit
import app.analysis.Analytics
import app.analysis.EventBehavior
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import buffer.WriteBuffer
import bytes.BufferWriting
import chartree.CharTreeNode
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.zzl
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.FeatureFlags
import launcher.CoroutineLauncher
import crash.CrashHandlingTask
import crash.CrashReporter
import crash.TaskUtils
import crashsettings.SettingsProvider
import crashtasks.PendingReportTask
import disk.DiskEntry
import disk.DiskStore
import disk.SnapshotHandle
import diskcache.CacheEditor
import errors.UnmatchedBranchException
import events.ScreenEvent
import http.HttpMethod
import imageload.BitmapImageData
import imageload.ExtraLookup
import imageload.ImageEngine
import imageload.LoadListener
import keying.CacheKeyer
import app.model2.CacheKey
import memcache.CacheValue
import multimap.KeyMode
import multimap.ListSupplier
import multimap.MapFactory
import multimap.MultiValueMap
import multimap.NaturalOrder
import remote.BinderCall
import request.BitmapExtraKeys
import request.CacheMode
import request.ImageLoadRequest
import request.LoadOptions
import request.RequestExtraKeys
import screen.ScreenViewModel
import settings.AppSettings
import sizing.PixelDimension
import sizing.PrecisionMode
import sizing.ScaleMode
import sizing.TargetSize
import tasks.ViewModelBlock
import textio.ByteArrayPools
import textio.StreamReader
import upload.ProgressListener
import viewmodel.WatchViewModel
import watch.WatchEvent
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.AbstractMap
import java.util.LinkedList
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.collections.iIlIi1LIli

/**
 * Behaviour is chosen by kind inside the callback overrides and by the runtime type of target
 * elsewhere; calling a method whose cast does not match target throws ClassCastException.
 */
class ResourceDispatcher(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : OnUserEarnedRewardListener, ProgressListener, BinderCall,
    SuccessContinuation<Any?, Void>, AdEventCallback, AdLoadCallback {

    /**
     * Same as the primary constructor with the argument order swapped and nothing passed for the
     * unused slot.
     */
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    /**
     * Kind 10 marks an instance whose target is the trie root used by searchTrie.
     */
    constructor(root: CharTreeNode) : this(10, root, null)

    constructor(expression: Regex, indexes: LinkedHashMap<*, *>) : this(1, expression, null)

    /**
     * Makes the field accessible at construction so later reflective reads need not repeat it.
     */
    constructor(field: Field) : this(3, field, null) { field.isAccessible = true }

    /**
     * Wraps the stream in a UTF-8 reader as target; flushBuffer later returns that reader's
     * backing array to the shared pool.
     */
    constructor(stream: InputStream) : this(6, StreamReader(stream, Charsets.UTF_8), null)

    /**
     * Builds the container that matches the kind: kind 5 gives the float-array pool used by
     * obtainFloatArray and recycleFloatArray, kind 9 the buffer used by the HTTP writers, kind 11
     * leaves target null, and any kind not listed gets a HashSet.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            5 -> target = ArrayDeque<FloatArray>()
            9 -> target = WriteBuffer()
            11 -> {}
            17 -> target = LinkedList<Any>()
            25 -> target = AtomicReference<Any>(null)
            else -> target = HashSet<Any?>()
        }
    }

    private fun placeholder(i: Int) {}

    companion object {
        /**
         * Volatile, so a reference written by one thread is seen by readers on other threads.
         */
        @JvmField
        @Volatile
        var instance: ResourceDispatcher? = null

        /**
         * Fills in defaults from mask bits before delegating: bit 2 searches from index 0, bit 4
         * searches to the end, and ignoreCase is true unless bit 8 is set. For example, mask 6
         * searches the whole sequence ignoring case, and mask 14 searches it case-sensitively.
         */
        @kotlin.jvm.JvmStatic
        fun searchWithDefaults(
            dispatcher: ResourceDispatcher,
            sequence: CharSequence,
            fromIndex: Int,
            toIndex: Int,
            predicate: Function2<Char, Int, Boolean>,
            mask: Int,
        ): List<*> = dispatcher.searchTrie(
            sequence,
            fromIndex = if (mask and 2 != 0) 0 else fromIndex,
            toIndex = if (mask and 4 != 0) sequence.length else toIndex,
            ignoreCase = mask and 8 == 0,
            predicate = predicate,
        )
    }

    /**
     * Commits the editor and reads the resulting entry under the store's lock, so no other edit
     * can land between the commit and the read; returns null when the store has no snapshot for
     * the key.
     */
    @Throws(IOException::class)
    fun readSnapshot(): SnapshotHandle? {
        val editor = target as CacheEditor
        val cache = editor.cache as DiskStore
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as DiskEntry).key)
        }
        if (snapshot != null) {
            return SnapshotHandle(snapshot)
        }
        return null
    }

    /**
     * Kind 14 ignores progress; every other kind stores the value as the view model's pending
     * count.
     */
    override fun onProgress(value: Int) {
        when (kind) {
            14 -> { /* no-op */ }
            else -> {
                val call = target as WatchViewModel
                // 记录 pendingCount
                call.pendingCount = value
            }
        }
    }

    /**
     * Hands the reader's backing byte array back to the shared pool.
     */
    fun flushBuffer() {
        val target = target as StreamReader
        val pool = ByteArrayPools.shared
        val buffer = target.buffer.array()
        pool.release(buffer)
    }

    /**
     * Returns a cached image for the key only if memory reads are enabled, an entry is found, and
     * it suits the request's hardware, size and precision rules; otherwise returns null so the
     * caller loads it another way.
     */
    fun readFromMemoryCache(
        pair: ImageLoadRequest,
        memoryCacheKey: CacheKey,
        cacheValueExpiry: TargetSize,
        size: ScaleMode,
    ): CacheValue? {
        val l2 = pair.memoryCachePolicy
        val r = pair.precision
        if (l2.readEnabled) {
            val size_clean = (target as ImageEngine).memoryCache()
            // 先查强引用缓存，未命中再查弱引用缓存
            val cached: CacheValue? = if (size_clean != null) {
                // The strong lookup, the weak lookup and any eviction all run under the cache
                // lock; the nested synchronized on the same lock below re-enters without blocking.
                synchronized(size_clean.lock) {
                    val strongEntry = size_clean.strongCache.lru.map[memoryCacheKey]
                    var found: CacheValue? = if (strongEntry != null) {
                        CacheValue(strongEntry.image, strongEntry.extras)
                    } else {
                        null
                    }
                    if (found == null) {
                        val weakCache = size_clean.weakCache
                        val candidates = weakCache.entries[memoryCacheKey]
                        if (candidates != null) {
                            // The first candidate whose referenced image is still alive wins; the
                            // scan stops there, and cleanUpIfNecessary then runs on the weak
                            // cache.
                            for (index in 0 until candidates.size) {
                                val candidate = candidates[index]
                                val image = candidate.imageRef.get()
                                found = if (image != null) CacheValue(image, candidate.extras) else null
                                if (found != null) {
                                    break
                                }
                            }
                            weakCache.cleanUpIfNecessary()
                        }
                    }
                    // 不可共享的图片从两级缓存中移除
                    if (found != null && !found.image.isShareable()) {
                        synchronized(size_clean.lock) {
                            val lru = size_clean.strongCache.lru
                            val removed = lru.map.remove(memoryCacheKey)
                            if (removed != null) {
                                // Subtracts the removed entry's size so the tracked total stays in
                                // step with the entries left in the map.
                                lru.trackedSize = lru.currentSize() - lru.sizeOf(memoryCacheKey, removed)
                                lru.entryRemoved(memoryCacheKey, removed, null)
                            }
                            size_clean.weakCache.entries.remove(memoryCacheKey)
                        }
                    }
                    found
                }
            } else {
                null
            }

            if (cached != null) {
                val image = cached.image
                val bitmapImage = image as? BitmapImageData
                val isValid = run check@{
                    if (bitmapImage != null) {
                        val config = bitmapImage.bitmap.config
                        // A null config counts as ARGB_8888, so only a real hardware bitmap is
                        // refused, and only when the request disallows hardware bitmaps.
                        if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                            !(ExtraLookup.get(pair, BitmapExtraKeys.allowHardware) as Boolean)
                        ) {
                            return@check false
                        }
                    }
                    // A key built with the size extra (see handleIntent) matches only when the
                    // stored size string equals the requested size's string, and the dimension
                    // check below is skipped.
                    val cachedSize = memoryCacheKey.extras["coil#size"]
                    if (cachedSize != null) {
                        return@check cachedSize == cacheValueExpiry.toString()
                    }
                    val isSampled = cached.extras["coil#is_sampled"] as? Boolean
                    // Dimensions are checked only for a sampled image, or when the target is not
                    // ORIGINAL and precision is not INEXACT; any other hit is accepted as is.
                    if ((isSampled ?: false) ||
                        cacheValueExpiry != TargetSize.ORIGINAL && r != PrecisionMode.INEXACT
                    ) {
                        val width = image.width
                        val height = image.height
                        val maxSize = if (image is BitmapImageData) {
                            ExtraLookup.get(pair, RequestExtraKeys.maxBitmapSize) as TargetSize
                        } else {
                            TargetSize.ORIGINAL
                        }
                        val requestedWidth = cacheValueExpiry.width
                        // An unbounded requested or maximum dimension becomes Int.MAX_VALUE, so
                        // the smaller of the two bounds wins.
                        val boundWidth = if (requestedWidth is PixelDimension) requestedWidth.px else Int.MAX_VALUE
                        val maxWidth = maxSize.width
                        val dstWidth = Math.min(
                            boundWidth,
                            if (maxWidth is PixelDimension) maxWidth.px else Int.MAX_VALUE
                        )
                        val requestedHeight = cacheValueExpiry.height
                        val boundHeight = if (requestedHeight is PixelDimension) requestedHeight.px else Int.MAX_VALUE
                        val maxHeight = maxSize.height
                        val dstHeight = Math.min(
                            boundHeight,
                            if (maxHeight is PixelDimension) maxHeight.px else Int.MAX_VALUE
                        )
                        var multiplier = dstWidth.toDouble() / width
                        val heightMultiplier = dstHeight.toDouble() / height
                        // If either bound is unbounded the scale mode falls back to FIT, because a
                        // ratio against Int.MAX_VALUE is not meaningful.
                        val scale = if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) size else ScaleMode.FIT
                        val difference: Int
                        // Ordinal 0 keeps the larger of the two ratios and ordinal 1 the smaller,
                        // recording the pixel difference on that axis. For a 200x100 image and a
                        // 100x100 target, ratios are 0.5 and 1.0: ordinal 0 picks height,
                        // difference 0; ordinal 1 picks width, difference 100 with multiplier 0.5.
                        when (scale.ordinal) {
                            0 -> if (multiplier > heightMultiplier) {
                                difference = Math.abs(dstWidth - width)
                            } else {
                                difference = Math.abs(dstHeight - height)
                                multiplier = heightMultiplier
                            }
                            1 -> if (multiplier < heightMultiplier) {
                                difference = Math.abs(dstWidth - width)
                            } else {
                                difference = Math.abs(dstHeight - height)
                                multiplier = heightMultiplier
                            }
                            else -> throw UnmatchedBranchException(0)
                        }
                        var valid = true
                        // 尺寸差超过 1 像素时按精度要求判断缩放比例
                        if (difference > 1) {
                            // Precision ordinal 0 demands an exact 1.0 ratio, while ordinal 1
                            // accepts any ratio up to 1.0, meaning the cached image is at least as
                            // large as needed. In the 200x100 example with ordinal 1 scaling, 0.5
                            // fails ordinal 0 and passes ordinal 1.
                            when (r.ordinal) {
                                0 -> if (multiplier != 1.0) {
                                    valid = false
                                }
                                1 -> if (!(multiplier <= 1.0)) {
                                    valid = false
                                }
                                else -> throw UnmatchedBranchException(0)
                            }
                        }
                        valid
                    } else {
                        true
                    }
                }
                if (isValid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Reuses a pooled array: an exact-length match is removed and returned at once; otherwise the
     * last array longer than capacity seen in the scan is removed and returned, so the result can
     * be longer than asked. A pool of lengths 8, 16, 12 with capacity 10 returns the 12.
     */
    fun obtainFloatArray(capacity: Int): FloatArray {
        val self = target as ArrayDeque<FloatArray>
        val iterator = self.iterator()
        var largestArray: FloatArray? = null
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.size == capacity) {
                iterator.remove()
                return item
            }
            if (item.size > capacity) {
                largestArray = item
            }
        }
        if (largestArray != null) {
            self.remove(largestArray)
            return largestArray
        }
        // Allocates a fresh array only when no pooled array is long enough.
        return FloatArray(capacity)
    }

    /**
     * Walks the trie one character at a time from the root target and returns the values of the
     * node reached; a missing child ends the search with an empty list.
     */
    fun searchTrie(
        sequence: CharSequence,
        fromIndex: Int,
        toIndex: Int,
        ignoreCase: Boolean,
        predicate: Function2<Char, Int, Boolean>,
    ): List<*> {
        // An empty sequence is rejected outright, although fromIndex equal to toIndex on a
        // non-empty sequence returns the root's values.
        if (sequence.isEmpty()) {
            throw IllegalArgumentException("Couldn't search in char tree for empty string");
        }
        var _targetNode = target as CharTreeNode

        fun Char.lowercaseChar(): Char {
            return Character.toLowerCase(this)
        }

        for (i in fromIndex..< toIndex) {
            val targetChar = sequence[i]
            // A predicate returning true stops the walk early, and the values of the node reached
            // so far are returned.
            if (predicate(targetChar, targetChar.code) == true) {
                break
            }

            val targetNode = _targetNode
            val exactNode = targetNode.children[targetChar.code]
            if (exactNode != null) {
                _targetNode = exactNode
            } else {
                // With ignoreCase the lowercase form is tried only after an exact miss, so
                // searching "AB" in a trie holding "ab" follows 'a' and then 'b'.
                val lowerNode = if (ignoreCase) {
                    targetNode.children[targetChar.lowercaseChar().code]
                } else {
                    null
                }
                if (lowerNode == null) {
                    // nothing found, early return
                    return emptyList<Any?>()
                }
                _targetNode = lowerNode
            }
        }
        return _targetNode.values
    }

    /**
     * Kind 14 posts a screen event; other kinds send a watch event and replace any running
     * animation job, cancelling the old one first so only one job is held.
     */
    override fun onUploadStart() {
        when (kind) {
            14 -> {
                val call = target as ScreenViewModel
                call.postEvent(ScreenEvent(25))
            }
            else -> {
                val call = target as WatchViewModel
                call.sendEvent(WatchEvent(26))
                call.animationJob?.cancel(null)
                call.animationJob = CoroutineLauncher.launch(null, ViewModelBlock(call, null, 7), 3)
            }
        }
    }

    /**
     * The non-14 path cancels the animation job started in onUploadStart and clears the reference,
     * logging an analytics event first when the flag is on.
     */
    override fun onUploadEnd() {
        when (kind) {
            14 -> {
                val call = target as ScreenViewModel
                call.postEvent(ScreenEvent(26))
            }
            else -> {
                val call = target as WatchViewModel
                call.sendEvent(WatchEvent(27))
                if (FeatureFlags.analyticsEnabled) {
                    Analytics.logEvent("day1_watch_1animation", 4, EventBehavior.AppLifecycle)
                }
                call.animationJob?.cancel(null)
                call.animationJob = null
            }
        }
    }

    /**
     * Keeps at most 20 arrays in the pool; arrays offered beyond that are not kept.
     */
    fun recycleFloatArray(array: FloatArray) {
        val self = target as ArrayDeque<FloatArray>
        if (self.size < 20) {
            iIlIi1LIli.IILiiIiLIi1i(array)
            self.addLast(array)
        }
    }

    /**
     * Builds the memory cache key, or null when memory caching is disabled or no keyer produces
     * one. An explicit key on the request wins; otherwise the first registered keyer whose type
     * matches the data and returns non-null is used.
     */
    fun handleIntent(
        responseData: ImageLoadRequest,
        responseBody: Any,
        source: LoadOptions,
        cacheResult: LoadListener,
    ): CacheKey? {
        val dataSource = responseData.memoryCachePolicy
        val extras = responseData.memoryCacheKeyExtras
        if (dataSource != CacheMode.DISABLED) {
            val memoryCacheKey = responseData.memoryCacheKey
            if (memoryCacheKey != null) {
                return CacheKey(memoryCacheKey, extras)
            } else {
                val components = (target as ImageEngine).registry.keyers
                for (i in components.indices) {
                    val (mapper, type) = components[i]
                    if (type.isInstance(responseBody)) {
                        val output = (mapper as CacheKeyer<Any>).key(responseBody, source)
                        if (output != null) {
                            val headers = source.size
                            // 有变换时把目标尺寸写进缓存键
                            val decrements = ExtraLookup.get(responseData, RequestExtraKeys.transformations) as List<*>
                            val cacheKey = if (decrements.isNotEmpty()) {
                                // Copies the extras so the request's own map is not changed while
                                // the size extra is added for readFromMemoryCache to compare.
                                val map = extras.toMutableMap()
                                map["coil#size"] = headers.toString()
                                map
                            } else {
                                extras
                            }
                            return CacheKey(output, cacheKey)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Runs crash handling on the reporter's common worker while holding the reporter's lock, so
     * only one uncaught exception is processed at a time.
     */
    fun handleUncaughtException(
        t: SettingsProvider,
        thread: Thread,
        ex: Throwable,
    ) {
        val reporter = target as CrashReporter
        synchronized(reporter) {
            Objects.toString(ex)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.II1LlIll1lL()

            val currentTime = System.currentTimeMillis()
            val task = reporter.workers.commonWorker.submit(
                CrashHandlingTask(
                    reporter,
                    currentTime,
                    ex,
                    thread,
                    t,
                )
            )
            // Blocks until the submitted task finishes; an exception thrown while waiting is
            // discarded, so the handler returns normally.
            try {
                TaskUtils.await(task)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Writes one header line in the form "name: value" followed by CR LF.
     */
    fun writeHeader(name: String, value: String) {
        val self = target as WriteBuffer
        BufferWriting.writeString(self, name)
        BufferWriting.writeString(self, ": ")
        BufferWriting.writeString(self, value)
        self.writeByte(13.toByte()) //CR
        self.writeByte(10.toByte()) //LF
    }

    /**
     * KeyMode kind 0 gives a hash map with initial capacity 8; any other kind gives a TreeMap that
     * iterates keys in natural order. Each key's values are built by the list supplier.
     */
    fun createHeaders(): MultiValueMap {
        val map: AbstractMap<*, *> = when ((target as KeyMode).kind) {
            0 -> MapFactory.newHashMap(8)
            else -> TreeMap<Any, Any>(NaturalOrder.INSTANCE)
        }
        val supplier = ListSupplier()
        val multimap = MultiValueMap(map)
        multimap.valueFactory = supplier
        return multimap
    }

    /**
     * Writes the request line as method, space, uri, space, version, then CR LF, for example "GET
     * /index HTTP/1.1" followed by CR LF.
     */
    fun writeRequestLine(method: HttpMethod, uri: String, version: String) {
        val self = target as WriteBuffer
        BufferWriting.writeStringRange(self, method.token, 0, method.token.length)
        self.writeByte(32.toByte())
        BufferWriting.writeStringRange(self, uri, 0, uri.length)
        self.writeByte(32.toByte())
        BufferWriting.writeStringRange(self, version, 0, version.length)
        self.writeByte(13.toByte()) //CR
        self.writeByte(10.toByte()) //LF
    }

    /**
     * Both branches store the loaded ad in the cache's concurrent map under the ad unit's id, so a
     * later load for the same id replaces the earlier entry.
     */
    override fun onAdLoaded() {
        when (kind) {
            27 -> {
                val task = target as AdLoadTask
                ((task.cache as AdCache).loadedAds as ConcurrentHashMap<Any?, Any?>)
                    .put((task.adUnit as AdUnit).id, task.loadedAd as LoadedAd)
            }

            else -> {
                val task = target as AdLoadTask
                ((task.cache as AdCache).loadedAds as ConcurrentHashMap<Any?, Any?>)
                    .put((task.adUnit as AdUnit).id, task.loadedAd as LoadedAd)
            }
        }
    }

    /**
     * Kind 7 forwards to the session's listener; every other kind forwards to the request's
     * listener. The reward item itself is not passed on.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (kind) {
            7 -> (target as RewardedAdSession).listener.onUserEarnedReward()
            else -> (target as RewardedRequest).listener.onUserEarnedReward()
        }
    }

    /**
     * Continues after settings load: null settings give an already completed task, so nothing is
     * sent.
     */
    override fun then(task: Any?): Task<Void> {
        return when (kind) {
            20 -> {
                val success = task as AppSettings?
                val target = target as CrashHandlingTask
                if (success == null) {
                    Tasks.forResult(null)
                } else {
                    // Kind 20 returns a task that completes only when both the pending-event send
                    // and the report send have finished.
                    Tasks.whenAll(
                        CrashReporter.sendPendingEvents(target.reporter),
                        target.reporter.reportSender.sendReports(target.reporter.workers.commonWorker, null)
                    )
                }
            }

            else -> {
                val success = task as AppSettings?
                val target = target as PendingReportTask
                if (success == null) {
                    Tasks.forResult(null)
                } else {
                    // The other kinds start both sends, mark reports as processed, and return a
                    // completed task at once, without waiting for the sends to finish.
                    val logger2 = target.reporter as CrashReporter
                    val logger1 = target.reporter as CrashReporter
                    CrashReporter.sendPendingEvents(logger2)
                    logger1.reportSender.sendReports(logger1.workers.commonWorker, null)
                    logger1.reportsProcessed.trySetResult(null)
                    Tasks.forResult(null)
                }
            }
        }
    }

    @Throws(RemoteException::class)
    override fun fetchToken(binder: IBinder): Any? {
        val token = zze.zzb(binder)
            .zzh(target as AccountChangeEventsRequest)
        zzl.IlLL11iiiIlLL(token)
        return token.getEvents()
    }
}
