/*
 * Runs one deferred call that was packed into a Runnable so an executor or handler can run it
 * later. The constructor captures a branch number, a target and three arguments, and run() casts
 * them to the types that branch expects. Most branches then hand them to a single static or
 * instance method. Branches 2, 3 and 4 do their own work, and every number outside 0 to 28 falls
 * into the last case. None of the casts are checked at construction, so an argument of the wrong
 * type for its branch fails with ClassCastException only when run() executes.
 */
package app.ad.bridge

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

import app.ad.predictor.AdPredictor
import app.callback2.CallbackUtils
import app.nativead.bridge.NativeAdBridge
import app.nativead.events.NativeAdEvents
import app.transport.Encoder
import app.transport.EventTransport
import app.transport.TaskQueue
import app.transport.TransportEvent
import analytics.crash.CrashReporter
import enummap.BrokenCreativeDetector
import enummap.Predictor
import events.ErrorListener

import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a
import com.applovin.impl.g1
import com.applovin.impl.h2
import com.applovin.impl.i
import com.applovin.impl.i2
import com.applovin.impl.j
import com.applovin.impl.m0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2
import com.applovin.impl.s1
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1sSDK
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.impl.d
import com.facebook.I1IIilIii1l
import com.facebook.internal.iLiili11III_2
import com.five_corp.ad.AdLoader
import com.five_corp.ad.internal.context.g
import com.five_corp.ad.internal.l
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.ump.FormError
import com.ironsource.Ca
import com.ironsource.L2
import com.ironsource.f3
import com.vungle.ads.internal.downloader.b
import com.vungle.ads.internal.downloader.k
import com.vungle.ads.internal.load.c
import com.vungle.ads.internal.w2
import com.yandex.div.core.images.DivImageDownloadCallback

import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.io2
import yads.pd2
import yads.pm1
import yads.sm1
import yads.tm1
import yads.u9
import yads.yh0
import yads.yl1

// Runs one of several deferred calls, chosen by [branch], with up to four captured arguments.
class DispatchRunnable(
    val branch: Int,
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {

    override fun run() {
        when (branch) {
            0 -> {
                // The callback is cast before the target, so if both types are wrong, the callback
                // cast is the one that fails.
                val collectSignalCallback = arg1 as AdLoader.CollectSignalCallback
                (target as AdLoader).a(
                    collectSignalCallback,
                    arg2 as l,
                    arg3 as g
                )
            }

            1 -> {
                // The static call takes the target first and arg1 second, so the captured order
                // and the parameter order differ.
                val eventMap = arg2 as String
                val bidRequestJson = arg3 as String
                d.a(target as Ad, arg1 as d, eventMap, bidRequestJson)
            }

            2 -> {
                val data = target as JSONObject
                val text = arg1 as String?
                val bridge = arg2 as AdPredictor.ViewRegistry
                val key = arg3 as String

                // Prediction runs only while CrashReporter holds no report for ViewRegistry. Once
                // the outer catch records a Throwable, every later run of this branch skips the
                // work.
                if (!CrashReporter.isReported(AdPredictor.ViewRegistry::class.java)) {
                    try {
                        // The inner catch silently drops any Exception. Only Throwables that are
                        // not Exceptions, such as Errors, reach the outer catch and turn this
                        // branch off for good.
                        try {
                            // The language string is lowercased with the device's default locale
                            // before it feeds both the feature builder and the text builder.
                            val lang =
                                iLiili11III_2.Ill1L1lILi1(I1IIilIii1l.i1lLLiILI()).lowercase(Locale.getDefault())
                            val features = AdPredictor.FeatureExtractor.buildFeatures(lang, data)
                            // The text features are built from the raw text, bridge.spillE and the
                            // language before features is null-checked, so this work happens even
                            // when the run then stops.
                            var feat3 = AdPredictor.FeatureExtractor.buildText(
                                text,
                                bridge.spillE,
                                lang
                            )

                            // When no feature vector can be built, nothing is stored or logged and
                            // run() returns at once.
                            if (features == null) return

                            // The model gets a batch of one: a single feature row and a single
                            // text entry, each wrapped in a one-element array.
                            val outputs = Predictor.predict(
                                BrokenCreativeDetector.MTML_APP_EVENT_PREDICTION,
                                arrayOf<FloatArray>(features),
                                arrayOf<String>(feat3)
                            )

                            if (outputs == null) return

                            // Only the first output is read, matching the single-row batch sent to
                            // predict.
                            val result = outputs[0]

                            // The result is saved under key whatever its value. For example,
                            // "other" is stored here and only the logging below skips it.
                            AdPredictor.PredictionStore.save(key, result)

                            // Only results other than "other" are logged, together with the text
                            // and the feature vector.
                            if (result != "other") {
                                AdPredictor.FeatureExtractor.logPrediction(result, text, features)
                            }
                        } catch (_: Exception) {

                        }
                    } catch (t: Throwable) {
                        CrashReporter.report(AdPredictor.ViewRegistry::class.java, t)
                    }
                }
            }

            3 -> {
                val sender = target as EventTransport.Sender
                val eventRequest = arg1 as TransportEvent.EventRequest
                val errorListener = arg2 as ErrorListener
                val eventPayload = arg3 as TransportEvent.EventPayload

                // The backend is looked up by the name carried in the request, so the request
                // decides which registered encoder applies.
                val backendName = eventRequest.backendName

                val logger = EventTransport.Sender.logger

                try {
                    val backend = sender.backendRegistry.find(backendName)

                    // An unregistered name is logged and reported to the listener as
                    // IllegalArgumentException, and nothing is queued.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        errorListener.onError(IllegalArgumentException(message))
                        return
                    }

                    // Encoding happens on this thread before the task is queued, so an encoder
                    // failure reaches the catch below and no task is added.
                    val encodedEvent = (backend as Encoder).encode(eventPayload)

                    (sender.executor as TaskQueue).enqueue(EventTask(sender, eventRequest, encodedEvent, 2))

                    // A null error reports success once the task is queued, before it runs. If the
                    // listener throws here, the catch below calls it a second time with that
                    // exception.
                    errorListener.onError(null)
                } catch (e: Exception) {
                    // Any exception from lookup, encoding or enqueueing is logged with its message
                    // and passed on to the listener.
                    logger.warning("Error scheduling event ${e.message}")
                    errorListener.onError(e)
                }
            }

            4 -> {
                val bridge = target as NativeAdBridge
                val event = arg1 as String
                val data = arg2 as Map<String, Any?>
                val actions = arg3 as List<*>

                // The owner and extra of the bridge are cast together as a pair, so either cast
                // failing stops the whole branch.
                val (listener, sharedKeyChain) = bridge.owner as NativeAdEvents.Listener to bridge.extra as AtomicMarkableReference<String>

                // Only the reference of the AtomicMarkableReference is read, never its mark. The
                // value is written only when the reference is not null.
                val sk = sharedKeyChain.reference
                if (sk != null) {
                    listener.writeValue(event, sk)
                }

                // The writes run in a fixed order: value, then data, then actions. An empty map or
                // list skips its write.
                if (data.isNotEmpty()) {
                    listener.writeData(event, data, false)
                }

                if (actions.isNotEmpty()) {
                    listener.writeActions(event, actions)
                }
            }

            5 -> {
                val listener = target as sm1

                val frame = arg1 as tm1
                val editText = arg2 as pm1
                val input = arg3 as yl1

                listener.a(frame, editText, input)
            }

            6 -> {

                val mUrl = arg1 as String
                val topic = arg2 as Map<String, Any?>
                val ctx = arg3 as io2

                u9.a(target as pd2, mUrl, topic, ctx)

            }

            7 -> {
                val ref = target as Ref.ObjectRef<*>
                val view = arg1 as yh0
                val placeholder = arg2 as String
                val imageCallback = arg3 as DivImageDownloadCallback

                // This branch and the next call yh0.a with the same first three arguments. The
                // type of the fourth argument, DivImageDownloadCallback here and ImageView there,
                // picks which overload runs.
                yh0.a(ref, view, placeholder, imageCallback)
            }

            8 -> {

                val ref = target as Ref.ObjectRef<*>
                val view = arg1 as yh0
                val placeholder = arg2 as String
                val imageCallback = arg3 as ImageView

                yh0.a(ref, view, placeholder, imageCallback)
            }

            9 -> {
                val executor = target as k
                val str1 = arg1 as com.vungle.ads.internal.load.g
                val bb = arg2 as c
                val bridge = arg3 as b

                // This branch and the next both call c.a but with different parameter orders, so
                // they resolve to different overloads.
                c.a(executor, str1, bb, bridge)

            }

            10 -> {
                // Inside this branch the local target is the File, which shadows the property of
                // the same name.
                val target = target as File
                val method = arg1 as c
                val executor = arg2 as k
                val body = arg3 as com.vungle.ads.internal.load.g

                c.a(target, method, executor, body)

            }

            11 -> {
                val serializerHolder = arg2 as String?
                val cb = arg3 as Lazy<*>?

                w2.a(target as w2, arg1 as Context, serializerHolder, cb)
            }

            12 -> {
                val audioTrack = target as AudioTrack
                // Here the local target is the AudioSink.Listener, not the property. The property
                // is cast to AudioTrack just above.
                val target = arg1 as AudioSink.Listener
                val handler = arg2 as Handler

                DefaultAudioSink.IIILLlIi1IilI(
                    audioTrack,
                    target,
                    handler,
                    arg3 as AudioSink.AudioTrackConfig
                )

            }

            13 -> {
                val url = arg1 as String
                val tmpFilePath = arg2 as String
                val apsWebView = arg3 as String
                APSNetworkManager.i1lLLiILI(
                    target as APSNetworkManager,
                    url,
                    tmpFilePath,
                    apsWebView
                )

            }

            14 -> {

                val registrarWeakReference = target as g1
                val nativeAd = arg1 as AppLovinNativeAdImpl
                val activity = arg2 as Activity
                val redirectUri = arg3 as Uri

                // This branch and the next both pass a g1 target and the same activity and Uri
                // types, but they call different static methods.
                g1.IIILLlIi1IilI(registrarWeakReference, nativeAd, activity, redirectUri)
            }

            15 -> {
                val adViewController = arg1 as a
                val activity = arg2 as Activity
                val redirectUri = arg3 as Uri

                g1.IlLL11iiiIlLL(target as g1, adViewController, activity, redirectUri)

            }

            16 -> {

                val name = arg1 as String?
                val entry = arg2 as h2
                val jsonObject = arg3 as JSONObject

                // The standalone cast throws when target is not i2. Otherwise it smart-casts
                // target for the next call, since target is a val of this class.
                target as i2

                i2.i1lLLiILI(target, name, entry, jsonObject)

            }

            17 -> {

                val method = arg1 as j.b

                j.i1lLLiILI(target as j, method, arg2 as String?, arg3 as String?)
            }

            18 -> {

                val activity = arg1 as Activity
                val context = arg2 as Context
                val callback = arg3 as i

                MaxFullscreenAdImpl.iLIIL1IiL1i(
                    target as MaxFullscreenAdImpl,
                    activity,
                    context,
                    callback
                )
            }


            19 -> {

                val logTag = arg1 as String
                val detail = arg2 as String
                val nativeContext = arg3 as Activity

                MaxFullscreenAdImpl.iilLiILi(
                    target as MaxFullscreenAdImpl,
                    logTag,
                    detail,
                    nativeContext
                )
            }

            20 -> {

                // The call takes arg2 first, then arg3, then the target, then arg1, so the
                // captured order is not the parameter order.
                val listener = arg3 as com.applovin.impl.privacy.cmp.a.a_2
                val consentRequestParameters = arg2 as m0
                val formError = arg1 as FormError?

                com.applovin.impl.privacy.cmp.a.II1IlLi1iL(
                    consentRequestParameters,
                    listener,
                    target as com.applovin.impl.privacy.cmp.a,
                    formError
                )
            }

            21 -> {
                // The target goes first, then arg2, then arg3, with the nullable ViewGroup from
                // arg1 last.
                val activity = arg2 as Activity
                val appLovinFullscreenAdViewObserver = arg3 as AppLovinFullscreenAdViewObserver
                val viewGroup = arg1 as ViewGroup?

                r2.IIILLlIi1IilI(
                    target as r2,
                    activity,
                    appLovinFullscreenAdViewObserver,
                    viewGroup
                )
            }

            22 -> {
                val methodName = arg1 as String?
                val detail = arg2 as String?
                val callback = arg3 as Throwable

                s1.IIILLlIi1IilI(target as s1, methodName, detail, callback)

            }

            23 -> {

                val value = arg2 as Map<*, *>?
                val key = arg3 as Map<*, *>

                // arg1 must be a non-null String, while the first map may be null and the second
                // may not.
                EventServiceImpl.i1iL1ILlll1lL(target as EventServiceImpl, arg1 as String, value, key)

            }

            24 -> {

                val inputChunks = arg1 as File
                val processor = arg2 as com.applovin.impl.sdk.d.c
                val filePath = arg3 as com.applovin.impl.sdk.d.a

                com.applovin.impl.sdk.d.i1iL1ILlll1lL(
                    target as com.applovin.impl.sdk.d,
                    inputChunks,
                    processor,
                    filePath
                )

            }

            25 -> {
                val url = arg1 as com.applovin.impl.sdk.l
                val tmpFilePath = arg2 as ImageView
                val apsWebView = arg3 as Uri
                // In this branch the target is a String, and it is passed as the first argument to
                // the static helper.
                val context = target as String

                ImageViewUtils.i1iL1ILlll1lL(context, url, tmpFilePath, apsWebView)
            }

            26 -> {
                // All three arguments may be null here, and only the listener in target must be
                // non-null.
                val listenerRef = arg1 as AppLovinAd?
                val adViewRef = arg2 as AppLovinAdView?
                val errorCode = arg3 as AppLovinAdViewDisplayErrorCode?

                x2.ilLLiIilIIl(
                    target as AppLovinAdViewEventListener,
                    listenerRef,
                    adViewRef,
                    errorCode
                )
            }

            27 -> {
                val appsflyer = arg1 as Context
                val event = arg2 as Runnable
                val postReferrer = arg3 as AFd1zSDK

                AFj1sSDK.i1iL1ILlll1lL(target as AFj1sSDK, appsflyer, event, postReferrer)

            }

            28 -> {
                val context = arg1 as MediaSourceEventListener
                val context2 = arg2 as MediaSource.MediaPeriodId
                val context3 = arg3 as MediaLoadData

                MediaSourceEventListener.EventDispatcher.IlLL11iiiIlLL(
                    target as MediaSourceEventListener.EventDispatcher,
                    context,
                    context2,
                    context3
                )
            }

            else -> {
                // Any branch number not matched above lands here, including negative ones. arg1
                // and arg2 may be null, but arg3 must be a non-null Long, so a null arg3 throws.
                val context = arg1 as L2?
                val context3 = arg3 as Long

                Ca.i1lLLiILI(target as Ca, context, arg2 as f3?, context3)

            }
        }
    }
}
