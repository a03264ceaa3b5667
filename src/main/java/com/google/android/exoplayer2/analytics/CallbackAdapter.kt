/*
 * Bundles many unrelated single-method callbacks into one class: each interface method casts the
 * captured target and payload to the types its branch expects and hands them, with the callback
 * arguments, to a static helper or to a short inline routine. Where one interface serves several
 * callers, kind picks the branch, and any unmatched kind falls through to a default branch, so a
 * mismatched kind and payload fails with a cast exception rather than being ignored. Most branches
 * only forward calls. The longer inline routines gate automatic logging, record remote config
 * fetch results, load stored events with their metadata from a database, wrap component creation
 * in a trace section, and pass a ready file to a disk cache.
 */
package com.google.android.exoplayer2.analytics

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import androidx.collection.ArrayMap
import com.explorestack.protobuf.MessageOrBuilder
import com.facebook.FacebookSdk
import com.facebook.illliIIl_2
import com.facebook.internal.il1I1IlL11_2
import com.five_corp.ad.internal.context.b
import com.five_corp.ad.internal.context.d
import com.five_corp.ad.internal.context.h
import com.five_corp.ad.internal.context.j
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.mbridge.msdk.config.component.load.downloader.core.g
import com.mbridge.msdk.config.component.load.downloader.database.c
import com.pubmatic.sdk.appopenad.POBAppOpenAdRenderer
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler
import com.pubmatic.sdk.common.utility.POBImageDownloadManager
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer
import com.pubmatic.sdk.webrendering.ui.POBAdViewContainer
import com.smaato.sdk.ng.InterstitialActionBehaviour
import com.smaato.sdk.ng.vpaid.InvalidCTAUrlListener
import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import io.bidmachine.AdRequest
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.NetworkConfig
import appidtasks.AppIdRunnable
import autolog.AutoLogger
import background.BackgroundRunner
import components.Component
import components.ComponentFactory
import configstore.RemoteConfig
import configutil.ConfigReader
import container.ComponentContainer
import crashguard.CrashGuard
import debuglog.DebugLog
import diskcache.CacheCallback
import diskcache.CacheSlave
import eventstore.EventMetadata
import eventstore.EventStore
import eventstore.PersistedEvent
import eventstore.StoreFunction
import filewatch.FileReadyListener
import jobs.DeferredAction
import events.Priority
import remoteconfig.ConfigHandler
import remoteconfig.RemoteConfigManager
import transport.TransportContext
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Shared implementation of many single-method callbacks. [kind] selects the branch where one
 * interface serves several callers; [target] and [payload] hold the captured values.
 */
class CallbackAdapter(val kind: Int, val target: Any?, val payload: Any?) :
    ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    DefaultTrackSelector.TrackInfo.Factory<Any>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    c.a,
    POBMraidRenderer.POBCTAOverlayDataListener,
    POBImageDownloadManager.POBImageDownloadListener,
    InvalidCTAUrlListener,
    StoredValueProvider,
    TabTitlesLayoutView.OnScrollChangedListener,
    FileReadyListener,
    j,
    StoreFunction,
    ComponentFactory,
    io.bidmachine.utils.lazy.i1iL1ILlll1lL_2 {

    /**
     * Starts automatic logging only when the settings object is non-null with its iLIIL1IiL1i flag
     * set and the illliIIl_2 check also returns true. Every stage sits behind CrashGuard, so a
     * class already marked as crashing is skipped and any throwable is passed to handleThrowable
     * instead of reaching the caller.
     */
    fun startAutoLogging() {
        val settings = target as il1I1IlL11_2?
        val appId = payload as String
        if (!CrashGuard.isCrashing(AutoLogger::class.java)) {
            try {
                var userEnabled = false
                // A null settings object leaves this false, and nothing is scheduled whatever the
                // user check returns.
                val settingsEnabled = settings != null && settings.iLIIL1IiL1i
                // If illliIIl_2 is flagged as crashing or its calls throw, userEnabled stays
                // false, so a failure here disables logging rather than enabling it.
                if (!CrashGuard.isCrashing(illliIIl_2::class.java)) {
                    try {
                        illliIIl_2.i1lLLiILI.iilLiILi()
                        userEnabled = illliIIl_2.ILill1111LIIi.i1lLLiILI()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(illliIIl_2::class.java, e)
                    }
                }
                if (settingsEnabled && userEnabled) {
                    val logger = AutoLogger.instance
                    if (!CrashGuard.isCrashing(logger)) {
                        try {
                            // Starts only once per process.
                            if (!AutoLogger.started) {
                                // The flag is set before the runnable is queued, so a later call
                                // skips scheduling even if the first runnable has not run yet.
                                AutoLogger.started = true
                                FacebookSdk.getExecutor().execute(AppIdRunnable(appId, 3))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(logger, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AutoLogger::class.java, e)
            }
        }
    }

    /**
     * Forwards a player event to the DefaultAnalyticsCollector helper matching kind, passing the
     * event time from target and the event value from payload. Kinds 0 and 2 through 8 have their
     * own branches; any other kind, 1 included, is treated as a video size event. For example,
     * kind 5 casts payload to a List, and kind 9 casts it to VideoSize.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            0 -> {
                DefaultAnalyticsCollector.iiiI1llli(
                    target as AnalyticsListener.EventTime,
                    payload as PlaybackParameters,
                    listener as AnalyticsListener
                )
            }

            2 -> {
                DefaultAnalyticsCollector.i1l1I1ili1li(
                    target as AnalyticsListener.EventTime,
                    payload as CueGroup,
                    listener as AnalyticsListener
                )
            }

            3 -> {
                DefaultAnalyticsCollector.Il1LL1lLLIl(
                    target as AnalyticsListener.EventTime,
                    payload as Player.Commands,
                    listener as AnalyticsListener
                )
            }

            4 -> {
                DefaultAnalyticsCollector.ilLLiIilIIl(
                    target as AnalyticsListener.EventTime,
                    payload as TrackSelectionParameters,
                    listener as AnalyticsListener
                )
            }

            5 -> {
                DefaultAnalyticsCollector.iLiLlLLIl1(
                    target as AnalyticsListener.EventTime,
                    payload as List<*>,
                    listener as AnalyticsListener
                )
            }

            6 -> {
                DefaultAnalyticsCollector.iiill11iILl(
                    target as AnalyticsListener.EventTime,
                    payload as Tracks,
                    listener as AnalyticsListener
                )
            }

            7 -> {
                DefaultAnalyticsCollector.iILlIl1IilI1i(
                    target as AnalyticsListener.EventTime,
                    payload as DeviceInfo,
                    listener as AnalyticsListener
                )
            }

            8 -> {
                DefaultAnalyticsCollector.II1LlIll1lL(
                    target as AnalyticsListener.EventTime,
                    payload as Metadata,
                    listener as AnalyticsListener
                )
            }

            else -> {
                DefaultAnalyticsCollector.iiIliILiIL(
                    target as AnalyticsListener.EventTime,
                    payload as VideoSize,
                    listener as AnalyticsListener
                )
            }
        }
    }

    /**
     * Runs after a listener iteration with the collected FlagSet. It ignores kind and always
     * treats target as the collector and payload as the Player.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.iIll1i11(
            target as DefaultAnalyticsCollector,
            payload as Player,
            listener as AnalyticsListener,
            flags
        )
    }

    /**
     * Builds track info for one renderer's track group. Kind 10 expects an IntArray payload; every
     * other kind expects a String payload, and both use the Parameters held in target.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupport: IntArray,
    ): List<Any> {
        return when (kind) {
            10 -> DefaultTrackSelector.i1iL1ILlll1lL(
                target as DefaultTrackSelector.Parameters,
                payload as IntArray,
                rendererIndex,
                trackGroup,
                formatSupport
            )

            else -> DefaultTrackSelector.iilLiILi(
                target as DefaultTrackSelector.Parameters,
                payload as String,
                rendererIndex,
                trackGroup,
                formatSupport
            )
        }
    }

    /**
     * Resolves a stored value by key through the runtime provider in target, with payload
     * supplying the ErrorCollector.
     */
    override fun get(key: String): Any? {
        return ExpressionsRuntimeProvider.i1lLLiILI(
            target as ExpressionsRuntimeProvider,
            payload as ErrorCollector,
            key
        )
    }

    /**
     * Names the trace section after target and creates the component with the wrapped factory from
     * payload.
     */
    override fun createComponent(container: ComponentContainer): Any? {
        val sectionName = target as String
        val component = payload as Component
        return try {
            Trace.beginSection(sectionName)
            component.factory.createComponent(container)
        } finally {
            // Running endSection in finally keeps each beginSection paired even when the factory
            // throws, so later trace sections on this thread are not nested wrongly.
            Trace.endSection()
        }
    }

    override fun a() {
        d.a(target as b, payload as h)
    }

    override fun a(b1: com.mbridge.msdk.config.component.load.downloader.database.b) {
        g.i1lLLiILI(target as g, payload as CountDownLatch, b1)
    }

    override fun onCTAOverlayDataReceived(pobCTAOverlayData: POBCTAOverlayData?) {
        POBAppOpenAdRenderer.i1lLLiILI(
            target as POBAppOpenAdRenderer,
            payload as POBAdViewContainer,
            pobCTAOverlayData
        )
    }

    override fun onComplete(result: Map<*, *>) {
        POBCTAOverlayHandler.IIILLlIi1IilI(
            target as String,
            payload as POBCTAOverlayHandler,
            result
        )
    }

    override fun onScrolled() {
        DivTabsBinder.IIILLlIi1IilI(
            target as DivTabsBinder,
            payload as BindingContext
        )
    }

    /**
     * Kind 12 passes the captured Intent to the service held in target. Every other kind treats
     * the task as a finished remote config fetch handled by the RemoteConfigManager in target.
     */
    override fun onComplete(resultTask: Task<Any?>) {
        when (kind) {
            12 -> {
                val service = target as EnhancedIntentService
                val intent: Intent = payload as Intent
                service.i1lLLiILI(intent)
            }

            else -> {
                val manager = target as RemoteConfigManager
                val config = payload as RemoteConfig
                // Both static flags are written before any config is read, so they record that a
                // fetch finished and how it ended even when it failed.
                RemoteConfigManager.fetched = true
                RemoteConfigManager.fetchSucceeded = resultTask.isSuccessful
                // The four keys below are read only after a successful fetch.
                if (resultTask.isSuccessful) {
                    ConfigReader.read(config, "daily_task_config", ConfigHandler(manager, 0))
                    ConfigReader.read(config, "journey_config", ConfigHandler(manager, 1))
                    ConfigReader.read(config, "content_diverse_config", ConfigHandler(manager, 2))
                    ConfigReader.read(config, "highlightarea_color_config", ConfigHandler(manager, 3))
                }
                // question_config is read in both outcomes, so it is applied from whatever values
                // the config holds even after a failed fetch.
                ConfigReader.read(config, "question_config", ConfigHandler(manager, 4))
                // The deferred action is launched after all reads, on success and on failure
                // alike.
                BackgroundRunner.launch(null, DeferredAction(2, null), 3)
                // Builds one debug log entry: a fixed prefix, the task success flag, then one
                // "key:value" line per config entry, or a fixed message when the config map is
                // empty.
                val builder = StringBuilder("\u83b7\u53d6\u5b8c\u6210:")
                builder.append("task\u8fd4\u56de\u503c:" + resultTask.isSuccessful + ",\u914d\u7f6e\u6570\u636e\uff1a\n")
                if (config.getAll().isEmpty()) {
                    builder.append("\u914d\u7f6e\u6570\u636e\u4e3a\u7a7a")
                } else {
                    val map = config.getAll()
                    for ((key, value) in map) {
                        // Entries whose source is 0 are printed with empty text. For example, a
                        // key "a" with source 0 gives the line "a:".
                        val text = if (value.source == 0) "" else value.stringValue
                        builder.append("$key:$text")
                        builder.append("\n")
                    }
                }
                DebugLog.logger.log(builder.toString())
            }
        }
    }

    override fun invalidCTAUrl() {
        ViewControllerVast.iLlll1lIIL(
            target as ViewControllerVast,
            payload as InterstitialActionBehaviour
        )
    }

    /**
     * Removes the entry stored under messageId from the map in the adapter, holding the adapter's
     * lock, and returns the incoming task unchanged so the chain continues with the same result.
     */
    override fun then(task: Task<Any?>): Any? {
        val adapter = target as com.google.firebase.messaging.iLlll1lIIL_2
        val messageId = payload as String
        synchronized(adapter) {
            (adapter.i1iL1ILlll1lL as ArrayMap<String, Any?>).remove(messageId)
            return task
        }
    }

    /**
     * Kinds 26, 27 and 28 each build their own value; every other kind falls through to the ad
     * response processing call below. For example, kind 26 with target "tag" returns "[tag] "
     * followed by the text produced from the message.
     */
    override fun get(): Any? {
        when (kind) {
            26 -> {
                val str = target as String
                val message = payload as MessageOrBuilder
                return String.format("[%s] %s", str, io.bidmachine.i1iL1ILlll1lL_2.i1iL1ILlll1lL(message))
            }

            27 -> {
                val networkConfig = target as NetworkConfig
                val value = payload as String
                return AdRequest.iILLIILii(networkConfig, value)
            }

            28 -> {
                val source = target as String
                val amount = payload as Double
                return AdRequest.i1lLLiILI(source, amount)
            }
        }
        val model = target as io.bidmachine.util.viewabilitytracker.model.i1lLLiILI_2
        val helper = payload as io.bidmachine.utils.i1lLLiILI_2
        return AdResponseAdProcessCallback.ILill1111LIIi(
            model,
            helper
        )
    }

    // Loads events for the context, tops the batch up from the other priorities,
    // then attaches the stored metadata to each loaded event.
    override fun apply(obj: Any?): Any? {
        val store = target as EventStore
        val transportContext = payload as TransportContext
        val db = obj as SQLiteDatabase
        val config = store.config
        // The first load uses the context's own priority and may fill the whole batch by itself.
        val events = store.loadEvents(db, transportContext, config.loadBatchSize)
        // Other priorities are visited in declaration order, and each may add only the slots still
        // free. For example, with a batch size of 100 and 70 events loaded, the next priority may
        // add up to 30; once the batch is full, the loop stops.
        for (type in Priority.values()) {
            if (type == transportContext.priority) {
                continue
            }
            val remaining = config.loadBatchSize - events.size
            if (remaining <= 0) {
                break
            }
            events.addAll(
                store.loadEvents(
                    db,
                    transportContext.withPriority(type),
                    remaining
                )
            )
        }
        val metadataStore: MutableMap<Long, MutableSet<EventMetadata>> =
            HashMap()
        // Event ids are numbers and are written straight into the clause. For example, ids 4 and 9
        // give "event_id IN (4,9)".
        val sb = StringBuilder("event_id IN (")
        for (i in events.indices) {
            sb.append(events[i].id)
            if (i < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            sb.toString(),
            null,
            null,
            null,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Rows are grouped by event id, with one set per event created on its first row,
                // so each event's metadata can be attached in a single step below.
                var metadata = metadataStore[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataStore[eventId] = metadata
                }
                metadata.add(
                    EventMetadata(
                        cursor.getString(1), cursor.getString(2)
                    )
                )
            }
        }
        // A list iterator replaces each event in place, keeping the batch order. Events with no
        // metadata rows keep their original object.
        val it = events.listIterator()
        while (it.hasNext()) {
            val event = it.next()
            val eventId = event.id
            if (!metadataStore.containsKey(eventId)) {
                continue
            }
            val eventBuilder = event.event.toBuilder()
            for (entry in metadataStore[eventId]!!) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val eventContext = event.transportContext
            val builtEvent = eventBuilder.build()
            // The event is rebuilt with the same id and transport context, and only its metadata
            // is added.
            it.set(PersistedEvent(eventId, eventContext, builtEvent))
        }
        return events
    }

    /**
     * Hands a ready file to the disk cache in target, together with the callback from payload.
     */
    override fun onFileReady(file: File) {
        val diskCache = target as CacheSlave
        val callback = payload as CacheCallback
        // The callback and file are stored before readyAction runs so that the action sees both;
        // if no action is set, nothing else happens.
        diskCache.callback = callback
        diskCache.file = file
        diskCache.readyAction?.run()
    }

}
