/*
 * A Runnable that stores a task id and four untyped slots and, when run, casts the slots and
 * passes them to the call that the id selects. Ids 0 to 14 each have their own branch, and any
 * other id, negative ones included, opens a click URL and reports the outcome through a callback.
 * Each constructor fills the slots in its own order, and that order is what makes the casts in
 * run() line up with the target call's parameters. Nothing is checked when the object is built, so
 * a wrong slot type only shows up as a ClassCastException when run() executes.
 */
package com.yandex.div.histogram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler

import com.five_corp.ad.AdReportDialogActivity
import com.five_corp.ad.internal.adselector.a
import com.five_corp.ad.internal.context.i
import com.five_corp.ad.internal.handler.b
import com.five_corp.ad.internal.view.G
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C8
import com.inmobi.media.F5
import com.inmobi.media.e7
import com.inmobi.media.h
import com.inmobi.media.l7
import com.inmobi.media.rf
import com.inmobi.media.sf
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.yandex.div.state.DivStateCacheImpl

import interop.AdEventSource
import interop.CategoryState
import app.util.interop.CommonUtils
import interop.DrawStateLambda
import app.util.interop.ProductType2

import app.bridge.CallbackDispatcher

import io.appmetrica.analytics.impl.H0
import io.appmetrica.analytics.impl.N0
import io.appmetrica.analytics.impl.i1iL1ILlll1lL_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.media3.exoplayer.audio.I1IIilIii1l
import io.bidmachine.media3.exoplayer.audio.IliiL1LliI1i
import io.bidmachine.media3.exoplayer.audio.iLIIL1IiL1i_2
import io.bidmachine.util.IIILLlIi1IilI_2
import io.bidmachine.util.IlLL1ILilL_2
import io.bidmachine.util.iILLIILii_2
import io.bidmachine.util.iilLiILi_2
import io.bidmachine.util.ilLLiIilIIl

import java.lang.reflect.Proxy
import java.util.concurrent.Executors

import org.json.JSONObject

import analytics.crash.CrashReporter

class DeferredCallRunnable : Runnable {
    /**
     * Fixed when the object is built and read once by run() to pick a branch. The constructors at
     * 84, 354, 362 and 378 set it to 7, 2, 11 and 3.
     */
    @JvmField
    val taskId: Int
    /**
     * The four slots are untyped, and each branch casts them to whatever its target expects. Casts
     * run in argument order, so the first slot that does not match throws before the target is
     * called.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?

    constructor(taskID: Int, receiver: Any?, arg1: Any?, arg2: Any?, arg3: Any?) {
        // This is the general constructor, which stores the slots in parameter order. Every id
        // except 7, 2, 11 and 3 comes through here or through the constructor at 370.
        this.taskId = taskID
        this.receiver = receiver
        this.firstArg = arg1
        this.secondArg = arg2
        this.thirdArg = arg3
    }

    /**
     * The JSON goes into receiver and the listener into thirdArg. Case 7 reads them back as
     * firstArg, thirdArg, secondArg, receiver, which restores this parameter order: context,
     * listener, string, JSON.
     */
    constructor(context: Context?, listener: SdkInitializationListener?, arg3: String?, arg4: JSONObject?) {
        this.taskId = 7
        this.firstArg = context
        this.thirdArg = listener
        this.secondArg = arg3
        this.receiver = arg4
    }

    /**
     * The unchecked casts to List and ArrayList in cases 6, 8 and 9 only check the outer
     * collection type. Element types are never verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.taskId) {
            0 ->
                DivParsingHistogramReporterImpl.i1lLLiILI(
                    receiver as JSONObject,
                    firstArg as DivParsingHistogramReporterImpl,
                    secondArg as String,
                    thirdArg as String,
                )

            // Cases 1, 12 and 13 read receiver, secondArg, thirdArg, firstArg. This is exactly the
            // parameter order of the constructor at 370, which puts its fifth argument into
            // firstArg.
            1 ->
                DivStateCacheImpl.IIILLlIi1IilI(
                    receiver as DivStateCacheImpl,
                    secondArg as String,
                    thirdArg as String,
                    firstArg as String,
                )

            // The slots are read as firstArg, thirdArg, secondArg, which restores the (activity,
            // view, string) order of the constructor at 354.
            2 ->
                (receiver as b).a(
                    firstArg as Activity,
                    thirdArg as G,
                    secondArg as String,
                )

            // Reading secondArg, firstArg, receiver, thirdArg returns the arguments in the order
            // they were given to the constructor at 378.
            3 ->
                C8.a(
                    secondArg as String,
                    firstArg as C8,
                    receiver as JSONObject,
                    thirdArg as String,
                )

            4 ->
                l7.a(
                    receiver as l7,
                    firstArg as Context,
                    secondArg as String,
                    thirdArg as e7,
                )

            5 ->
                rf.b(
                    receiver as h,
                    firstArg as AdConfig,
                    secondArg as sf,
                    thirdArg as F5,
                )

            6 ->
                (receiver as a).a(
                    firstArg as List<Nothing>,
                    secondArg as i,
                    thirdArg as com.five_corp.ad.internal.adselector.b,
                )

            7 ->
                InMobiSdk.a(
                    firstArg as Context,
                    thirdArg as SdkInitializationListener,
                    secondArg as String,
                    receiver as JSONObject,
                )

            // This branch builds a dynamic proxy that implements the source's listener interface,
            // with a CategoryState holding the source and the runnable as its handler. It then
            // reflectively calls queryMethod on the client, passing the params and the proxy.
            8 -> {
                val source = this.receiver as AdEventSource
                val listenerClass = source.listenerClass
                val runnable = this.firstArg as Runnable
                val productType = this.secondArg as ProductType2
                val productIds = this.thirdArg as ArrayList<String>
                // The branch is skipped entirely when CrashReporter.isReported is true for the
                // AdEventSource class. Failures from the outer catch are reported under that same
                // class key.
                if (!CrashReporter.isReported(AdEventSource::class.java)) {
                    try {
                        val newProxyInstance = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            CategoryState(source, runnable),
                        )
                        val params = source.paramsFactory.create(productType, productIds)
                        val clientClass = source.clientClass
                        val queryMethod = source.queryMethod
                        var client: Any? = null
                        if (!CrashReporter.isReported(source)) {
                            try {
                                // If the client getter throws, the error is reported against this
                                // source instance, client stays null, and the reflective call
                                // below still runs with a null client.
                                client = source.client
                            } catch (e: Throwable) {
                                CrashReporter.report(source, e)
                            }
                        }
                        CommonUtils.invokeMethodSafely(
                            clientClass,
                            queryMethod,
                            client,
                            params,
                            newProxyInstance,
                        )
                    } catch (e2: Throwable) {
                        CrashReporter.report(AdEventSource::class.java, e2)
                    }
                }
            }

            // This works like case 8, with two differences. The proxy handler gets the completion
            // runnable wrapped in an array, and when buildParams returns null no query is made, so
            // this branch never hands the proxy to the client.
            9 -> {
                val drawState = this.receiver as DrawStateLambda
                val listenerClass = drawState.listenerClass
                val completionHandler = this.firstArg as Runnable
                val productType = this.secondArg as ProductType2
                val productIds = this.thirdArg as ArrayList<String>
                if (!CrashReporter.isReported(DrawStateLambda::class.java)) {
                    try {
                        val newProxyInstance = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            CategoryState(drawState, arrayOf<Any?>(completionHandler)),
                        )
                        val params = drawState.buildParams(productType, productIds)
                        if (params != null) {
                            val clientClass = drawState.clientClass
                            val queryMethod = drawState.queryMethod
                            var client: Any? = null
                            if (!CrashReporter.isReported(drawState)) {
                                try {
                                    client = drawState.client
                                } catch (e: Throwable) {
                                    CrashReporter.report(drawState, e)
                                }
                            }
                            CommonUtils.invokeMethodSafely(
                                clientClass,
                                queryMethod,
                                client,
                                params,
                                newProxyInstance,
                            )
                        }
                    } catch (e2: Throwable) {
                        CrashReporter.report(DrawStateLambda::class.java, e2)
                    }
                }
            }

            10 ->
                LevelPlayNativeAd.i1lLLiILI(
                    receiver as LevelPlayNativeAd,
                    firstArg as AdapterNativeAdData,
                    secondArg as AdapterNativeAdViewBinder,
                    thirdArg as AdInfo,
                )

            // Reading firstArg, receiver, thirdArg, secondArg restores the parameter order of the
            // constructor at 362: adapter, response, listener, string.
            11 ->
                IronSourceNativeAdAdapter.i1lLLiILI(
                    firstArg as IronSourceNativeAdAdapter,
                    receiver as JSONObject,
                    thirdArg as NativeAdSmashListener,
                    secondArg as String,
                )

            12 ->
                H0.a(
                    receiver as H0,
                    secondArg as String,
                    thirdArg as String,
                    firstArg as String,
                )

            13 ->
                N0.a(
                    receiver as N0,
                    secondArg as String,
                    thirdArg as String,
                    firstArg as PluginErrorDetails,
                )

            // Flush and release sit inside try so that the finally block runs even if either of
            // them throws. Any such exception still propagates after the finally block.
            14 -> {
                val audioTrack = receiver as AudioTrack
                val listener = firstArg as CallbackDispatcher?
                val handler = secondArg as Handler
                val trackConfig = thirdArg as iLIIL1IiL1i_2?
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener callback is only posted while the handler's looper thread is
                    // still alive, so it is never queued onto a looper whose thread has ended.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(IliiL1LliI1i(0, listener, trackConfig))
                    }
                    // The shared release executor is shut down once no release is pending.
                    synchronized(I1IIilIii1l.iLiII1il) {
                        // The pending count is decremented under the lock. With two pending
                        // releases, the first takes the count from 2 to 1 and leaves the executor
                        // running, and the second takes it to 0, shuts the executor down and
                        // clears the field.
                        if (--I1IIilIii1l.I1i1lIiIiL == 0) {
                            I1IIilIii1l.il1LI1iI.shutdown()
                            I1IIilIii1l.il1LI1iI = null
                        }
                    }
                }
            }

            else -> {
                // Opens a click URL; the "bmcp" query parameter carries the handling flags.
                val failure = iilLiILi_2.IlLL11iiiIlLL
                val context = this.firstArg as Context
                val uri = this.secondArg as Uri
                val callback = this.thirdArg as IIILLlIi1IilI_2
                var url: String = uri.toString()
                // An empty URL string goes straight to the failure callback.
                if (url.isNotEmpty()) {
                    val applicationContext: Context = context.applicationContext
                    // If the resolved URL is null or empty, the branch ends in the failure
                    // callback at 345.
                    val resolvedUrl = ilLLiIilIIl.IIILLlIi1IilI(url)
                    if (!resolvedUrl.isNullOrEmpty()) {
                        val parsedUri = IlLL1ILilL_2.Il1iIlL1L(resolvedUrl)
                        // The flags come from the resolved URL, but the direct-open path below
                        // opens the original url. For example, bmcp=lraw_rcp splits into {lraw,
                        // rcp}, and lraw__ becomes {lraw} because blank pieces are dropped. If
                        // there is no parameter or the URI cannot be parsed, the set is empty.
                        val flags: Set<String> = if (parsedUri == null) {
                            emptySet()
                        } else {
                            val queryParameter = parsedUri.getQueryParameter("bmcp")
                            (queryParameter ?: "").split("_").filterNot { it.isBlank() }.toSet()
                        }
                        // With lraw, the original url is opened directly through a VIEW intent.
                        // Without it, the resolved URL is passed to one of the two handlers in the
                        // else branch.
                        if (flags.contains("lraw")) {
                            if (flags.contains("rcp")) {
                                // If the url cannot be parsed, url is left unchanged, with bmcp
                                // still in its query.
                                var strippedUri = IlLL1ILilL_2.Il1iIlL1L(url)
                                if (strippedUri != null) {
                                    val parameterNames: Collection<String> = arrayOf("bmcp").asList()
                                    if (!parameterNames.isEmpty()) {
                                        // The query is cleared, and the builder, the unstripped
                                        // uri and the name list are passed to the helper, which
                                        // rebuilds the query from them.
                                        val builder = strippedUri.buildUpon().clearQuery()
                                        IlLL1ILilL_2.i1iL1ILlll1lL(builder, strippedUri, parameterNames)
                                        strippedUri = builder.build()
                                    }
                                    url = strippedUri.toString()
                                }
                            }
                            val targetUri = IlLL1ILilL_2.Il1iIlL1L(url)
                            if (targetUri == null) {
                                callback.execute(failure)
                            } else {
                                // The success callback runs inside runCatching, so an exception
                                // thrown by the callback itself is also caught and leads to the
                                // failure callback.
                                val result = runCatching {
                                    val intent = Intent("android.intent.action.VIEW", targetUri)
                                    intent.setFlags(268435456)
                                    // The intent is started from the caller's context, not the
                                    // application context. The application context is only used by
                                    // the two handlers in the else branch.
                                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
                                    callback.execute(iilLiILi_2.IIILLlIi1IilI)
                                }
                                if (result.exceptionOrNull() != null) {
                                    callback.execute(failure)
                                }
                            }
                        } else {
                            // When this check passes, the resolved URL is handled on a new
                            // single-thread executor, created for each such call. Otherwise the
                            // result of IiLlLiL goes to iILLIILii_2.i1iL1ILlll1lL on the current
                            // thread.
                            if (IlLL1ILilL_2.IliiL1LliI1i(resolvedUrl)) {
                                Executors.newSingleThreadExecutor().execute(
                                    i1iL1ILlll1lL_2(applicationContext, resolvedUrl, callback),
                                )
                            } else {
                                iILLIILii_2.i1iL1ILlll1lL(
                                    IlLL1ILilL_2.IiLlLiL(applicationContext, resolvedUrl),
                                    callback,
                                )
                            }
                        }
                    } else {
                        callback.execute(failure)
                    }
                } else {
                    callback.execute(failure)
                }
            }
        }
    }

    /**
     * This fixes the id to 2 and places the arguments so that case 2 reads them back in the order
     * activity, view, string.
     */
    constructor(r: b?, activity: AdReportDialogActivity?, view: G?, arg4: String?) {
        this.taskId = 2
        this.receiver = r
        this.firstArg = activity
        this.thirdArg = view
        this.secondArg = arg4
    }

    /**
     * This fixes the id to 11. The adapter goes into firstArg and the response into receiver,
     * matching the order in which case 11 reads them.
     */
    constructor(smashListener: IronSourceNativeAdAdapter?, response: JSONObject?, arg3: NativeAdSmashListener?, arg4: String?) {
        this.taskId = 11
        this.firstArg = smashListener
        this.receiver = response
        this.thirdArg = arg3
        this.secondArg = arg4
    }

    /**
     * The caller supplies the id, and the arguments fill receiver, secondArg, thirdArg, firstArg.
     * That matches the read order of cases 1, 12 and 13, so these arguments reach the target in
     * the order they were passed.
     */
    constructor(r: Any?, boldText: String?, arg3: String?, taskID: Int, arg4: Any?) {
        this.taskId = taskID
        this.receiver = r
        this.secondArg = boldText
        this.thirdArg = arg3
        this.firstArg = arg4
    }

    /**
     * This fixes the id to 3 and spreads the arguments across the four slots so that case 3 gets
     * them back in parameter order.
     */
    constructor(autoShowCacheTimeoutMillis: String?, timesDB: C8?, arg2: JSONObject?, arg3: String?) {
        this.taskId = 3
        this.secondArg = autoShowCacheTimeoutMillis
        this.firstArg = timesDB
        this.receiver = arg2
        this.thirdArg = arg3
    }

    companion object {
        /**
         * The wrapper logs the call, returns without launching anything if the intent is null, and
         * otherwise runs the ad-click check on the intent before starting it from the given
         * context.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context,
            intent: Intent?,
        ) {
            Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V",
            )
            if (intent == null) {
                return
            }
            // The check runs before the launch, so it sees every non-null intent, including ones
            // where startActivity then throws.
            BrandSafetyUtils.detectAdClick(intent, "com.yandex.mobile.ads")
            return context.startActivity(intent)
        }
    }
}
