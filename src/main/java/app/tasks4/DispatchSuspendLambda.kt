/*
 * Implements one suspend function object whose invoke picks one of twenty branches by caseIndex.
 * Each branch casts capturedReceiver, capturedArg and sometimes the invocation input to its own
 * types. Some branches run once, such as a guarded preferences edit, a settings parse, an image
 * request rebuild or a view capture with downscaling. Others loop until their scope or a flag
 * stops them: a task channel drain, a blink clock, a periodic cleanup and a 100 ms visibility
 * poll. The class keeps only its three constructor values, and a caseIndex paired with arguments
 * of the wrong type fails at the first cast.
 */
package app.tasks4

import IiilIILiLI1.iLiII1il_2
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.ui.layout.ContentScale
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import callback.ResumeCallback
import capture.ViewCapture
import com.facebook.appevents.iLIIL1IiL1i_2
import display.FrameSettings
import host.WorkHost
import ids.IdSnapshot
import image.ErrorState
import image.ImagePainter
import image.PainterSizeResolver
import image.SuccessState
import input.LoadInput
import io.bidmachine.iab.vast.processor.VastAd
import io.bidmachine.nativead.tasks.iLlll1lIIL_2
import io.bidmachine.rendering.internal.meanbackground.Il1LL1lLLIl_2
import io.bidmachine.rendering.internal.repository.IIiLLLI1IIi11
import io.bidmachine.rendering.model.iLiili11III_2
import io.ktor.utils.io.ILILilI1l1ll_2
import item.WorkItem
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import loading.ImageFetcher
import org.json.JSONException
import org.json.JSONObject
import queue.TaskChannel
import record.WorkRecord
import render.AdViewController
import request.LoadError
import request.LoadRequest
import request.LoadResult
import request.LoadSuccess
import script.ScriptFunction
import script.ScriptRuntime
import settings.RemoteSettings
import settings.SessionConfigs
import snapshot.StateSnapshots
import stream.StreamHandle
import time.WallClock
import visibility.VisibilityMonitor
import work.BlinkIndicator
import work.WorkController
import worker.TaskWorker

/**
 * Runs one of several suspend blocks, chosen by [caseIndex], over the captured values and the invocation argument.
 */
class DispatchSuspendLambda(private val caseIndex: Int, private val capturedReceiver: Any?, private val capturedArg: Any?) : suspend (Any?) -> Any? {

    /**
     * Returns whatever the chosen branch yields: Unit for the side-effect branches, otherwise a
     * state object, a Result, a Bitmap or null, so the caller must know which case it built.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val storage = capturedReceiver as JavaDataStorage
                // The flag lives on storage, so it is shared by every edit made through that
                // storage.
                val editInProgress = storage.editInProgress
                // Nested edits on the same thread would deadlock the data store.
                if (editInProgress.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The flag is set only after the check passes, and the finally block clears it
                // even when edit or the transform throws, so a failed edit never leaves later
                // edits rejected.
                editInProgress.set(true)
                try {
                    val transform = capturedArg as (MutablePreferences) -> Unit
                    // The caller's transform receives the MutablePreferences that edit supplies,
                    // and the flag stays true for as long as the transform runs.
                    storage.dataStore.edit { preferences -> transform(preferences) }
                } finally {
                    editInProgress.set(false)
                }
            }
            1 -> {
                val runtime = input as ScriptRuntime
                // The check runs before the function is called, so a runtime that allows
                // suspending calls never reaches call.
                if (runtime.isSuspendAllowed()) {
                    throw IllegalStateException("Synchronous invocation is only available in runtimes with suspending calls disabled. See ScriptRuntime.isSuspendAllowed")
                }
                (capturedArg as ScriptFunction).call(runtime)
            }
            2 -> {
                // The value built from the LoadInput goes straight to the captured suspend
                // function, and that function's return value is this branch's result.
                val loaded = iLIIL1IiL1i_2.ILILilI1l1ll(input as LoadInput)
                (capturedArg as suspend (Any?) -> Any?)(loaded)
            }
            3 -> {
                val remoteSettings = capturedArg as RemoteSettings
                val json = input as JSONObject
                // Each value stays null unless its key is present, so a missing app_quality object
                // gives a config with every optional field null. For example,
                // {"app_quality":{"sampling_rate":0.5}} gives sessionsEnabled null, samplingRate
                // 0.5, timeout null and the default cache duration.
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                if (json.has("app_quality")) {
                    val appQuality = json.get("app_quality") as JSONObject
                    // Each variable is set as soon as its key is read, so a JSONException only
                    // logs and keeps the values parsed before it.
                    try {
                        if (appQuality.has("sessions_enabled")) {
                            sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                        }
                        if (appQuality.has("sampling_rate")) {
                            samplingRate = appQuality.get("sampling_rate") as Double?
                        }
                        if (appQuality.has("session_timeout_seconds")) {
                            sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int?
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int?
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                // The cache is updated even when nothing was parsed, and the config is stamped
                // with timeProvider's current time in millis.
                remoteSettings.settingsCache.updateConfigs(
                    SessionConfigs(
                        sessionsEnabled,
                        samplingRate,
                        sessionTimeoutSeconds,
                        cacheDuration ?: RemoteSettings.DEFAULT_CACHE_DURATION,
                        remoteSettings.timeProvider.currentTime().millis
                    )
                )
                Unit
            }
            4 -> {
                val scope = input as CoroutineScope
                try {
                    // isActive is checked before each receive, so after cancellation the loop
                    // stops at the next turn. receive suspends until a task arrives, and tasks run
                    // one after another in the same scope.
                    while (scope.isActive) {
                        val task = ((capturedArg as TaskWorker).channel as TaskChannel).receive()
                        (task as suspend CoroutineScope.() -> Any?)(scope)
                    }
                } catch (e: Throwable) {
                    // Any failure ends the worker loop quietly.
                }
                Unit
            }
            // The captured item is handed to the host's controller, and the branch returns Unit
            // whatever submit returns.
            5 -> {
                (capturedReceiver as WorkHost).controller().submit(capturedArg as WorkItem)
                Unit
            }
            // The order is fixed: flush the store, sync the index, drop each finished id from the
            // tracker, refresh the derived fields, then notify.
            6 -> {
                (capturedReceiver as WorkController).workStore().flush()
                (capturedReceiver as WorkController).workIndex().sync()
                val tracker = (capturedReceiver as WorkController).tracker()
                val finishedList = capturedArg as ArrayList<WorkRecord>
                for (record in finishedList) {
                    val activeIds = tracker.activeIds
                    // Compare-and-set retry: the loop reads the snapshot, builds a copy without
                    // the id and tries again if another writer replaced the value in between, so
                    // concurrent removals are not lost.
                    do {
                        val current = activeIds.value
                    } while (!activeIds.compareAndSet(current, (current as IdSnapshot).without(record.id)))
                }
                // activeList and hasActive are derived once, after all removals. With three active
                // ids and two finished, one id remains and hasActive is true; if none remain it is
                // false.
                tracker.activeList = StateSnapshots.toList(tracker.activeIds)
                tracker.hasActive = !(tracker.activeList as Collection<*>).isEmpty()
                (capturedReceiver as WorkController).notifyChanged()
                Unit
            }
            7 -> {
                val indicator = capturedArg as BlinkIndicator
                val scope = input as CoroutineScope
                while (scope.isActive && indicator.blinking) {
                    // A tick waits 16 ms with the standard frame rate and 12 ms otherwise.
                    val frameDelay = if (FrameSettings.current().standardFrameRate) 16L else 12L
                    delay(frameDelay)
                    // blinking may have been cleared during the delay, so it is checked again
                    // before alpha is touched.
                    if (!indicator.blinking) {
                        break
                    }
                    val previousAlpha = indicator.alpha
                    val now = WallClock.now().toEpochMillis()
                    // A startTime of 0 means no tick has run yet; the first tick sets it to now,
                    // so elapsed starts at 0.
                    if (indicator.startTime == 0L) {
                        indicator.startTime = now
                    }
                    // Milliseconds are divided by 1000 to get seconds, so the cycle below is two
                    // seconds long.
                    val elapsed = (now - indicator.startTime) / 1000.0F
                    var alpha = 1.0F
                    // One cycle: fade in for half a second, stay visible for a second, fade out for half a second.
                    val phase = elapsed % (2 * 0.5F + 1.0F)
                    // Worked phases: elapsed 3.2 s gives phase 1.2 and alpha 1.0; phase 0.25 gives
                    // alpha 0.5; phase 1.75 gives 1 - 0.25/0.5 = 0.5.
                    if (phase < 0.5F) {
                        alpha = phase / 0.5F
                    } else if (!(phase < 1.5F)) {
                        alpha = 1.0F - (phase - 1.5F) / 0.5F
                    }
                    indicator.alpha = alpha
                    // invalidate is called only when alpha changed, so the one-second hold at 1.0
                    // causes no redraws.
                    if (previousAlpha != alpha) {
                        indicator.invalidate()
                    }
                }
                Unit
            }
            8 -> {
                val painter = capturedArg as ImagePainter
                val imageFetcher = painter.loaderState.value as ImageFetcher
                val request = painter.requestState.value as LoadRequest
                // The builder starts as a copy of the painter's current request and overrides only
                // the fields set below.
                val builder = LoadRequest.newBuilder(request)
                builder.target = com.google.android.material.appbar.i1iL1ILlll1lL_2(painter, 3)
                // The resolved owner, size resolver and scale are reset to null and 0 after the
                // target and after the size resolver are replaced.
                builder.resolvedOwner = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = 0
                val defined = request.defined
                // The painter becomes the size source only when the request defined none of its
                // own.
                if (defined.sizeResolver == null) {
                    builder.sizeResolver = PainterSizeResolver(painter)
                    builder.resolvedOwner = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = 0
                }
                // A scale of 0 means the request left scale unset; it then becomes 2 for the two
                // listed ContentScale values and 1 for any other.
                if (defined.scale == 0) {
                    val contentScale = painter.contentScale
                    builder.scale = if (contentScale == ContentScale.i1iL1ILlll1lL || contentScale == ContentScale.IlLL11iiiIlLL) 2 else 1
                }
                // Precision is forced to 2 unless the request defined exactly 1.
                if (defined.precision != 1) {
                    builder.precision = 2
                }
                val builtRequest = builder.build()
                // The load runs inside coroutineScope, so this branch suspends until runRequest
                // returns a LoadResult.
                val result: LoadResult = coroutineScope { imageFetcher.runRequest(builtRequest) }
                // A success wraps its drawable as a painter. An error gets a painter only when it
                // carries a drawable; otherwise the ErrorState has null.
                when (result) {
                    is LoadSuccess -> SuccessState(painter.toPainter(result.drawable), result)
                    is LoadError -> ErrorState(result.drawable?.let { painter.toPainter(it) }, result)
                }
            }
            9 -> {
                val task = capturedArg as iLlll1lIIL_2
                // A null context ends the branch with a failure before any request is made.
                val context = task.Il1iIlL1L.get() as Context?
                val parsed: Result<Pair<String, io.bidmachine.iab.vast.iLIIIIilI1ilI>> = if (context == null) {
                    Result.failure(Exception("Context is detached"))
                } else {
                    try {
                        // The request is set to Stream and called with the context and
                        // task.I1IIilIii1l; its IlLL11iiiIlLL field is read afterwards.
                        val vastRequest = io.bidmachine.iab.vast.iLIIIIilI1ilI()
                        vastRequest.i1iL1ILlll1lL = io.bidmachine.iab.i1lLLiILI_2.Stream
                        vastRequest.iLIIIIilI1ilI(context, task.I1IIilIii1l, null)
                        val vastAd: VastAd? = vastRequest.IlLL11iiiIlLL
                        // A missing ad, a missing nested value and an empty string all count as no
                        // URL and lead to the failure below.
                        val videoUrl = vastAd?.iIlIi1LIli?.ILIlLiLl1I?.takeUnless { it.isEmpty() }
                        if (videoUrl != null) {
                            Result.success(Pair(videoUrl, vastRequest))
                        } else {
                            Result.failure(Exception("Vast video url is empty"))
                        }
                    } catch (e: Exception) {
                        io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
                        Result.failure(e)
                    }
                }
                val pair = parsed.getOrNull()
                // The second stage runs only when the first succeeded. Otherwise the first stage's
                // exception is carried on, with "Unknown error" only if there was none.
                val outcome: Result<Pair<Uri, io.bidmachine.iab.vast.iLIIIIilI1ilI>> = if (pair == null) {
                    Result.failure(parsed.exceptionOrNull() ?: Exception("Unknown error"))
                } else {
                    val downloadOptions = io.bidmachine.ads.networks.gam.versions.v21_0_0.iLIIIIilI1ilI(18)
                    // The URL from pair.first is handed to the task built here, and its Result is
                    // read through i1iL1ILlll1lL.
                    val downloadTask = io.bidmachine.nativead.tasks.IlLL11iiiIlLL_2(task.ILIlLiLl1I, task.iIlIi1LIli, downloadOptions, pair.first, task.II1LlI1i)
                    val downloaded = downloadTask.i1iL1ILlll1lL()
                    val uri = downloaded.getOrNull() as Uri?
                    if (uri != null) {
                        // The resulting Uri is paired with the request object from the first
                        // stage.
                        Result.success(Pair(uri, pair.second))
                    } else {
                        Result.failure(downloaded.exceptionOrNull() ?: Exception("Unknown error"))
                    }
                }
                outcome
            }
            10 -> {
                val controller = capturedReceiver as AdViewController
                // If no view resolves, nothing happens and the branch returns Unit.
                val view = AdViewController.resolveView(controller, capturedArg as io.bidmachine.rendering.internal.adform.i1lLLiILI_2)
                if (view != null) {
                    val animations = controller.animations as ConcurrentHashMap<Int, Any?>
                    // remove takes the animation out of the map keyed by view id, so a later call
                    // for the same view finds nothing and i1lLLiILI runs at most once for that
                    // entry.
                    val animation = animations.remove(view.id) as io.bidmachine.rendering.internal.animation.i1lLLiILI_2?
                    animation?.i1lLLiILI()
                }
                Unit
            }
            11 -> {
                val background = capturedReceiver as io.bidmachine.rendering.internal.meanbackground.IILiiIiLIi1i
                // A cleared reference returns null before the captured context is used.
                val view = background.Il1iIlL1L.get() as View? ?: return null
                background.I1iIIilLII1ii.i1lLLiILI(capturedArg as CoroutineContext, view)
            }
            12 -> {
                val view = capturedArg as View
                val background = capturedReceiver as Il1LL1lLLIl_2
                val config = background.i1lLLiILI
                // The animation block runs in the given context and must finish before capture
                // starts.
                withContext(
                    background.i1iL1ILlll1lL.IIILLlIi1IilI(),
                    io.bidmachine.rendering.internal.animation.iLIIIIilI1ilI(view, null, 1) as suspend CoroutineScope.() -> Any?
                )
                // The coroutine suspends until ResumeCallback resumes it with a bitmap or null,
                // and a cancellation handler is registered at the same time.
                val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
                    ViewCapture.capture(view, background.IIILLlIi1IilI, config.i1lLLiILI, ResumeCallback(continuation))
                    continuation.invokeOnCancellation(io.bidmachine.rendering.internal.meanbackground.Il1iIlL1L_2.ILIlLiLl1I)
                }
                if (bitmap == null) {
                    return null
                }
                val width = view.width
                val height = view.height
                val sizeLimit = config.IIILLlIi1IilI.toFloat()
                // The size limit comes from config and is combined with sizeLimit divided by the
                // larger view side.
                val scaledLimit = io.bidmachine.util.IlLL1ILilL_2.IiiiiI1li(config.i1iL1ILlll1lL, sizeLimit, sizeLimit / max(width, height))
                // A negative limit is clamped to 0 before it is truncated to an int.
                val maxSize = (if (scaledLimit < 0.0F) 0.0F else scaledLimit).toInt()
                // Downscale to fit maxSize; on any failure keep the captured bitmap.
                val scaled = runCatching {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // A bitmap that already fits is returned unchanged, and nothing is released.
                    if (bitmapWidth <= maxSize && bitmapHeight <= maxSize) {
                        bitmap
                    } else {
                        val limit = maxSize.toFloat()
                        val widthF = bitmapWidth.toFloat()
                        val heightF = bitmapHeight.toFloat()
                        // One ratio keeps the aspect ratio. For example, 1000x500 with maxSize 200
                        // gives min(0.2, 0.4) = 0.2, so the result is 200x100.
                        val ratio = min(limit / widthF, limit / heightF)
                        val result = Bitmap.createScaledBitmap(bitmap, (widthF * ratio).toInt(), (heightF * ratio).toInt(), true)
                        // The original is passed to ILILilI1l1ll only when a new bitmap was made,
                        // so the bitmap that is returned is never handed to it.
                        if (result !== bitmap) {
                            io.bidmachine.util.IlLL1ILilL_2.ILILilI1l1ll(bitmap)
                        }
                        result
                    }
                }.getOrNull()
                // If maxSize is 0, createScaledBitmap rejects the zero size and throws, and the
                // captured bitmap is returned.
                scaled ?: bitmap
            }
            13 -> {
                val cacheManager = (capturedReceiver as IIiLLLI1IIi11).IlLL11iiiIlLL.value as io.bidmachine.util.cache.ilLLiIilIIl?
                val outcome: Result<Any?> = if (cacheManager == null) {
                    Result.failure(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
                } else {
                    cacheManager.iilLiILi((capturedArg as iLiili11III_2).i1iL1ILlll1lL)
                }
                outcome
            }
            14 -> {
                // The metadata object is taken from the cache object, and its IIILLlIi1IilI result
                // for the file is the branch result.
                val metadata = io.bidmachine.util.cache.ilLLiIilIIl.i1iL1ILlll1lL(capturedReceiver as io.bidmachine.util.cache.ilLLiIilIIl)
                metadata.IIILLlIi1IilI(capturedArg as File)
            }
            15 -> {
                val file = capturedArg as File
                val metadata = capturedReceiver as io.bidmachine.util.cache.IILiiIiLIi1i
                // i1lLLiILI is called with the tag and an object built from the file before the
                // lookup.
                metadata.i1iL1ILlll1lL.i1lLLiILI("MediaFileMetadataManager", io.bidmachine.util.cache.iLlll1lIIL_2(file, 1))
                // A file with no entry returns null. Otherwise a copy of the entry with
                // IlLL11iiiIlLL increased by 1 and a new Date is written back, and the branch
                // returns Unit.
                val entry = metadata.IIILLlIi1IilI(file) as io.bidmachine.util.cache.IlLL1ILilL_2?
                if (entry != null) {
                    metadata.iilLiILi(io.bidmachine.util.cache.IlLL1ILilL_2.i1lLLiILI(entry, null, entry.IlLL11iiiIlLL + 1L, 0L, 0L, Date(), 183))
                    Unit
                } else {
                    null
                }
            }
            16 -> {
                val cleaner = capturedArg as io.bidmachine.util.file.i1iL1ILlll1lL_2
                val scope = input as CoroutineScope
                while (scope.isActive) {
                    // Each pass runs under runCatching, so a failing pass does not end the loop.
                    // The loop waits cleaner.i1lLLiILI between passes and stops when the scope is
                    // cancelled.
                    runCatching { io.bidmachine.util.file.i1iL1ILlll1lL_2.i1lLLiILI(cleaner) }
                    delay(cleaner.i1lLLiILI)
                }
                Unit
            }
            17 -> {
                val monitor = capturedArg as VisibilityMonitor
                // The loop checks every 100 ms and returns as soon as started or running reads
                // false.
                while (true) {
                    if (!(monitor.started as AtomicBoolean).get() || !(monitor.running as AtomicBoolean).get()) {
                        return Unit
                    }
                    delay(100L)
                    // If reading the reference throws, this tick is skipped and the loop goes on.
                    val view = try {
                        (monitor.viewRef as WeakReference<*>?)?.get() as View?
                    } catch (e: Throwable) {
                        continue
                    }
                    val handler = (monitor.handler as io.bidmachine.util.viewabilityhandler.i1lLLiILI_2).i1lLLiILI
                    val visible = monitor.visible as AtomicBoolean
                    try {
                        // Once the view has been collected, the monitor stops itself and the loop
                        // ends.
                        if (view == null) {
                            monitor.stop()
                            return Unit
                        }
                        var allPassed = true
                        // The first failing metric ends the scan. compareAndSet makes sure false
                        // is reported only on a change from true.
                        for (entry in monitor.metrics as ArrayList<*>) {
                            val metric = entry as io.bidmachine.util.viewabilitytracker.metric.i1lLLiILI_2
                            // A metric that throws does not count against visibility.
                            val passed = try {
                                metric.i1lLLiILI(view)
                            } catch (e: Throwable) {
                                true
                            }
                            if (!passed) {
                                if (visible.compareAndSet(true, false)) {
                                    handler.i1iL1ILlll1lL(false)
                                }
                                allPassed = false
                                break
                            }
                        }
                        // true is reported only on a change from false. Before that, Il1iIlL1L
                        // runs only when i1iL1ILlll1lL is null and the IlLL11iiiIlLL flag flips,
                        // which happens at most once per handler.
                        if (allPassed && visible.compareAndSet(false, true)) {
                            if (handler.i1iL1ILlll1lL == null && handler.IlLL11iiiIlLL.compareAndSet(false, true)) {
                                handler.i1lLLiILI.Il1iIlL1L()
                            }
                            handler.i1iL1ILlll1lL(true)
                        }
                    } catch (e: Throwable) {
                        // A failed check is skipped; tracking goes on.
                    }
                }
                Unit
            }
            18 -> {
                val handle = capturedArg as StreamHandle
                // The handle is closed in finally, so it is released even when the receiver's call
                // throws.
                try {
                    (capturedReceiver as iLiII1il_2).IlLL1ILilL()
                } finally {
                    handle.close()
                }
                Unit
            }
            else -> {
                // Any index above 18 lands here. ILILilI1l1ll_2.i1iL1ILlll1lL receives
                // writerScope.ILIlLiLl1I, the channel and a limit of Long.MAX_VALUE, and
                // iLIIIIilI1ilI is called on the channel only after that call returns.
                val channel = capturedArg as io.ktor.utils.io.IIiLLLI1IIi11
                val writerScope = input as io.ktor.utils.io.ii11Iii1LII1l_2
                ILILilI1l1ll_2.i1iL1ILlll1lL(writerScope.ILIlLiLl1I, channel, Long.MAX_VALUE)
                channel.iLIIIIilI1ilI()
                Unit
            }
        }
    }
}
