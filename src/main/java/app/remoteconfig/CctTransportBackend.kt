/*
 * This class implements many callback interfaces in one place and routes each call using an
 * integer kind code and a stored target object. Most entry points cast target to the type their
 * call needs and pass their argument on to it; consume, get and invoke choose a branch by kind,
 * and the others ignore it. The upload path sends a gzip-compressed JSON POST built from a log
 * batch using the backend's encoder settings, then turns network and encoding failures, redirects
 * and server replies into an UploadResult. onFailure updates shared ConfigFetcher flags, launches
 * a failure job and shows a notice. The kind and target given at construction must match the
 * callback that is later invoked, or the casts throw ClassCastException.
 */
package app.remoteconfig

import collect.FrozenList
import collect.FrozenSequence

import android.app.usage.UsageStatsManager
import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

import encoders.EncoderException

import jobs.FailureJob

import json.JsonEncoderConfig
import json.JsonObjectWriter

import launcher.JobLauncher

import logs.TransportLog

import notices.Notices

import payload.LogBatch
import payload.ServerReply

import requests.UploadRequest

import transport.UploadBackend
import transport.UploadResult

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.H2
import io.appmetrica.analytics.impl.Y5
import io.appmetrica.analytics.impl.p2
import io.bidmachine.ContextProvider
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.internal.IlILI1li_2
import io.bidmachine.media3.common.II1LlI1i
import io.bidmachine.media3.common.ILILilI1l1ll_2
import io.bidmachine.media3.common.Il1iIlL1L_2
import io.bidmachine.media3.common.iIiLlilIi_2
import io.bidmachine.media3.common.util.ILill1111LIIi
import io.bidmachine.media3.common.util.IlLL1ILilL_2
import io.bidmachine.media3.exoplayer.I11iLlLIiIi1l_2
import io.bidmachine.media3.exoplayer.analytics.iLIIIIilI1ilI
import io.bidmachine.media3.exoplayer.mediacodec.IiLlLiL_2
import io.bidmachine.media3.exoplayer.mediacodec.Iililli1lI
import io.bidmachine.media3.exoplayer.mediacodec.ilLLiIilIIl
import io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii
import io.bidmachine.media3.exoplayer.source.IiiiiI1li
import io.bidmachine.media3.exoplayer.trackselection.IIiLLLI1IIi11
import io.bidmachine.media3.extractor.IliiL1LliI1i
import io.bidmachine.media3.extractor.iILlIl1IilI1i_2
import io.bidmachine.media3.extractor.text.iLlll1lIIL_2
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.MetricRequirement

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] is the object it works on.
 */
class CctTransportBackend : OnFailureListener, FunctionWithThrowable, ActivationBarrierCallback,
    io.bidmachine.utils.lazy.i1iL1ILlll1lL_2, io.bidmachine.util.IIILLlIi1IilI_2, ILill1111LIIi, Iililli1lI,
    IIiLLLI1IIi11, io.bidmachine.media3.extractor.II1IlLi1iL_2, io.bidmachine.media3.common.util.IlLL11iiiIlLL_2 {

    /**
     * Chooses the branch in consume, get and invoke; every other override ignores it.
     */
    @JvmField
    val kind: Int

    /**
     * Each method casts this to the type its branch needs, so one instance is only usable through
     * the callbacks that match its target.
     */
    @JvmField
    val target: Any?

    constructor(
        analyticsArg: io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2?,
        sourceArg: IiiiiI1li?,
        target: I1iIIilLII1ii?,
        error: IOException?,
        flag: Boolean
    ) {
        // This constructor always uses kind 15 and keeps only target. The other arguments are
        // dropped, which fits invoke's kind 15 branch, the one that reads an I1iIIilLII1ii target.
        kind = 15
        this.target = target
    }

    /**
     * The analytics argument is not stored, so this behaves the same as the two-argument
     * constructor.
     */
    constructor(analyticsArg: io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2?, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only kind 23 reads the ILILilI1l1ll field of an mp4 target. Every other kind casts target to
     * a different class and makes an unchecked cast of its field to an array, so a wrong target
     * fails only at this call.
     */
    fun consume(timeUs: Long, buffer: IlLL1ILilL_2) {
        when (kind) {
            23 -> {
                io.bidmachine.media3.extractor.i1iL1ILlll1lL_2.IlLL11iiiIlLL(
                    timeUs, buffer,
                    (target as io.bidmachine.media3.extractor.mp4.II1IlLi1iL_2).ILILilI1l1ll
                )
            }
            else -> {
                io.bidmachine.media3.extractor.i1iL1ILlll1lL_2.IlLL11iiiIlLL(
                    timeUs, buffer,
                    (target as com.facebook.applinks.i1iL1ILlll1lL_2).I1iIIilLII1ii_2 as Array<iILlIl1IilI1i_2>
                )
            }
        }
    }

    /**
     * The sample is added to the owner's list before the cutoff check, so early samples are stored
     * but not forwarded. For example, with a cutoff of 5_000_000, a start of 4_000_000 is only
     * stored, while 6_000_000 is stored and passed to IlLL11iiiIlLL.
     */
    override fun accept(obj: Any?) {
        val owner = target as iLlll1lIIL_2
        val arg = obj as io.bidmachine.media3.extractor.text.i1lLLiILI_2
        val startTimeUs = arg.i1iL1ILlll1lL
        val cues = arg.i1lLLiILI
        val encoded = io.bidmachine.ads.networks.gam.versions.v22_0_0.IIILLlIi1IilI_2.iILLIILii(arg.IIILLlIi1IilI, cues)
        val sample = io.bidmachine.media3.extractor.text.ILill1111LIIi(startTimeUs, encoded)
        owner.IIILLlIi1IilI.add(sample)
        val cutoffUs = owner.iLIIL1IiL1i
        // -9223372036854775807L marks an unset time
        if (cutoffUs != -9223372036854775807L && arg.i1iL1ILlll1lL < cutoffUs) {
            return
        }
        owner.IlLL11iiiIlLL(sample)
    }

    /**
     * The result comes only from H2, with target cast to p2 and the argument cast to
     * UsageStatsManager.
     */
    override fun apply(obj: Any?): Any? {
        val obj2 = target
        return H2.i1iL1ILlll1lL(obj2 as p2, obj as UsageStatsManager)
    }

    /**
     * The URL string is handed back to the view's own ILILilI1l1ll member together with the view.
     */
    override fun execute(obj: Any?) {
        val view = target as MraidAdView
        val url = obj as String
        view.ILILilI1l1ll.II1IlLi1iL(view, url)
    }

    /**
     * Kinds 4 to 7 build an "Unsupported ..." message from the enum constant's name. Kind 27
     * builds a value from the application context, and kind 28 reports the player position. Any
     * other kind is treated as a MetricRequirement.
     */
    override fun get(): Any? {
        val obj: Any? = target
        return when (kind) {
            4 -> "Unsupported TaskName - " + (obj as Rendering.Phase.Event.Task.TaskName).name
            5 -> "Unsupported ViewComponentType - " + (obj as Rendering.Phase.ViewComponent.ViewComponentType).name
            6 -> "Unsupported EventName - " + (obj as Rendering.Phase.Event.EventName).name
            7 -> "Unsupported ScaleType - " + (obj as Rendering.Image.ScaleType).name
            27 -> {
                val provider = obj as ContextProvider
                io.bidmachine.rendering.ILill1111LIIi.i1lLLiILI(IlILI1li_2.i1lLLiILI(provider.applicationContext))
            }
            28 -> {
                val activity = obj as VideoPlayerActivity
                "VideoPlayerActivity started, position: " + activity.iIlIi1LIli
            }
            else -> {
                val metricRequirement = obj as MetricRequirement
                "Unsupported Metric - " + metricRequirement.metricCase.name + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric"
            }
        }
    }

    /**
     * The result is 1 only when the argument's name equals either of the owner's two names and
     * both checks pass; otherwise it is 0. Because of the &&, the second check runs only when the
     * first succeeds.
     */
    override fun getScore(obj: Any?): Int {
        val owner = target as io.bidmachine.media3.common.IlLL1ILilL_2
        val arg = obj as ilLLiIilIIl
        val name = arg.i1iL1ILlll1lL
        if (name != owner.ilLLiIilIIl && name != IiLlLiL_2.i1iL1ILlll1lL(owner)) {
            return 0
        }
        return if (arg.IIILLlIi1IilI(owner, false) && arg.IlLL11iiiIlLL(owner)) 1 else 0
    }

    /**
     * One entry is built for each track index from 0 to trackGroup.i1lLLiILI - 1. Each entry reads
     * support[index], so support must be at least that long.
     */
    override fun i1iL1ILlll1lL(
        rendererIndex: Int,
        trackGroup: io.bidmachine.media3.common.iilIilLll_2,
        support: IntArray
    ): FrozenSequence? {
        val parameters = target as io.bidmachine.media3.exoplayer.trackselection.iLlll1lIIL_2
        val builder = FrozenList.builder()
        for (index in 0 until trackGroup.i1lLLiILI) {
            builder.add(
                io.bidmachine.media3.exoplayer.trackselection.iilLiILi_2(
                    rendererIndex, trackGroup, index, parameters, support[index]
                )
            )
        }
        return builder.build()
    }

    /**
     * Kinds 9 to 13 pass target to a method on the listener argument. Kinds 15 and 16, and the
     * default, instead write fields of the argument.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            9 -> {
                val audioAttributes = target as II1LlI1i
                (obj as ILILilI1l1ll_2).ILIi1L11I1l(audioAttributes)
            }
            10 -> {
                val volume = target as iIiLlilIi_2
                (obj as ILILilI1l1ll_2).IILiiIiLIi1i(volume)
            }
            11 -> {
                val cueGroup = target as io.bidmachine.media3.common.text.IIILLlIi1IilI_2
                (obj as ILILilI1l1ll_2).ilLLiIilIIl(cueGroup)
            }
            12 -> {
                val playbackParams = target as I11iLlLIiIi1l_2
                (obj as ILILilI1l1ll_2).ILIi1L11I1l(playbackParams.ILIlLiLl1I.I1i1lIiIiL)
            }
            13 -> {
                val deviceInfo = target as Il1iIlL1L_2
                (obj as ILILilI1l1ll_2).IIiLLLI1IIi11(deviceInfo)
            }
            15 -> {
                val mediaPeriodId = target as I1iIIilLII1ii
                val arg = obj as iLIIIIilI1ilI
                arg.ILIlLiLl1I = mediaPeriodId.i1lLLiILI
            }
            16 -> {
                val counters = target as io.bidmachine.media3.exoplayer.IlLL11iiiIlLL_2
                val arg = obj as iLIIIIilI1ilI
                // These counters are added to the argument's existing totals rather than replacing
                // them.
                arg.I1iIIilLII1ii += counters.ILill1111LIIi_2
                arg.I1IIilIii1l += counters.iilLiILi
            }
            else -> {
                // Any kind not listed above, including 14, falls through to assigning the format.
                val format = target as io.bidmachine.media3.common.iILlIl1IilI1i_2
                (obj as iLIIIIilI1ilI).IlLL1ILilL = format
            }
        }
    }

    /**
     * The exception is ignored. failed is set and loading is cleared before the failure job is
     * launched and the fixed notice text is shown.
     */
    override fun onFailure(e: Exception) {
        ConfigFetcher.failed = true
        ConfigFetcher.loading = false
        JobLauncher.launch(null, FailureJob(2, null), 3)
        Notices.channel.show("\u83b7\u53d6\u5931\u8d25")
    }

    override fun onWaitFinished() {
        Y5.a(target as Y5)
    }

    /**
     * Multiplying before dividing keeps sub-second precision. For example, 2_500_000 µs at a rate
     * of 48000 gives 120000, which is then passed with bounds 0 and iLIIL1IiL1i - 1.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val owner = target as IliiL1LliI1i
        return io.bidmachine.media3.common.util.Iililli1lI.iLIIIIilI1ilI(
            timeUs * owner.iilLiILi / 1000000L, 0L, owner.iLIIL1IiL1i - 1L
        )
    }

    /**
     * Posts the gzip-compressed JSON body of [request]; unreachable hosts give 500, encoding or write failures 400.
     */
    @Throws(IOException::class)
    fun upload(request: UploadRequest): UploadResult {
        val backend = target as UploadBackend
        val url = request.url as URL
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeoutMs
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the Location branch at the end.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            // The key header is sent only when the request carries a non-null key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream first, which writes its trailer, and
            // then the connection's output stream. The body must be complete before responseCode
            // is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.dataEncoder
                    val batch = request.body as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.encoder as JsonEncoderConfig
                    val objectWriter = JsonObjectWriter(
                        writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls
                    )
                    objectWriter.add(batch)
                    objectWriter.finish()
                    // Flushing pushes the buffered characters into the gzip stream before it is
                    // closed.
                    objectWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            // ConnectException and UnknownHostException are subclasses of IOException, so catching
            // them first keeps them at 500 instead of the 400 used below.
            return UploadResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return UploadResult(500, null, 0L)
        } catch (e: EncoderException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return UploadResult(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return UploadResult(400, null, 0L)
        }
        // Reading the status sends the request and blocks until the server answers or the read
        // timeout ends.
        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any status other than the three redirects and 200 is returned with no URL and a wait of
        // 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return UploadResult(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val waitMillis = ServerReply.parse(BufferedReader(InputStreamReader(it))).waitMillis
                    // Returning inside both use blocks still closes the decoded stream and the
                    // connection's input stream.
                    return UploadResult(responseCode, null, waitMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // If the header is missing, location is null and the URL constructor throws
        // MalformedURLException, which is an IOException that upload declares.
        return UploadResult(responseCode, URL(location), 0L)
    }
}
