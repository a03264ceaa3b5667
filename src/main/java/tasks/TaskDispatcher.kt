/*
 * Runs one deferred action chosen by an integer code. Each action casts the single captured target
 * to the type it expects and calls into it. The code and the target are fixed at construction, so
 * an instance repeats the same action every time it runs. Most codes forward the target to a
 * single call. The larger branches resume a constraint-gated worker, scan an activity's clickable
 * views, and flush a changed user id or key map to an event sink. A target of the wrong type for
 * its code throws ClassCastException at the cast.
 */
package tasks

import app.ads.AdsUnitIdConfig
import cache.CacheHolder
import cache.CacheStore
import cache.EventSink
import analytics.crash.CrashReporter
import dispatch.DispatchTask
import executors.TaskExecutor
import listeners.DeepLinkListener
import results.ResultSink
import storage.UserMetadata
import viewfilter.AdViewHolder
import views.CacheAccess
import viewtracking.ActivityViewTracker
import viewtracking.ViewRecorder
import viewtracking.ViewScanner
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import android.app.Activity
import android.view.View

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.applovin.mediation.ads.MaxAdView
import com.chartboost.sdk.impl.d
import com.chartboost.sdk.impl.qc
import com.chartboost.sdk.impl.rl
import com.chartboost.sdk.impl.zk
import com.five_corp.ad.internal.movie.a
import com.google.firebase.messaging.IlLL1ILilL_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.vallania.sdk.okhttp3.internal.connection.h

import net.pubnative.lite.sdk.location.HyBidLocationManager

import yads.ae
import yads.id2
import yads.iu1
import yads.jq1
import yads.k00
import yads.ka2
import yads.m43
import yads.m51
import yads.n43
import yads.oc2
import yads.ok0
import yads.sp2
import yads.t23
import yads.vh3
import yads.vi
import yads.w62
import yads.y62

/**
 * Executes a task against captured state.
 */
class TaskDispatcher(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    /**
     * Selects the action by taskId; every code outside 0 to 28 falls to the final branch, which
     * casts the target to y62.
     */
    override fun run() {
        when (taskId) {
            0 -> { (target as HyBidLocationManager).stopLocationUpdates() }
            1 -> { InMobiUnifiedIdService.a(target as InMobiUserDataModel) }
            2 -> { InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface) }
            3 -> {
                val adView = target as MaxAdView
                // The banner is made visible only when the showBanner setting is on, but
                // auto-refresh starts in either case.
                if (AdsUnitIdConfig.settings.showBanner) {
                    adView.visibility = View.VISIBLE
                }
                adView.startAutoRefresh()
            }
            4 -> {
                val worker = target as ConstraintTrackingWorker
                // If the worker's future is already cancelled, the branch does nothing and leaves
                // that state alone.
                if (!worker.future.isCancelled) {
                    val className = worker.inputData
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    Logger.get()
                    // A null or empty delegate class name ends the work with Failure in the
                    // matching else branch below.
                    if (className != null && className.length != 0) {
                        // The factory builds the delegate from the class name; a null result means
                        // no delegate could be made, and the work ends with Failure.
                        worker.delegate = worker.workerFactory
                            .i1iL1ILlll1lL(worker.applicationContext, className, worker.ILIlLiLl1I)
                        if (worker.delegate == null) {
                            worker.future.set(ListenableWorker.Result.Failure())
                        } else {
                            val impl = WorkManagerImpl.getInstance(worker.applicationContext)
                            val dao = impl.workDatabase.workSpecDao()
                            // The spec is looked up by the worker's id string; if no spec is
                            // stored for that id, the result is Failure.
                            val spec = dao.getWorkSpec(worker.id.toString())
                            if (spec == null) {
                                worker.future.set(ListenableWorker.Result.Failure())
                            } else {
                                val constraintsTracker = WorkConstraintsTrackerImpl(impl.trackers, worker)
                                // The tracker is loaded with only this spec, so the check below
                                // covers this worker's constraints alone.
                                constraintsTracker.replace(listOf(spec))
                                // Unmet constraints give Retry rather than Failure, so the work
                                // can be attempted again later.
                                if (constraintsTracker.areAllConstraintsMet(worker.id.toString())) {
                                    try {
                                        val delegate = worker.delegate!!
                                        val future = delegate.startWork()
                                        // The delegate's result is passed on by a DispatchTask
                                        // with code 9, which runs on the worker's background
                                        // executor once the delegate's future completes.
                                        future.addListener(DispatchTask(9, worker, future), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        // If startWork throws, a flag read under the worker's lock
                                        // decides between Retry and Failure.
                                        synchronized(worker.iIlIi1LIli) {
                                            if (worker.I1iIIilLII1ii) {
                                                worker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.future.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    worker.future.set(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    } else {
                        worker.future.set(ListenableWorker.Result.Failure())
                    }
                }
            }
            5 -> { (target as a).a() }
            6 -> { d.a(target as d) }
            7 -> { qc.a(target as qc) }
            8 -> { rl.l(target as rl) }
            9 -> { zk.a(target as zk) }
            10 -> {
                val tracker = target as ActivityViewTracker
                val activityRef = tracker.activityRef
                // Scanning is skipped while the CrashReporter reports this tracker class as
                // crashing.
                if (!CrashReporter.isCrashing(ActivityViewTracker::class.java)) {
                    try {
                        try {
                            // The root view and the activity are each read from activityRef, and
                            // both are null-checked, so a cleared reference means no scan happens.
                            val rootView = CacheAccess.getRootView(activityRef.get() as Activity?)
                            val activity = activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewScanner.getClickableViews(rootView)) {
                                    // Sensitive views are skipped before their text is read.
                                    if (AdViewHolder.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewScanner.getText(view)
                                    // Only text of 1 to 300 characters is recorded; for example, 0
                                    // or 301 characters is skipped, while 300 is attached.
                                    if (text.length > 0 && text.length <= 300) {
                                        ViewRecorder.attach(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        // Exception subclasses are already caught inside; this outer catch reports
                        // any other Throwable for this class.
                        CrashReporter.handleThrowable(ActivityViewTracker::class.java, e)
                    }
                }
            }
            11 -> {
                val holder = target as IlLL1ILilL_2
                val executor = holder.II1LlI1i as TaskExecutor
                // Instead of running here, a DeepLinkListener with code 16 is queued on the
                // holder's executor.
                val listener = DeepLinkListener(holder, 16)
                executor.execute(listener)
            }
            12 -> { (target as h).a() }
            13 -> {
                val metadata = target as UserMetadata
                var userId: String? = null
                var changed = false
                // Reading the id and clearing the mark happen under one lock, so an id marked
                // later stays marked and is written on a later run.
                synchronized(metadata.userIdRef as AtomicMarkableReference<*>) {
                    if ((metadata.userIdRef as AtomicMarkableReference<*>).isMarked) {
                        userId = (metadata.userIdRef as AtomicMarkableReference<*>).reference as String?
                        (metadata.userIdRef as AtomicMarkableReference<String?>).set(userId, false)
                        changed = true
                    }
                }
                // The sink write happens outside the lock and only when a marked id was taken in
                // this run.
                if (changed) {
                    (metadata.sink as EventSink).writeUserId(metadata.sessionId as String?, userId)
                }
            }
            14 -> {
                val store = target as CacheStore
                var map: Map<*, *>? = null
                (store.pendingWrite as AtomicReference<Any?>).set(null)
                synchronized(store) {
                    // A marked reference means the keys changed since the last flush. The keys are
                    // copied while holding the holder's lock, and the copy is wrapped as
                    // unmodifiable, so later edits to holder.keys do not change the map passed to
                    // the sink.
                    if ((store.keysRef as AtomicMarkableReference<*>).isMarked) {
                        val holder = (store.keysRef as AtomicMarkableReference<*>).reference as CacheHolder
                        synchronized(holder) {
                            map = Collections.unmodifiableMap(HashMap(holder.keys))
                        }
                        val keysRef = store.keysRef as AtomicMarkableReference<CacheHolder?>
                        // The same holder is kept and only the mark is cleared, so the next change
                        // sets it again.
                        keysRef.set(keysRef.reference as CacheHolder?, false)
                    }
                }
                // The map is non-null only when the keys were marked. The write happens outside
                // both locks and passes the store's isInternal flag.
                if (map != null) {
                    val metadata = store.metadata as UserMetadata
                    (metadata.sink as EventSink).writeKeys(metadata.sessionId as String?, map, store.isInternal)
                }
            }
            // Codes 15 to 28 each forward the target to one call. Some pass it to a static method
            // of another type; for example, code 17 casts to k00 but calls iu1.a.
            15 -> { ae.a(target as ResultSink) }
            16 -> { id2.a(target as id2) }
            17 -> { iu1.a(target as k00) }
            18 -> { iu1.a(target as iu1) }
            19 -> { jq1.a(target as jq1) }
            20 -> { ka2.a(target as ka2) }
            21 -> { m43.a(target as n43) }
            22 -> { m51.a(target as m51) }
            23 -> { oc2.a(target as oc2) }
            24 -> { ok0.a(target as ok0) }
            25 -> { (target as sp2).b() }
            26 -> { (target as t23).a() }
            27 -> { vh3.a(target as vh3) }
            28 -> { (target as vi).b() }
            else -> { w62.a(target as y62) }
        }
    }
}
