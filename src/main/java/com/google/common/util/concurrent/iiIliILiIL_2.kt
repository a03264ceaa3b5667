/*
 * Bundles many small, unrelated jobs into one Runnable: an integer taskType fixed at construction
 * selects the branch that run() and toString() take, and each branch casts the untyped slots
 * primary and secondary to the objects it expects. The branches include a future-to-callback
 * bridge, two sequential-executor worker loops that share drainQueue, a dispatcher worker that
 * yields after batches of tasks, WebView URL loads, an image download, OMID ad-session creation
 * and view registration, VAST listener callbacks, and a countdown that fires a runnable. Callers
 * of the generic constructors must pair each taskType with payloads of the matching types, because
 * a mismatch only surfaces as a ClassCastException inside run() or toString(). primary is mutable
 * because the worker branches reuse it to hold the task that is currently executing.
 */
package com.google.common.util.concurrent

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.customview.widget.ViewDragHelper
import com.dravavo.ads.I1LiLiLillL_2
import com.dravavo.ads.garraRix_2
import com.dravavo.ads.iLIl111l
import com.dravavo.ads.iLlII1Li1lIi1
import com.dravavo.ads.iiLiIl1IILI
import com.explorestack.protobuf.ILlIIILIi_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.iab.omid.library.appodeal.adsession.AdSession
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration
import com.iab.omid.library.appodeal.adsession.AdSessionContext
import com.iab.omid.library.appodeal.adsession.CreativeType
import com.iab.omid.library.appodeal.adsession.ImpressionType
import com.iab.omid.library.appodeal.adsession.Owner
import com.iab.omid.library.appodeal.adsession.Partner
import com.rixengine.base.AlxLogLevel
import com.rixengine.http.AlxHttpMethod
import com.rixengine.http.AlxHttpResponse
import com.rixengine.net.lib.AlxRequestBean
import io.bidmachine.AdProcessCallback
import io.bidmachine.iLiili11III_2
import io.bidmachine.iab.vast.activity.VastView
import io.bidmachine.iab.vast.processor.VastAd
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

class iiIliILiIL_2 : Runnable {
    /**
     * Selects the branch in run() and toString(). Values 0 through 22 have their own cases in
     * run(), and any other value falls to the final branch, which removes primary from a task
     * collection and then runs it.
     */
    @JvmField
    val taskType: Int

    /**
     * First payload. In the worker types 1, 2 and 9 it is overwritten with the task currently
     * executing, which toString() reports as the running task.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second payload, usually the owner object the branch acts on, such as an executor,
     * dispatcher, callback holder, measurer or counter.
     */
    @JvmField
    val secondary: Any?

    constructor(taskType: Int, primary: Any?, secondary: Any?) {
        // With this generic form the caller chooses taskType and must supply payloads that match
        // that branch's casts.
        this.taskType = taskType
        this.primary = primary
        this.secondary = secondary
    }

    constructor(webView: WebView, jsUrl: String) {
        taskType = 8
        // Only a weak reference to the WebView is stored, so a queued script does not keep the
        // view reachable. Case 8 logs a message instead of loading when the view has already been
        // collected.
        this.primary = WeakReference(webView)
        this.secondary = jsUrl
    }

    /**
     * Same as the generic constructor but with secondary given first. The Boolean only
     * distinguishes the signature and is never read.
     */
    constructor(secondary: Any?, primary: Any?, unused: Boolean, taskType: Int) {
        this.taskType = taskType
        this.secondary = secondary
        this.primary = primary
    }

    constructor(executor: Executor, taskType: Int) {
        this.taskType = taskType
        // primary starts as null, which matches the worker branches where primary only holds the
        // task being run.
        this.secondary = executor
    }

    /**
     * Works as a countdown. Each run() decrements the counter and runs onComplete once the result
     * is 0 or less. For example, with a count of 3 the first two runs leave 2 and 1, and the third
     * leaves 0 and fires onComplete. A count of 0 fires on the very first run.
     */
    constructor(count: Int, onComplete: io.appmetrica.analytics.impl.i1iL1ILlll1lL_2) {
        taskType = 22
        primary = onComplete
        secondary = AtomicInteger(count)
    }

    constructor(
        request: io.bidmachine.iab.vast.iLIIIIilI1ilI,
        listener: io.bidmachine.ads.networks.vast.i1iL1ILlll1lL_2?,
        error: io.bidmachine.iab.i1iL1ILlll1lL_2
    ) {
        // Case 17 forwards error to the listener, and does so only when the listener is non-null.
        this.taskType = 17
        this.primary = listener
        this.secondary = error
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, unused: Boolean) {
        // Case 13 uses the view to repost this runnable on every animation frame while the
        // behavior's drag helper keeps settling.
        taskType = 13
        this.secondary = behavior
        this.primary = view
    }

    override fun toString(): String {
        // Types 2 and 9 report either the task being run or the executor's state, type 0 builds a
        // description that includes the callback, and every other type uses Object's default
        // string.
        return when (taskType) {
            2 -> {
                val running = primary as Runnable?
                if (running != null) {
                    "SequentialExecutorWorker{running=" + running + "}"
                } else {
                    // Only reached while no task is running. State codes 1 to 4 print as IDLE,
                    // QUEUING, QUEUED and RUNNING, and any other code prints as "null".
                    val state = (this.secondary as IiLliliI11.iLIIIIilI1ilI).I1iIIilLII1ii

                    "SequentialExecutorWorker{state=" + (when (state) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    }) + "}"
                }
            }
            0 -> {
                val helper = com.facebook.applinks.i1iL1ILlll1lL_2(iiIliILiIL_2::class.java.simpleName)
                val callback = this.secondary as iIiLLLL1IlL_2
                // append the callback as an unnamed value to the helper's chain
                val holder = iiL1Iiliil1.IlLL11iiiIlLL_2()
                (helper.I1IIilIii1l_2 as iiL1Iiliil1.IlLL11iiiIlLL_2).iIlIi1LIli_2 = holder
                // The old tail's link has just been set to the new holder, so moving the tail here
                // keeps the chain in insertion order.
                helper.I1IIilIii1l_2 = holder
                holder.ILIlLiLl1I = callback
                helper.toString()
            }
            9 -> {
                val running = primary as Runnable?
                if (running != null) {
                    "SequentialExecutorWorker{running=" + running + "}"
                } else {
                    val state = (this.secondary as i1l1I1ili1li_2).I1iIIilLII1ii

                    "SequentialExecutorWorker{state=" + (when (state) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    }) + "}"
                }
            }
            else -> super.toString()
        }
    }

    /**
     * Runs queued tasks of the owning executor until its queue is empty.
     * Worker states: 1 idle, 4 running.
     */
    fun drainQueue() {
        // Becomes 1 once this call has claimed the executor. On later loop turns the state check
        // is skipped, because state 4 is then this worker's own mark and would otherwise make it
        // stop itself.
        var stuckOnIdle = 0

        // Gathers whether any interrupt arrived between tasks. Thread.interrupted() clears the
        // flag before each task, so an interrupt does not carry into the next task. The collected
        // flag is restored on every way out of the method.
        var interruptedDuringTask = false
        try {
            while (true) {
                // The queue is both the source of tasks and the lock that guards the executor's
                // state and counter.
                val queue = if (taskType == 2) (secondary as IiLliliI11.iLIIIIilI1ilI).iIlIi1LIli else (secondary as i1l1I1ili1li_2).iIlIi1LIli
                var stop = false
                synchronized(queue) {
                    if (stuckOnIdle == 0) {
                        if (taskType == 2) {
                            val executor = secondary as IiLliliI11.iLIIIIilI1ilI
                            // another worker is already running
                            if (executor.I1iIIilLII1ii == 4) {
                                stop = true
                                return@synchronized
                            }

                            // Incremented once per successful claim of the executor, that is, each
                            // time this worker moves the state from not running to 4.
                            executor.I1IIilIii1l += 1L
                            executor.I1iIIilLII1ii = 4

                            stuckOnIdle = 1
                        } else {
                            val executor = secondary as i1l1I1ili1li_2
                            if (executor.I1iIIilLII1ii == 4) {
                                stop = true
                                return@synchronized
                            }

                            executor.I1IIilIii1l += 1L
                            executor.I1iIIilLII1ii = 4

                            stuckOnIdle = 1
                        }
                    }

                    // The poll runs under the lock, so finding the queue empty and setting the
                    // state to 1 happen atomically. A submitter that takes the lock afterwards
                    // therefore sees the idle state.
                    primary = if (taskType == 2) {
                        (secondary as IiLliliI11.iLIIIIilI1ilI).iIlIi1LIli.poll() as Runnable?
                    } else {
                        (secondary as i1l1I1ili1li_2).iIlIi1LIli.poll() as Runnable?
                    }

                    if (primary == null) {
                        if (taskType == 2) {
                            (secondary as IiLliliI11.iLIIIIilI1ilI).I1iIIilLII1ii = 1
                        } else {
                            (secondary as i1l1I1ili1li_2).I1iIIilLII1ii = 1
                        }
                        stop = true
                    }
                }

                if (stop) break

                // Tasks run outside the lock, so submitters are not blocked while a task executes.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()

                // Type 2 catches only RuntimeException, while type 9 catches any Exception. Errors
                // escape to run(), which resets the state to idle before rethrowing.
                if (taskType == 2) {
                    try {
                        (primary as Runnable).run()
                    } catch (th: RuntimeException) {
                        IiLliliI11.iLIIIIilI1ilI.i1i1I11iii1.log(Level.SEVERE, "Exception while executing runnable $primary", th)
                    } finally {
                        // Clearing primary after each task makes toString() show the executor
                        // state instead of a finished task.
                        primary = null
                    }
                } else {
                    try {
                        (primary as Runnable).run()
                    } catch (th: Exception) {
                        i1l1I1ili1li_2.i1i1I11iii1.i1lLLiILI().log(Level.SEVERE, "Exception while executing runnable $primary", th)
                    } finally {
                        primary = null
                    }
                }
            }
        } catch (error: Throwable) {
            // Restores the interrupt flag before rethrowing, so the caller still sees the
            // interrupt.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }

            throw error
        }

        if (interruptedDuringTask) {
            Thread.currentThread().interrupt()
        }
    }

    override fun run() {

        when (taskType) {
            0 -> {
                val callback = this.secondary as iIiLLLL1IlL_2
                val future = this.primary as Future<*>

                // Fast path: a failure already stored in the future is delivered at once, without
                // fetching the value.
                if (future is IllliL1li.i1lLLiILI_2) {
                    val t = future.tryInternalFastPathGetFailure()
                    if (t != null) {
                        callback.onFailure(t)
                        return
                    }
                }

                val value: Any?
                try {
                    // Reads the future's value. An ExecutionException is unwrapped to its cause,
                    // and any other throwable is passed on as is. The callback gets exactly one
                    // call, either onFailure or onSuccess.
                    value = illliIIl_2.i1iL1ILlll1lL(future)
                } catch (e2: ExecutionException) {
                    callback.onFailure(e2.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(value)
                return
            }

            1 -> {
                // Counts the tasks this worker has run since it started. Once it reaches 16, the
                // yield check below runs after every later task.
                var intCounter2 = 0
                try {
                    while (true) {
                        try {
                            (this.primary as Runnable).run()
                        } catch (th: Throwable) {
                            // A throwable from a task is handed to the handler and the loop goes
                            // on to the next task.
                            IiilIILiLI1.iILlIl1IilI1i_2.II1LlI1i(kotlin.coroutines.ILill1111LIIi, th)
                        }

                        // The worker ends when the dispatcher has no further task to give it.
                        val runnable = (this.secondary as IIiilL1ILiII1.iLlll1lIIL_2).iiIIILl11i() ?: return
                        this.primary = runnable

                        // after 16 tasks hand the worker back to the dispatcher if it asks for it
                        if (++intCounter2 >= 16) {
                            val dispatcher = this.secondary as IIiilL1ILiII1.iLlll1lIIL_2
                            // If this check returns true, the worker passes itself back through
                            // the second call and returns. If it returns false, the worker keeps
                            // running tasks and repeats the check after each one.
                            if (IIiilL1ILiII1.ILill1111LIIi.iLIIL1IiL1i(dispatcher.I1iIIilLII1ii, dispatcher)) {
                                IIiilL1ILiII1.ILill1111LIIi.iLIIIIilI1ilI(dispatcher.I1iIIilLII1ii, dispatcher, this)
                                return
                            }
                        }
                    }
                } catch (th2: Throwable) {
                    // A throwable that escapes the loop, for example from fetching the next task,
                    // decrements the dispatcher's counter under its lock and is then rethrown.
                    val dispatcher = this.secondary as IIiilL1ILiII1.iLlll1lIIL_2
                    synchronized(dispatcher.i1i1I11iii1) {
                        IIiilL1ILiII1.iLlll1lIIL_2.Il1iIlL1L.decrementAndGet(dispatcher)
                    }

                    throw th2
                }
            }

            2 -> {
                try {
                    drainQueue()
                    return
                } catch (error: Error) {
                    // An Error that escapes drainQueue would leave the state at 4. Resetting it to
                    // 1 under the queue lock lets a later submit start a new worker.
                    synchronized((secondary as IiLliliI11.iLIIIIilI1ilI).iIlIi1LIli) {
                        (secondary as IiLliliI11.iLIIIIilI1ilI).I1iIIilLII1ii = 1
                    }

                    throw error
                }
            }
            3 -> {
                (this.secondary as IiilIILiLI1.iILLIILii_2).iILlIl1IilI1i(primary as IiilIILiLI1.i1l1I1ili1li_2, Unit)

                return
            }

            4 -> {
                val context = primary as Context
                // The callback is taken from the holder's i1iL1ILlll1lL field and then passed to
                // whichever provider matches below.
                val callback = (secondary as iiLiIl1IILI).i1iL1ILlll1lL as iiLiIl1IILI
                // pick the device id provider by manufacturer
                try {
                    // Uppercasing twice gives the same result as once. Only the first matching
                    // manufacturer check runs its provider. Exceptions are swallowed by the empty
                    // catch, in which case the callback is not called.
                    val strUpperCase = Build.MANUFACTURER.uppercase(Locale.getDefault()).uppercase(Locale.getDefault())

                    if (strUpperCase == "ASUS") {
                        // ASUS uses mode 6 of this helper, while ZTE and the later matches use
                        // mode 7.
                        com.facebook.applinks.i1iL1ILlll1lL_2(context, 6).Ill1L1lILi1(callback)
                        return
                    }

                    if (strUpperCase == "HUAWEI") {
                        veldaRix.IIILLlIi1IilI_2(context, 6).Ill1L1lILi1(callback)
                        return
                    }

                    if (strUpperCase == "OPPO") {
                        // OPPO and ONEPLUS build the same provider type with different codes (13
                        // and 12) and different inner objects, then set the context before
                        // starting it with the callback.
                        val provider = com.google.firebase.messaging.IlLL1ILilL_2(13, false)
                        provider.II1LlI1i = com.dravavo.z.i1lLLiILI_2(provider, 3)
                        provider.I1iIIilLII1ii = context
                        provider.I1IIilIii1l(callback)
                        return
                    }

                    if (strUpperCase == "ONEPLUS") {
                        val provider = com.google.firebase.messaging.IlLL1ILilL_2(12, false)
                        provider.II1LlI1i = com.dravavo.z.i1lLLiILI_2(provider, 2)
                        provider.I1iIIilLII1ii = context
                        provider.I1IIilIii1l(callback)
                        return
                    }

                    if (strUpperCase == "ZTE") {
                        com.facebook.applinks.i1iL1ILlll1lL_2(context, 7).Ill1L1lILi1(callback)
                        return
                    }

                    if (strUpperCase == "FERRMEOS") {
                        com.facebook.applinks.i1iL1ILlll1lL_2(context, 7).Ill1L1lILi1(callback)
                        return
                    }

                    // This check reads a system property, so it can match whatever the
                    // manufacturer string is.
                    val misUiVar = iiLiIl1IILI.IIiLLLI1IIi11("ro.build.freeme.label")
                    if (!misUiVar.isNullOrEmpty()
                            && misUiVar.equals("FREEMEOS", ignoreCase = true)) {
                        com.facebook.applinks.i1iL1ILlll1lL_2(context, 7).Ill1L1lILi1(callback)
                        return
                    }

                    if (strUpperCase == "SSUI") {
                        com.facebook.applinks.i1iL1ILlll1lL_2(context, 7).Ill1L1lILi1(callback)
                        return
                    }

                    val misUiZUI = iiLiIl1IILI.IIiLLLI1IIi11("ro.ssui.product")
                    // If this property is missing, empty or "unknown", the branch returns without
                    // starting any provider, and the callback is never invoked.
                    if (misUiZUI.isNullOrEmpty()
                            || misUiZUI.equals("unknown", ignoreCase = true)) {
                        return
                    }
                    com.facebook.applinks.i1iL1ILlll1lL_2(context, 7).Ill1L1lILi1(callback)
                } catch (e: Exception) {
                }
                return
            }

            // Loads the URL in secondary into the WebView in primary. WebView calls are expected
            // on the thread that owns the view.
            5 -> {
                (this.primary as WebView).loadUrl(this.secondary as String?)
                return
            }
            6 -> {
                val request = this.secondary as garraRix_2
                // Passes the request bean and the request's IlLL11iiiIlLL value to the listener,
                // and only when a listener is set.
                val listener = request.iilLiILi as com.dravavo.ads.IILiiIiLIi1i?

                if (listener != null) {
                    listener.i1i1I11iii1(this.primary as AlxRequestBean?, request.IlLL11iiiIlLL)
                }
                return
            }
            7 -> {
                val manager = this.secondary as I1LiLiLillL_2
                val url = this.primary as String?
                try {
                    com.dravavo.z.iLlll1lIIL_2.II1IlLi1iL(AlxLogLevel.MARK, "ImageDownloadManager", url)
                    val method = AlxHttpMethod.GET
                    val cacheDir = iLlII1Li1lIi1.i1iL1ILlll1lL
                    // The request is configured for GET on url and uses the cache directory from
                    // iLlII1Li1lIi1.
                    val request = iLIl111l(0)
                    request.i1lLLiILI = true
                    request.iilLiILi = method.value
                    request.IIILLlIi1IilI = url
                    request.IlLL11iiiIlLL = null
                    request.II1IlLi1iL = null
                    request.ILill1111LIIi = null
                    request.i1iL1ILlll1lL = cacheDir
                    if (method != null) {
                        request.iilLiILi = method.value
                    }
                    // The HTTP call runs synchronously on the thread that runs this task.
                    val load: AlxHttpResponse? = com.dravavo.z.iilIilLll_2(request, null).II1IlLi1iL()
                    if (load != null) {
                        if (load.isOk) {
                            // A successful response with an empty message is reported as a
                            // failure. Otherwise the message is reported as the downloaded path.
                            if (TextUtils.isEmpty(load.responseMsg)) {
                                I1LiLiLillL_2.IIILLlIi1IilI(manager, url, false, "download cache path is null")
                            } else {
                                I1LiLiLillL_2.IIILLlIi1IilI(manager, url, true, load.responseMsg)
                            }
                        } else {
                            I1LiLiLillL_2.IIILLlIi1IilI(manager, url, false, load.responseMsg)
                        }
                    } else {
                        I1LiLiLillL_2.IIILLlIi1IilI(manager, url, false, "http response is null object")
                    }
                    // Called after the result is reported, on both the normal path and the
                    // exception path, so it runs exactly once per download attempt.
                    I1LiLiLillL_2.i1iL1ILlll1lL(manager, url)
                } catch (e2: Exception) {
                    I1LiLiLillL_2.IIILLlIi1IilI(manager, url, false, e2.message)
                    I1LiLiLillL_2.i1iL1ILlll1lL(manager, url)
                }
                return
            }

            8 -> {
                try {
                    // Any exception while loading is logged rather than propagated.
                    val webView = (this.primary as WeakReference<*>).get() as WebView?
                    if (webView == null) {
                        com.dravavo.z.iLlll1lIIL_2.iilLiILi(
                                AlxLogLevel.MARK,
                                "iiIliILiIL",
                                "Failed to evaluate script. WebView is null"
                        )
                    } else {
                        webView.loadUrl(this.secondary as String?)
                    }
                } catch (e: Exception) {
                    com.dravavo.z.iLlll1lIIL_2.IIILLlIi1IilI("iiIliILiIL", e)
                }
                return
            }
            9 -> {
                try {
                    drainQueue()
                    return
                } catch (error2: Error) {
                    synchronized((secondary as i1l1I1ili1li_2).iIlIi1LIli) {
                        (secondary as i1l1I1ili1li_2).I1iIIilLII1ii = 1
                    }

                    throw error2
                }
            }

            10 -> {
                ((this.secondary as ILlIIILIi_2).IIILLlIi1IilI as i1LLLI1IILiII.i1lLLiILI_2).show(
                        primary as Activity)
                return
            }
            11 -> {
                val callback = primary as i1iIliILLIL.i1lLLiILI_2
                val result = secondary as com.android.billingclient.api.iIlIi1LIli
                val map = result.iIlIi1LIli as HashMap<*, *>
                // A non-empty map is delivered as a JSON string. Otherwise a null I1iIIilLII1ii_2
                // counts as success with "", and a non-null value is reported as the failure
                // message. For example, an empty map with "timeout" calls
                // onSignalsCollectionFailed("timeout").
                if (map.size > 0) {
                    val jSONObject = JSONObject(map)
                    callback.onSignalsCollected(jSONObject.toString())
                } else {
                    val s = result.I1iIIilLII1ii_2 as String?
                    if (s == null) {
                        callback.onSignalsCollected("")
                    } else {
                        callback.onSignalsCollectionFailed(s)
                    }
                }
                return
            }
            12 -> {
                val component = secondary as ilIiILLlI.i1iL1ILlll1lL_2
                // When a() is false the version is not queried, and the result is (false, "").
                val resolved: ILiLiii.i1lLLiILI_2? = if (!component.a()) {
                    ILiLiii.i1lLLiILI_2(false, "")
                } else {
                    try {
                        val version: String = component.iILlIl1IilI1i.version()

                        // The version string must be valid JSON. A parse or query failure falls
                        // through to the catch below.
                        i1iLiILliiL.IIILLlIi1IilI_2.iilLiILi(JSONObject(version))
                    } catch (e: Exception) {
                        // The error is reported and a formatted message is logged, and then the
                        // same (false, "") result is used.
                        arrayOfNulls<Any>(2).also { objArray ->
                            objArray[0] = "IgniteAuthenticationComponent"
                            i1II1L1ILI.i1lLLiILI_2.i1lLLiILI(i1II1L1ILI.IIILLlIi1IilI_2.ONE_DT_GENERAL_ERROR, e)
                            objArray[1] = e.toString()
                            Ii1iLLiL1ii.i1lLLiILI_2.i1iL1ILlll1lL(
                                    "%s: resolveIgniteServiceVersion : unable to resolve version : %s", *objArray
                            )
                        }
                        ILiLiii.i1lLLiILI_2(false, "")
                    }
                }

                // The result is stored before primary is posted, so the posted runnable sees it.
                component.il1I1IlL11 = resolved

                iI1IL1lL1.i1iL1ILlll1lL_2.i1iL1ILlll1lL.post(primary as IlLiilliLli.i1lLLiILI_2)

                return
            }
            13 -> {
                val helper: ViewDragHelper? = (secondary as SwipeDismissBehavior<*>).ILIlLiLl1I
                // Keeps reposting itself while the helper's iLlll1lIIL() returns true. The loop
                // ends once it returns false or there is no helper.
                if (helper != null && helper.iLlll1lIIL()) {
                    (primary as View).postOnAnimation(this)
                }

                return
            }

            14 -> {
                val measurer: io.bidmachine.ads.networks.adaptiverendering.measurer.IIILLlIi1IilI_2 =
                        secondary as io.bidmachine.ads.networks.adaptiverendering.measurer.i1lLLiILI_2

                try {
                    val partner: Partner? = io.bidmachine.internal.iiill11iILl_2.IIILLlIi1IilI

                    // A session is created only when a partner is available and the measurer has
                    // none yet, so repeated runs do not replace an existing session.
                    if (partner != null && measurer.I1IIilIii1l == null) {
                        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.HTML_DISPLAY,
                                ImpressionType.BEGIN_TO_RENDER,
                                Owner.NATIVE,
                                Owner.NATIVE,
                                false
                        )

                        val adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, primary as WebView?, "", "")
                        measurer.IlLL11iiiIlLL(adSessionConfiguration, adSessionContext)
                    }
                } catch (th3: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th3)
                }

                return
            }
            15 -> {
                val measurer = secondary as io.bidmachine.ads.networks.adaptiverendering.measurer.IIILLlIi1IilI_2

                try {
                    val session: AdSession? = measurer.I1IIilIii1l
                    // Registration happens only when a session already exists. Otherwise this task
                    // does nothing.
                    if (session != null) {
                        session.registerAdView(primary as ViewGroup?)
                        measurer.i1iL1ILlll1lL("registerView")
                    }
                } catch (th4: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th4)
                }

                return
            }
            16 -> {
                // Reports a successful load to the callback reached through the loader. The
                // request is cast here but not used further.
                val loader = primary as app.bridge.IIILLlIi1IilI_2
                val request = secondary as io.bidmachine.iab.vast.iLIIIIilI1ilI
                (((loader.iIlIi1LIli as io.bidmachine.unified.iLlll1lIIL_2<*, *>) as iLiili11III_2).ILIlLiLl1I as AdProcessCallback).processLoadSuccess()
                return
            }

            17 -> {
                val listener = primary as io.bidmachine.ads.networks.vast.i1iL1ILlll1lL_2?

                if (listener != null) {
                    val error = secondary as io.bidmachine.iab.i1iL1ILlll1lL_2
                    val callback = listener.i1lLLiILI
                    // Converts the VAST error into the callback's error type before delivering it.
                    val adError = iillLliLL1liI.ilLLiIilIIl.ILIlLiLl1I(error)
                    (callback as I1IiLLi1L1I.i1lLLiILI_2).IiLlLiL(adError)
                }

                return
            }

            18 -> {
                val request = secondary as io.bidmachine.iab.vast.iLIIIIilI1ilI
                val listener = request.II1IlLi1iL
                if (listener != null) {
                    // Passes the loaded ad (which may be null) and the listener's ILIlLiLl1I value
                    // to the view.
                    val vastAd = primary as VastAd?

                    val view = listener.I1iIIilLII1ii as VastView

                    view.IlLL11iiiIlLL(request, vastAd, listener.ILIlLiLl1I)
                }
                return
            }

            19 -> {
                val request = secondary as io.bidmachine.iab.vast.iLIIIIilI1ilI
                val listener = request.II1IlLi1iL
                if (listener != null) {
                    val error = primary as io.bidmachine.iab.i1iL1ILlll1lL_2?

                    val view = listener.I1iIIilLII1ii as VastView

                    val playerState = view.iIl11IIllIli

                    val message = "Error loading video after showing with " +
                            (listener.iIlIi1LIli as io.bidmachine.iab.i1lLLiILI_2?) + " - " + error
                    // The original error is wrapped in a new error with code 5, whose message
                    // names the listener's iIlIi1LIli object and the original error.
                    view.Ill1L1lILi1(playerState, request, io.bidmachine.iab.i1iL1ILlll1lL_2(5, message))
                }

                return
            }

            20 -> {
                val tracker: io.bidmachine.internal.IlLliiiI_2 = secondary as io.bidmachine.internal.iiIIILl11i_2

                try {
                    val partner: Partner? = io.bidmachine.internal.iiill11iILl_2.IIILLlIi1IilI
                    // Same guard as case 14: a session is created only once, and only when a
                    // partner exists.
                    if (partner != null && tracker.I1IIilIii1l == null) {
                        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false)
                        val adSessionContext =
                                AdSessionContext.createHtmlAdSessionContext(partner, primary as WebView?, "", "")

                        tracker.i1iL1ILlll1lL(adSessionConfiguration, adSessionContext)
                    }
                } catch (th3: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th3)
                }

                return
            }
            21 -> {
                val viewGroup = primary as ViewGroup?

                try {
                    val tracker = secondary as io.bidmachine.internal.IlLliiiI_2
                    val session: AdSession? = tracker.I1IIilIii1l
                    if (session != null) {
                        session.registerAdView(viewGroup)

                        io.bidmachine.internal.IlLliiiI_2.IIILLlIi1IilI("registerAdView")
                    } else {
                        // With no session yet, the view is kept in Il1iIlL1L as a weak reference
                        // instead of being registered.
                        tracker.Il1iIlL1L = WeakReference(viewGroup)
                    }
                } catch (th3: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(th3)
                }

                return
            }
            22 -> {
                val remaining = secondary as AtomicInteger

                // decrementAndGet is atomic, so concurrent runs each take a distinct count. Every
                // run that leaves the counter at 0 or below runs the runnable.
                if (remaining.decrementAndGet() <= 0) {
                    (primary as io.appmetrica.analytics.impl.i1iL1ILlll1lL_2).run()
                }

                return
            }
            else -> {
                // The task is removed from the executor's collection before it runs. Any failure
                // during removal is ignored, and the task still runs on the current thread.
                val executor = secondary as io.bidmachine.utils.task.i1lLLiILI_2
                val task = primary as Runnable
                try {
                    executor.i1iL1ILlll1lL.remove(task) as Future<*>?
                } catch (e: Throwable) {
                }

                task.run()
            }
        }
    }
}
