/*
 * Stores a task number, one receiver and four untyped arguments in a single Runnable, so that
 * run() can later cast them back and take one of eighteen branches. Building the object and
 * running it are separate steps: a caller fills the fields through one of the constructors, then
 * run() is executed wherever the object is handed, and only then do casts and calls happen. Most
 * branches just forward to a static or instance method. A few do the work inline: measuring text
 * inside a snapshot, linking two futures, reading one JSON value over HTTP and waking a waiting
 * thread, building an MRAID view, or filling signal builders. The fields are vals, so every run
 * sees the same references.
 */
package bridge

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Trace
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.foundation.text.i1lLLiILI
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.i1iL1ILlll1lL
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle

import com.applovin.impl.c3
import com.applovin.impl.f1
import com.applovin.impl.g3
import com.applovin.impl.l6
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.r2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.ChartboostError
import com.chartboost.sdk.impl.b4
import com.five_corp.ad.AdLoader
import com.five_corp.ad.BidData
import com.five_corp.ad.h
import com.five_corp.ad.i
import com.five_corp.ad.internal.ad.a
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.context.f
import com.five_corp.ad.internal.context.g
import com.five_corp.ad.internal.context.s
import com.five_corp.ad.internal.l
import com.google.common.util.concurrent.II11I1iI_2
import com.google.common.util.concurrent.IiiiiI1li
import com.google.common.util.concurrent.IlILI1li_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.iILlIl1IilI1i_2
import com.google.common.util.concurrent.ii11Iii1LII1l_2
import com.inmobi.media.n2
import com.inmobi.media.s2
import com.inmobi.media.t2
import com.ironsource.Be
import com.ironsource.g5
import com.ironsource.ne
import com.ironsource.te
import com.ironsource.ve
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.view.o
import com.vungle.ads.internal.ui.z

import io.bidmachine.I1LiLiLillL_2
import io.bidmachine.i1IL1Il1I_2
import io.bidmachine.i1i1I11iii1_2
import io.bidmachine.iab.mraid.ILIlLiLl1I
import io.bidmachine.iab.mraid.`MraidView$Builder`
import io.bidmachine.internal.iIll1i11_2
import io.bidmachine.internal.iiIIILl11i_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals

import callbacks.AdLoadCallback
import converters.ValueConverter

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.collections.IIL11iiiI1_2
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls, selected by [taskId],
 * on the stored receiver and arguments.
 */
class AdViewContainer private constructor(val taskId: Int, val receiver: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?) : Runnable {

    /**
     * Fixes taskId 1 and swaps the first two arguments, so the stored arg1 is the l and arg2 is
     * the i. Branch 1 reads them back in that swapped order, so changing one side alone breaks the
     * casts.
     */
    constructor(receiver: AdLoader?, arg2: i?, arg1: l?, arg3: a?, arg4: g?) : this(1, receiver, arg1, arg2, arg3, arg4)

    /**
     * Fixes taskId 13 and rotates the arguments: the stored arg1 is the s, arg2 is the sound-state
     * value and arg3 is the f. Branch 13 undoes the rotation, so the f passed second here becomes
     * the first argument of the call.
     */
    constructor(receiver: com.five_corp.ad.internal.adselector.a?, arg1: f?, arg2: s?, arg3: com.five_corp.ad.internal.soundstate.a?, arg4: b?) : this(13, receiver, arg2, arg3, arg1, arg4)

    /**
     * Covers every other task id, which comes last here but first in the primary constructor.
     * Nothing checks the arguments against the casts of the chosen branch, so a non-null value of
     * the wrong type only shows up as a ClassCastException inside run().
     */
    constructor(receiver: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, taskId: Int) : this(taskId, receiver, arg1, arg2, arg3, arg4)

    override fun run() {
        // Any id outside 0 to 16 falls through to the else branch, so an unexpected id runs the
        // signal-building code instead of failing.
        when (taskId) {
            // Task 0 keeps the arguments in call order and calls b. Task 1 below calls a with a
            // different set of types.
            0 -> (receiver as AdLoader).b(arg1 as BidData?, arg2 as i?, arg3 as f?, arg4 as h?)
            1 -> (receiver as AdLoader).a(arg2 as i?, arg1 as l?, arg3 as a?, arg4 as g?)
            2 -> b4.a(receiver as b4?, arg1 as String?, arg2 as String?, arg3 as StartCallback?, arg4 as ChartboostError?)
            3 -> {
                // The receiver is cast to a nullable type but is dereferenced with !! below, so a
                // null style fails here only when measurement starts.
                val backgroundTextStyle = receiver as TextStyle?
                val layoutDirection = arg1 as LayoutDirection
                val s = arg2 as String
                val density = arg3 as Density
                val resolver = arg4 as FontFamily.Resolver
                val blockingId = i1lLLiILI
                // endSection sits in the outer finally, so the trace section stays balanced even
                // if the snapshot or the measurement throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val temporaryMutableSnapshot = Snapshot.ILill1111LIIi(null, null)
                    try {
                        // The value returned on entering is handed back in the finally below, so
                        // that call runs whether measurement succeeds or throws.
                        val enter = temporaryMutableSnapshot.iLIIL1IiL1i()
                        try {
                            // Builds paragraph intrinsics from the string, the style resolved for
                            // the given layout direction, the same list constant in both list
                            // slots, the resolver and the density. It then calls one method on
                            // them and keeps no result.
                            AndroidParagraphIntrinsics(
                                s,
                                backgroundTextStyle!!.i1iL1ILlll1lL(layoutDirection),
                                IIL11iiiI1_2.ILIlLiLl1I,
                                IIL11iiiI1_2.ILIlLiLl1I,
                                resolver, density
                            ).IIILLlIi1IilI()
                        } finally {
                            Snapshot.I11iLlLIiIi1l(enter)
                        }
                    } catch (th2: Throwable) {
                        // On failure, the snapshot gets the same call as on success before the
                        // throwable is rethrown, so both paths end with it.
                        temporaryMutableSnapshot.IIILLlIi1IilI()
                        throw th2
                    }
                    // Reached only after measurement succeeded and the entered value was handed
                    // back.
                    io.bidmachine.iab.mraid.ILIlLiLl1I().i1lLLiILI()
                    temporaryMutableSnapshot.IIILLlIi1IilI()
                } finally {
                    Trace.endSection()
                }
            }
            4 -> f1.i1lLLiILI(receiver as f1?, arg1 as View?, arg2 as FrameLayout?, arg3 as ViewTreeObserver?, arg4 as com.applovin.impl.II1IlLi1iL_2?)
            5 -> l6.IlLL11iiiIlLL(receiver as l6?, arg1 as String?, arg2 as c3?, arg3 as Activity?, arg4 as MaxAdFormat?)
            6 -> MediationServiceImpl.IIILLlIi1IilI(receiver as MediationServiceImpl?, arg1 as g3?, arg2 as MutableMap<String, Any>?, arg3 as Map<String, Any>?, arg4 as Activity?)
            7 -> r2.II1IlLi1iL(receiver as r2?, arg1 as Lifecycle?, arg2 as AppLovinAd?, arg3 as ViewGroup?, arg4 as Activity?)
            8 -> {
                val receiver: IiiiiI1li = receiver as ii11Iii1LII1l_2
                // If the receiver future has already finished, arg2 is handed to arg1 via
                // setFuture. If arg3 has been cancelled instead, the cancellation is passed on. If
                // neither holds, nothing happens.
                if (receiver.isDone()) {
                    arg1 as II11I1iI_2
                    arg1.setFuture(arg2 as ListenableFuture<*>?)
                } else if ((arg3 as ListenableFuture<*>).isCancelled()) {
                    IlILI1li_2.II1LlI1i
                    // The compare-and-set moves the state from NOT_RUN to CANCELLED at most once.
                    // The receiver is cancelled only by the caller that wins it, and cancel(false)
                    // does not interrupt a running task.
                    if ((arg4 as IlILI1li_2).compareAndSet(iILlIl1IilI1i_2.NOT_RUN, iILlIl1IilI1i_2.CANCELLED)) {
                        receiver.cancel(false)
                    }
                }
            }
            9 -> Be.II1IlLi1iL(receiver as Be?, arg1 as te?, arg2 as Context?, arg3 as ve?, arg4 as Context?)
            10 -> com.ironsource.ub.a.i1iL1ILlll1lL(
                receiver as ne?, arg1 as LevelPlayInitRequest?, arg2 as Context?, arg3 as g5?, arg4 as LevelPlayInitListener?
            )
            11 -> {
                // Reads the JSON document at the URL, keeps the value for the requested key and wakes the waiting thread.
                val receiver: URL? = receiver as URL
                var readLine: String?
                val urlConnection = receiver!!.openConnection() as HttpURLConnection
                // Reading and parsing share one try, so an I/O or JSON error is caught without
                // changing objectRef.element.
                try {
                    val objectRef: Ref.ObjectRef<String?> = arg1 as Ref.ObjectRef<String?>
                    // Reads the whole response body as UTF-8 text in one string.
                    readLine = BufferedReader(InputStreamReader(urlConnection.inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).readText()
                    urlConnection.inputStream.close()
                    // optString yields an empty string, not null, when the key is absent. A waiter
                    // therefore sees an empty result both for a missing key and for a key with an
                    // empty value.
                    objectRef.element = JSONObject(readLine).optString(arg2 as String)
                } catch (e: Exception) {
                    readLine = e.message
                } finally {
                    // Everything in this finally runs on success and on a caught exception alike,
                    // so the waiter always gets its signal and must check objectRef.element to
                    // tell the two apart.
                    urlConnection.disconnect()
                    val reentrantLock: ReentrantLock = arg3 as ReentrantLock
                    // Condition.signal requires holding the lock that owns the condition, which is
                    // why the lock is taken here and released in the inner finally.
                    reentrantLock.lock()
                    try {
                        (arg4 as Condition).signal()
                    } finally {
                        reentrantLock.unlock()
                    }
                }
            }
            12 -> s2.a(receiver as s2?, arg1 as n2?, arg2 as Handler?, arg3 as t2?, arg4 as WebView?)
            // Reverses the rotation done by the task-13 constructor, passing arg3, arg1, arg2 and
            // arg4 in that order.
            13 -> (receiver as com.five_corp.ad.internal.adselector.a).a(arg3 as f?, arg1 as s?, arg2 as com.five_corp.ad.internal.soundstate.a?, arg4 as b?)
            14 -> z.a(receiver as o?, arg1 as String?, arg2 as kotlinx.serialization.json.IIILLlIi1IilI_2?, arg3 as z?, arg4 as WebView?)
            15 -> {
                val receiver: io.bidmachine.ads.networks.mraid.IIILLlIi1IilI_2 = (receiver) as io.bidmachine.ads.networks.mraid.IIILLlIi1IilI_2
                val callback = arg1 as io.bidmachine.unified.II1IlLi1iL_2?
                val adapter: io.bidmachine.ads.networks.mraid.i1lLLiILI_2 = (arg2) as io.bidmachine.ads.networks.mraid.i1lLLiILI_2
                val options = (arg3) as Context
                val adm = (arg4) as String
                try {
                    // Copies two fields from the receiver onto the builder, and wraps the callback
                    // in a new object constructed with the number 1.
                    val builder = `MraidView$Builder`()
                    builder.i1iL1ILlll1lL = receiver.II1IlLi1iL
                    builder.IIiLLLI1IIi11 = receiver.ILill1111LIIi
                    builder.iilLiILi = io.bidmachine.ads.networks.adaptiverendering.IIILLlIi1IilI_2(callback, 1)
                    builder.II1IlLi1iL = adapter.IIILLlIi1IilI
                    // The view is built from the Context in arg3 together with the filled builder.
                    val mraidView = ILIlLiLl1I(options, builder)
                    // The adapter gets the view before loading starts, so it keeps the view even
                    // if the load below throws.
                    adapter.i1iL1ILlll1lL = mraidView
                    mraidView.I11iLlLIiIi1l(adm)
                } catch (throwable: Throwable) {
                    // Any throwable from building or loading is passed to this handler. The
                    // callback is then notified of the failure with a wrapped error carrying the
                    // banner message.
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(throwable)
                    (callback as AdLoadCallback).onLoadFailed(io.bidmachine.utils.i1lLLiILI_2.iilLiILi("Exception loading MRAID banner object", throwable))
                }
            }
            16 -> {
                val receiver: io.bidmachine.ads.networks.gam.iilLiILi_2 = (receiver) as io.bidmachine.ads.networks.gam.iilLiILi_2
                val iab = arg1 as io.bidmachine.ads.networks.mraid.IIILLlIi1IilI_2
                val context = arg2 as Context
                val callback = arg3 as io.bidmachine.unified.iLlll1lIIL_2?
                val adm = (arg4) as String
                try {
                    // The controller is created first because its field is set on the builder at
                    // 234, and the finished view is stored back into it at 235.
                    val mraidController = io.bidmachine.iab.mraid.iILLIILii_2()
                    val builder = `MraidView$Builder`(2)
                    builder.i1iL1ILlll1lL = iab.II1IlLi1iL
                    builder.IIiLLLI1IIi11 = iab.ILill1111LIIi
                    builder.iILLIILii = iab.iLlll1lIIL
                    builder.ilLLiIilIIl = iab.IlLL11iiiIlLL
                    // The controller gets an object built from the context, the callback and the
                    // receiver's field, which is also set on the builder at 232.
                    mraidController.II1IlLi1iL = com.facebook.applinks.i1iL1ILlll1lL_2(
                        context,
                        callback,
                        receiver.IlLL11iiiIlLL as iiIIILl11i_2?
                    )
                    builder.IlLL1ILilL = iab.iLIIIIilI1ilI
                    builder.IILiiIiLIi1i = iab.iLIIL1IiL1i
                    builder.Ill1L1lILi1 = iab.iILLIILii
                    builder.IlLL11iiiIlLL = iab.IIiLLLI1IIi11
                    builder.ILill1111LIIi = iab.Ill1L1lILi1
                    builder.iLlll1lIIL = iab.ilLLiIilIIl
                    builder.iLIIL1IiL1i = iab.IlLL1ILilL
                    builder.II1IlLi1iL = receiver.IlLL11iiiIlLL as iiIIILl11i_2?
                    builder.I11iLlLIiIi1l = true
                    builder.iilLiILi = mraidController.IlLL11iiiIlLL
                    mraidController.iilLiILi = ILIlLiLl1I(context, builder)
                    // The receiver keeps the controller before loading, so it holds it even when
                    // the load throws.
                    receiver.IIILLlIi1IilI = mraidController
                    (mraidController.iilLiILi
                        ?: throw IllegalStateException("MraidView not created (mraidView == null)")
                            ).I11iLlLIiIi1l(adm)
                } catch (throwable: Throwable) {
                    // A null view raises IllegalStateException inside the try. It ends up here
                    // like any other failure and is reported with the fullscreen message.
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(throwable)
                    (callback as AdLoadCallback).onLoadFailed(
                        io.bidmachine.utils.i1lLLiILI_2.iilLiILi(
                            "Exception loading MRAID fullscreen object",
                            throwable
                        )
                    )
                }
            }
            else -> {
                val source = (receiver) as I1LiLiLillL_2
                val initRequestBuilder = arg1 as InitRequest.Builder
                val maskedSignalsBuilder = arg2 as MaskedSignals.Builder
                val signalMasker = arg3 as iIll1i11_2
                val params = arg4 as i1IL1Il1I_2
                // Runs the static call on the source's field before either builder is filled.
                i1i1I11iii1_2.i1iL1ILlll1lL(source.i1lLLiILI)
                // The IFA on the init request is always set to this fixed literal, whatever the
                // device state.
                initRequestBuilder.setIfa("00000000-0000-0000-0000-000000000000")
                // The masked IFA is derived from the source's field: a static lookup, a
                // conversion, masking by the signal masker and conversion again.
                maskedSignalsBuilder.setIfa(ValueConverter.convert(signalMasker.i1lLLiILI(io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.il1I1IlL11(i1i1I11iii1_2.i1lLLiILI(source.i1lLLiILI)))))
                val ifv = params.ilLLiIilIIl.i1iL1ILlll1lL
                // TextUtils.isEmpty is true for null and for a zero-length string. In either case
                // the masked IFV stays unset, and only a non-empty value is masked and converted
                // the same way as the IFA.
                if (!TextUtils.isEmpty(ifv)) {
                    maskedSignalsBuilder.setIfv(ValueConverter.convert(signalMasker.i1lLLiILI(io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.il1I1IlL11(ifv))))
                }
            }
        }
    }
}
