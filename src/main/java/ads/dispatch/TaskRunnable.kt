/*
 * Runs one of many unrelated small jobs on a single object, chosen by an integer kind, so that one
 * Runnable type can be handed to any thread or handler for all of them. The constructor stores the
 * target and kind, and run then casts the target to the type that kind expects and calls into it.
 * A target of the wrong type makes run throw ClassCastException. Some branches catch and report
 * failures, while others let them reach the caller. Kind values outside 0 to 28 fall into the last
 * branch.
 */
package ads.dispatch

import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import analytics.crash.CrashReporter
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import java.util.Locale

/**
 * Runnable that performs one of several small tasks on [target], selected by [kind].
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * The outer argument is never used: the handler becomes the target and kind is fixed at 27, so
     * run always takes the message-delivery branch.
     */
    constructor(outer: io.bidmachine.media3.exoplayer.I1IIilIii1l, handler: io.bidmachine.media3.exoplayer.iiill11iILl_2) : this(handler, 27)

    /**
     * No state is kept between runs, so the same instance can be run again and repeats its job
     * each time.
     */
    override fun run() {
        when (kind) {
            0 -> (target as com.five_corp.ad.internal.time.c).a()
            1 -> com.vungle.ads.internal.ui.z.a(true, target as com.vungle.ads.internal.ui.z)
            2 -> (target as com.vallania.sdk.track.db.a).b()
            3 -> com.vungle.ads.internal.ui.view.g.a(target as com.vungle.ads.internal.ui.view.g)
            4 -> com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative.a(target as com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative)
            5 -> {
                // The release steps run under the thread's stateLock and only while it has not
                // exited, so they are skipped once the thread has finished.
                val thread = target as app.gl.render.GlRenderThread
                try {
                    synchronized(thread.stateLock) {
                        if (!thread.exited) {
                            thread.releaseSurface()
                            thread.destroyEglResources()
                        }
                    }
                } catch (e: Exception) {
                    // Ignore exceptions during release
                }
                // Any exception from the release above is swallowed first, so the interrupt is
                // still attempted. Exited and isAlive are read again here outside the lock.
                try {
                    if (!thread.exited && thread.isAlive) {
                        thread.interrupt()
                    }
                } catch (_: Exception) { }
            }
            6 -> com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd.i1iL1ILlll1lL(target as com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd)
            7 -> (target as com.vallania.sdk.flow.components.banner.b).i()
            8 -> {
                val adSettingsInstance = target as settings.AdSettings
                // Once a report exists for the AdSettings class, process is no longer called on
                // later runs, so at most the first failure is reported per reporter state.
                if (!CrashReporter.isReported(settings.AdSettings::class.java)) {
                    try {
                        adSettingsInstance.process()
                    } catch (e: Throwable) {
                        CrashReporter.report(settings.AdSettings::class.java, e)
                    }
                }
            }
            9 -> (target as io.appmetrica.analytics.impl.A0).o()
            10 -> io.appmetrica.analytics.impl.Ob.a(target as io.appmetrica.analytics.impl.Ob)
            11 -> (target as io.appmetrica.analytics.impl.e).a()
            12 -> io.appmetrica.analytics.impl.q2.a(target as io.appmetrica.analytics.impl.q2)
            13 -> (target as io.appmetrica.analytics.impl.v1).d()
            // Unlike the other kinds, the target here is an array and is passed whole to a static
            // method.
            14 -> io.appmetrica.analytics.impl.v1.a(target as Array<Any?>)
            15 -> {
                val flowUtilsInstance = target as io.bidmachine.ads.networks.gam.iILLIILii_2
                // Any throwable is handed to the reporter instead of escaping run; kind 16 does
                // the same for another adapter type.
                try {
                    flowUtilsInstance.i1iL1ILlll1lL()
                } catch (e: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
                }
            }
            16 -> {
                val networkAdapter = target as io.bidmachine.ads.networks.gam_dynamic.IlLL1ILilL_2
                try {
                    networkAdapter.i1iL1ILlll1lL()
                } catch (e: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
                }
            }
            // Kinds 17, 18 and 19 run the same steps against three adapter version packages. A
            // draw state is built only when the adapter's view is present, and only if at least
            // one of its two parts is non-null. For example, a null first part with a non-null
            // response info still yields a state holding (null, text).
            17 -> {
                val adViewContainer = target as com.google.ads.mediation.iilLiILi_2
                val adapter = adViewContainer.iIlIi1LIli as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IlLL11iiiIlLL_2
                val adView = adapter.iILLIILii
                val adDrawState = if (adView != null) {
                    val mediationAdapter = io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IIiLLLI1IIi11.IIILLlIi1IilI(adView, "zza", "zzj", "zza", "a", "a", "k", "ae")
                    val responseInfo = adView.getResponseInfo()
                    // The response info is reduced to its toString text, and a null response info
                    // stays null.
                    val mediationAdapterResponseInfo = if (responseInfo != null) responseInfo.toString() else null
                    if (mediationAdapter == null && mediationAdapterResponseInfo == null) null else io.bidmachine.ads.networks.gam_dynamic.IILiiIiLIi1i(mediationAdapter, mediationAdapterResponseInfo)
                } else {
                    null
                }
                // The adapter receives the state before the display is notified, so the display
                // sees the adapter already updated, even when the state is null.
                adapter.iilLiILi(adDrawState)
                val adDisplay = adViewContainer.I1iIIilLII1ii as io.bidmachine.ads.networks.gam_dynamic.Il1LL1lLLIl_2
                adDisplay.i1iL1ILlll1lL(adapter, adDrawState)
            }
            18 -> {
                val adViewContainerV22 = target as com.google.ads.mediation.iilLiILi_2
                val adapterV22 = adViewContainerV22.iIlIi1LIli as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IlLL11iiiIlLL_2
                val adViewV22 = adapterV22.iILLIILii
                val adDrawStateV22 = if (adViewV22 != null) {
                    val mediationAdapterV22 = io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.iLIIIIilI1ilI.IIILLlIi1IilI(adViewV22, "zza", "zzj", "zza", "a", "a", "k", "ae")
                    val responseInfoV22 = adViewV22.getResponseInfo()
                    val mediationAdapterResponseInfoV22 = if (responseInfoV22 != null) responseInfoV22.toString() else null
                    if (mediationAdapterV22 == null && mediationAdapterResponseInfoV22 == null) null else io.bidmachine.ads.networks.gam_dynamic.IILiiIiLIi1i(mediationAdapterV22, mediationAdapterResponseInfoV22)
                } else {
                    null
                }
                adapterV22.iilLiILi(adDrawStateV22)
                val adDisplayV22 = adViewContainerV22.I1iIIilLII1ii as io.bidmachine.ads.networks.gam_dynamic.Il1LL1lLLIl_2
                adDisplayV22.i1iL1ILlll1lL(adapterV22, adDrawStateV22)
            }
            19 -> {
                val adViewContainerV23 = target as com.google.ads.mediation.iilLiILi_2
                val adapterV23 = adViewContainerV23.iIlIi1LIli as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.IlLL11iiiIlLL_2
                val adViewV23 = adapterV23.iILLIILii
                val adDrawStateV23 = if (adViewV23 != null) {
                    val mediationAdapterV23 = io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.iLIIIIilI1ilI.IIILLlIi1IilI(adViewV23, "zza", "zzj", "zza", "a", "a", "k", "ae")
                    val responseInfoV23 = adViewV23.getResponseInfo()
                    val mediationAdapterResponseInfoV23 = if (responseInfoV23 != null) responseInfoV23.toString() else null
                    if (mediationAdapterV23 == null && mediationAdapterResponseInfoV23 == null) null else io.bidmachine.ads.networks.gam_dynamic.IILiiIiLIi1i(mediationAdapterV23, mediationAdapterResponseInfoV23)
                } else {
                    null
                }
                adapterV23.iilLiILi(adDrawStateV23)
                val adDisplayV23 = adViewContainerV23.I1iIIilLII1ii as io.bidmachine.ads.networks.gam_dynamic.Il1LL1lLLIl_2
                adDisplayV23.i1iL1ILlll1lL(adapterV23, adDrawStateV23)
            }
            20 -> {
                val mraidController = target as io.bidmachine.ads.networks.mraid.i1lLLiILI_2
                try {
                    mraidController.i1iL1ILlll1lL?.iILLIILii()
                } catch (e: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
                }
                // The field is cleared even when the call above throws, because the catch swallows
                // the error.
                mraidController.i1iL1ILlll1lL = null
            }
            21 -> {
                val gamAd = target as io.bidmachine.ads.networks.gam.iilLiILi_2
                try {
                    (gamAd.IIILLlIi1IilI as io.bidmachine.iab.mraid.iILLIILii_2?)?.IlLL11iiiIlLL()
                } catch (e: Throwable) {
                    io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(e)
                }
                // As in kind 20, the reference is cleared whether or not the call succeeded.
                gamAd.IIILLlIi1IilI = null
            }
            22 -> {
                val showAdParams = target as io.bidmachine.ads.networks.vast.i1lLLiILI_2
                // No catch here: if this call throws, the field is not cleared and the exception
                // leaves run.
                showAdParams.ILill1111LIIi?.IiiiiI1li()
                showAdParams.ILill1111LIIi = null
            }
            23 -> {
                val event = target as io.bidmachine.media3.common.util.iILLIILii_2
                // A null result from get skips the whole update.
                val holder = event.i1lLLiILI.get() as io.bidmachine.media3.exoplayer.upstream.iilLiILi_2?
                if (holder != null) {
                    // The value returned is an integer type code, compared below against the
                    // meter's stored code.
                    val isConnected = event.IIILLlIi1IilI.i1iL1ILlll1lL()
                    val meter = holder.i1lLLiILI
                    synchronized(meter) {
                        val currentType = meter.ilLLiIilIIl
                        // The update runs only when the stored code is 0 or the iilLiILi flag is
                        // set, and when the code changed or no country is cached yet. For example,
                        // stored 0 and new 2 passes, while stored 2 with the flag false is
                        // skipped.
                        if ((currentType == 0 || meter.iilLiILi) && (currentType != isConnected || meter.IlLL1ILilL == null)) {
                            meter.ilLLiIilIIl = isConnected
                            // Network type changed: refresh the country and estimate, then reset the sampling state
                            if (isConnected != 1 && isConnected != 0 && isConnected != 8) {
                                // The country is computed once and cached. The network country ISO
                                // is used when a telephony manager exists and the ISO is
                                // non-empty, and otherwise the default locale's country is used.
                                if (meter.IlLL1ILilL == null) {
                                    val context = meter.i1lLLiILI
                                    val sdkInt = io.bidmachine.media3.common.util.Iililli1lI.i1lLLiILI
                                    val telephonyManager = if (context != null) context.getSystemService("phone") as TelephonyManager? else null
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    val country = if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        IIILLlIi1IilI_2.iiiIILI1Il(networkCountryIso)
                                    } else {
                                        IIILLlIi1IilI_2.iiiIILI1Il(Locale.getDefault().country)
                                    }
                                    meter.IlLL1ILilL = country
                                }
                                // The estimate is recomputed from the new type code before the
                                // interval is reported.
                                meter.iILLIILii = meter.i1lLLiILI(isConnected)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The first argument is the time since the last reset when
                                // ILill1111LIIi is positive, and 0 otherwise. With a last reset at
                                // 10000 ms and now 12500 ms, it is 2500.
                                meter.i1iL1ILlll1lL(
                                    if (meter.ILill1111LIIi > 0) (elapsedRealtime - meter.iLlll1lIIL).toInt() else 0,
                                    meter.iLIIIIilI1ilI, meter.iILLIILii
                                )
                                // Resetting the baseline time and counters makes the next reported
                                // interval start from this change.
                                meter.iLlll1lIIL = elapsedRealtime
                                meter.iLIIIIilI1ilI = 0L
                                meter.IIiLLLI1IIi11 = 0L
                                meter.iLIIL1IiL1i = 0L
                                // The sample store is emptied and its index and totals are reset
                                // to their starting values.
                                val samples = meter.II1IlLi1iL
                                samples.i1lLLiILI.clear()
                                samples.IIILLlIi1IilI = -1
                                samples.IlLL11iiiIlLL = 0
                                samples.iilLiILi = 0
                            }
                        }
                    }
                }
            }
            24 -> {
                // Android's unregisterReceiver throws IllegalArgumentException if this receiver is
                // not registered on that context.
                val audioSink = target as events.AdEventSource
                (audioSink.context as android.content.Context).unregisterReceiver(audioSink.receiver as io.bidmachine.media3.exoplayer.i1lLLiILI_2)
            }
            25 -> {
                val playbackSessionManager = target as io.bidmachine.media3.exoplayer.i1lLLiILI_2
                // The static call is made only while the iIlIi1LIli flag is set, and nothing
                // happens otherwise.
                if (playbackSessionManager.IIILLlIi1IilI.iIlIi1LIli) {
                    io.bidmachine.iab.mraid.ILIlLiLl1I.ii1lllllliiI(false, 3)
                }
            }
            26 -> {
                val debugClickHandler = target as io.bidmachine.media3.exoplayer.IiiiiI1li
                val actionButton = debugClickHandler.I1Ill11L
                val context = debugClickHandler.II1LlI1i_2
                val sdkInt = io.bidmachine.media3.common.util.Iililli1lI.i1lLLiILI
                // The new session id is stored on the button first, and the job posted below then
                // carries that same value.
                val audioSessionId: Int? = io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.IILiiIiLIi1i(context).generateAudioSessionId()
                actionButton.value = audioSessionId
                val jobContainer = actionButton.handler as io.bidmachine.media3.common.util.ILIi1L11I1l_2
                jobContainer.IIILLlIi1IilI(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLlll1lIIL_2(20, actionButton, audioSessionId))
            }
            27 -> {
                val delayTarget = target as io.bidmachine.media3.exoplayer.iiill11iILl_2
                try {
                    // The empty synchronized block waits until no other thread holds the target's
                    // monitor before delivery starts.
                    synchronized(delayTarget) {}
                    try {
                        delayTarget.i1lLLiILI.handleMessage(delayTarget.IIILLlIi1IilI, delayTarget.IlLL11iiiIlLL)
                    } finally {
                        // The finally block marks the target with true even when handleMessage
                        // throws, so a waiting party is not left blocked.
                        delayTarget.i1lLLiILI(true)
                    }
                } catch (it: io.bidmachine.media3.exoplayer.IIiLLLI1IIi11) {
                    io.bidmachine.media3.common.util.i1lLLiILI_2.IILiiIiLIi1i("Unexpected error delivering message on external thread.", it)
                    throw RuntimeException(it)
                }
            }
            28 -> {
                val audioSink = target as io.bidmachine.media3.exoplayer.analytics.II1IlLi1iL_2
                // An event is dispatched first and then the second call is made, so the event goes
                // out before that call's effects.
                audioSink.I1IIilIii1l(audioSink.Iililli1lI(), 1028, io.bidmachine.media3.exoplayer.analytics.IlLL11iiiIlLL_2(13))
                audioSink.i1i1I11iii1.IlLL11iiiIlLL()
            }
            else -> {
                // Once the counter reaches 300000, the flag is set and the counter is reset to 0.
                // For example, 299999 changes nothing, while 300000 sets the flag and resets the
                // counter.
                val defaultAudioSink = target as io.bidmachine.media3.exoplayer.audio.I1IIilIii1l
                if (defaultAudioSink.iLiili11III >= 300000) {
                    (defaultAudioSink.IliiL1LliI1i.iIlIi1LIli as io.bidmachine.media3.exoplayer.audio.Il1iIlL1L_2).IIi1i1lLLLL = true
                    defaultAudioSink.iLiili11III = 0L
                }
            }
        }
    }
}
