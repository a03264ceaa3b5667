/*
 * Runs one deferred call when executed, picking it by the integer key given at construction and
 * casting the stored target and payload to the types that key expects. Any key without its own
 * case, including negative ones, falls to the last branch. Several cases lock on their target so
 * that a check and the update that depends on it happen together, and they make any outside
 * callback only after the lock is released.
 */
package dispatch

import routing.DeepLinkRouter
import holders.PendingListenerHolder
import holders.ProviderHolder
import app.nativead.bridge.NativeAdBridge
import android.app.job.JobParameters
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.five_corp.ad.AdLoader
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.f
import com.five_corp.ad.g
import com.five_corp.ad.i
import com.five_corp.ad.internal.context.h
import com.five_corp.ad.internal.movie.exoplayer.m
import com.five_corp.ad.l
import com.five_corp.ad.n
import com.five_corp.ad.s
import com.five_corp.ad.u
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.smaato.sdk.ng.analytics.ReportingController
import com.smaato.sdk.ng.analytics.ReportingEvent
import com.smaato.sdk.ng.analytics.tracker.ReportingTracker
import com.smaato.sdk.ng.mraid.nativefeature.MRAIDNativeFeatureProvider
import com.vallania.sdk.flow.components.helper.b
import com.vallania.sdk.flow.context.a
import callbacks.ColorConfig
import yads.ak
import yads.b92
import yads.bj3
import yads.d4
import yads.d8
import yads.d92
import yads.el
import yads.fo0
import yads.hb1
import yads.if2
import yads.ik2
import yads.mj3
import yads.mx2
import yads.y4

// Runs one of several deferred callbacks, chosen by key
class DispatchTask(
    val key: Int,
    val target: Any,
    val payload: Any
) : Runnable {

    /**
     * Casts are only checked here, when the task runs, so a target or payload of the wrong type
     * for its key throws ClassCastException out of run on whichever thread executes the task.
     */
    override fun run() {
        when (key) {
            0 -> b.a(target, payload as a)

            1 -> AdLoader.a(
                target as AdLoader.CollectSignalCallback,
                payload as com.five_corp.ad.internal.util.b
            )

            2 -> (target as f).a(payload as com.five_corp.ad.internal.soundstate.a)

            3 -> g.a(
                target as i,
                payload as FiveAdErrorCode
            )

            4 -> (target as l).b(payload as h)

            5 -> (target as n).b(payload as h)

            6 -> (target as s).b(payload as h)

            7 -> (target as u).b(payload as h)

            8 -> MRAIDNativeFeatureProvider.i1lLLiILI(
                target as MRAIDNativeFeatureProvider,
                payload as String
            )

            9 -> {
                val worker = target as ConstraintTrackingWorker
                val future = payload as ListenableFuture<ListenableWorker.Result>
                // Holding worker.lock keeps the constraint check and the completion of
                // worker.future together, so the future is never completed from a constraint state
                // that has already changed.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        // While constraints are unmet, the worker reports Retry and the given
                        // future is not linked in at all.
                        worker.future.set(ListenableWorker.Result.Retry())
                    } else {
                        // Otherwise worker.future takes its outcome from the given future instead
                        // of getting a fixed result.
                        worker.future.setFuture(future)
                    }
                }
            }

            10 -> (target as com.five_corp.ad.internal.movie.exoplayer.a).a(payload as com.five_corp.ad.internal.l)

            11 -> (target as com.five_corp.ad.internal.movie.exoplayer.n).b(payload as m)

            12 -> ReportingController.i1lLLiILI(
                target as ReportingController,
                payload as ReportingEvent
            )

            13 -> ReportingController.i1iL1ILlll1lL(
                target as ReportingController,
                payload as ReportingTracker
            )

            14 -> {
                val scheduler = target as JobInfoSchedulerService
                val jobParams = payload as JobParameters
                // Passing false as the second argument tells JobScheduler that the finished job
                // does not need to be rescheduled.
                scheduler.jobFinished(jobParams, false)
            }

            15 -> (target as com.vallania.sdk.base.common.g).a(
                payload as String,
                "recovery_init"
            )

            16 -> {
                val bridge = target as NativeAdBridge
                val triggers = payload as List<*>

                // Both fields are cast when the task runs, so a null or differently typed
                // processor or eventName throws here, before route is called.
                val router = bridge.processor as DeepLinkRouter
                val action = bridge.eventName as String
                // The trigger list is passed on as List<*> and its elements are not checked.
                router.route(action, triggers)
            }

            17 -> {
                val holder = target as ProviderHolder
                val result = payload as ColorConfig

                // A second delivery throws here, before the holder is changed.
                // The pending callback is taken and cleared under the same lock that stores the
                // state, so it is handed out once. It is then called outside the lock.
                val callback = synchronized(holder) {
                    // The state is compared by identity with the UNSET sentinel, so any stored
                    // result, even one equal to it, counts as already provided.
                    if (holder.state !== ProviderHolder.UNSET) {
                        throw IllegalStateException("provide() can be called only once.")
                    }
                    val pending = holder.pendingCallback
                    holder.pendingCallback = null
                    holder.state = result
                    // The synchronized block returns the callback it took, which may be null if
                    // none was waiting.
                    pending
                }

                // With no pending callback, the result is only stored in the holder.
                callback?.onResult(result)
            }

            18 -> {
                val registry = target as PendingListenerHolder
                val listeners = payload as ColorConfig

                // Locking the registry keeps the check of resolved and the add that follows it
                // atomic, so a config can't be queued after resolved is set.
                synchronized(registry) {
                    val delegates = registry.resolved
                    // Until resolved is set, every config waits in pending; for example, two tasks
                    // that run before resolution leave two entries there.
                    if (delegates == null) {
                        registry.pending.add(listeners)
                    } else {
                        // After resolution, the value from get() is added straight away, and get()
                        // is called while the registry lock is held.
                        delegates.add((listeners.get()))
                    }
                }
            }

            19 -> net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider.i1iL1ILlll1lL(
                target as net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider,
                payload as String
            )

            20 -> (target as ak).b(
                payload as String
            )

            // Keys 21 to 23 all target bj3, and the payload's type, String, mj3 or Exception,
            // selects which method is called.
            21 -> (target as bj3).b(payload as String)

            22 -> (target as bj3).a(payload as mj3)

            23 -> (target as bj3).a(payload as Exception)

            24 -> (target as d92).a(payload as b92)

            // Keys 25 and 26 call the same static name el.a, and the overload is chosen by whether
            // the payload is a y4 or a d4.
            25 -> el.a(
                target as el,
                payload as y4
            )

            26 -> el.a(
                target as el,
                payload as d4
            )

            27 -> (target as fo0).b(payload as if2)

            28 -> hb1.i1lLLiILI(
                target as hb1,
                payload as d8
            )

            else -> (target as ik2).b(payload as mx2)
        }
    }
}
