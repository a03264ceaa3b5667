/*
 * Lets one object of stored values serve many single-method callback interfaces: media3 and
 * exoplayer2 listener sets, an activity-result registry and a task runner. A constructor fixes a
 * mode, an integer and two untyped values. Each callback method casts those values and its
 * argument to the types its mode expects, then forwards them with the integer. A mode paired with
 * values of the wrong types fails with a ClassCastException only when the callback fires.
 */
package app.component

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import app.callback2.Task2

import com.facebook.IILiiIiLIi1i
import com.facebook.internal.iLIIIIilI1ilI

import com.vallania.sdk.video.exo.a0
import com.vallania.sdk.video.exo.a2
import com.vallania.sdk.video.exo.g1
import com.vallania.sdk.video.exo.z1
import com.vallania.sdk.video.guava.n0
import com.vallania.sdk.video.guava.p0
import com.vallania.sdk.video.guava.q6
import com.vallania.sdk.video.guava.we

import io.bidmachine.media3.common.I1ilLlllLLLL_2
import io.bidmachine.media3.common.ILILilI1l1ll_2
import io.bidmachine.media3.common.util.ILill1111LIIi

import kotlin.jvm.internal.Ref

import transport.TransportContext

import yads.of1
import yads.qd
import yads.sd
import yads.wb0
import yads.we2
import yads.wl1
import yads.xe2
import yads.xn0

class EventAdapter : Task2, of1<Any>, we<Any>, ListenerSet.Event<Any>, ActivityResultCallback<Any>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>, ILill1111LIIi<Any> {

    // Selects which callback this instance forwards to.
    @JvmField
    val mode: Int
    /**
     * Forwarded unchanged by the listener branches; onActivityResult reads it as the request code
     * and execute adds one to it.
     */
    @JvmField
    val effect: Int
    @JvmField
    val state: Any?
    @JvmField
    val processor: Any?

    constructor(effect: Int, state: Any?, processor: Any?, mode: Int) {
        this.mode = mode
        this.effect = effect
        this.state = state
        this.processor = processor
    }

    /**
     * Activity-result form: mode is fixed to 6 and the launcher is held through a Ref, so
     * onActivityResult can clear it.
     */
    constructor(callbackManager: IILiiIiLIi1i?, effect: Int, launcherRef: Ref.ObjectRef<ActivityResultLauncher<*>?>) {
        mode = 6
        state = callbackManager
        this.effect = effect
        processor = launcherRef
    }

    /**
     * Both Int parameters come last here, effect before mode, so swapping them changes which
     * branch runs.
     */
    constructor(state: Any?, processor: Any?, effect: Int, mode: Int) {
        this.mode = mode
        this.state = state
        this.processor = processor
        this.effect = effect
    }

    /**
     * Mode 3 goes to q6.a; every other mode, 6 included, casts both operands to a2.
     */
    override fun a(listener: Any) {
        when (mode) {
            3 -> q6.a(state as n0?, processor as g1?, effect, listener as p0)
            else -> {
                val oldPosition = state as a2?
                val newPosition = processor as a2?
                val playerListener = listener as z1
                a0.a(effect, oldPosition, newPosition, playerListener)
            }
        }
    }

    /**
     * Ignores mode: state must be a non-null Uploader or the !! throws, and schedule gets effect +
     * 1, so effect 0 schedules with 1.
     */
    override fun execute(): Any? {
        val uploader = state as Uploader?
        val transportContext = processor as TransportContext?
        uploader!!.scheduler.schedule(transportContext, effect + 1, false)
        return null
    }

    /**
     * Modes without a listed branch, such as 3 or 6, reach the default branch below.
     */
    override fun invoke(listener: Any) {
        when (mode) {
            1 -> wb0.a(state as qd?, processor as wl1?, effect, listener as sd)
            2 -> {
                val oldPosition = state as xe2?
                val newPosition = processor as xe2?
                val playerListener = listener as we2
                xn0.a(effect, oldPosition, newPosition, playerListener)
            }
            4 -> {
                val oldPosition = state as Player.PositionInfo?
                val newPosition = processor as Player.PositionInfo?
                val playerListener = listener as Player.Listener
                SimpleBasePlayer.iILlIl1IilI1i(effect, oldPosition, newPosition, playerListener)
            }
            // Modes 5 and 7 forward event time, media item, effect and listener to the media3 and
            // exoplayer2 analytics collectors.
            5 -> DefaultAnalyticsCollector.iIILill(
                state as AnalyticsListener.EventTime?,
                processor as MediaItem?,
                effect,
                listener as AnalyticsListener
            )
            7 -> com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.ILILilI1l1ll(
                state as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime?,
                processor as com.google.android.exoplayer2.MediaItem?,
                effect,
                listener as com.google.android.exoplayer2.analytics.AnalyticsListener
            )
            else -> {
                val oldPosition = state as I1ilLlllLLLL_2?
                val newPosition = processor as I1ilLlllLLLL_2?
                val playerListener = listener as ILILilI1l1ll_2
                // Unlike the other branches, this calls the listener itself and passes effect
                // last.
                playerListener.iLIIIIilI1ilI(oldPosition, newPosition, effect)
            }
        }
    }

    override fun onActivityResult(result: Any) {
        val callbackManager = state as IILiiIiLIi1i?
        val requestCode = effect
        @Suppress("UNCHECKED_CAST")
        val launcherRef = processor as Ref.ObjectRef<ActivityResultLauncher<*>?>
        // The result must be an android.util.Pair of a Number, the result code, and an Intent or
        // null.
        val pair = result as Pair<*, *>
        // A null manager becomes a fresh iLIIIIilI1ilI; a non-null manager of another type fails
        // the cast below.
        val manager: IILiiIiLIi1i = callbackManager ?: iLIIIIilI1ilI()
        val resultCode = (pair.first as Number).toInt()
        val data = pair.second as Intent?
        (manager as iLIIIIilI1ilI).i1lLLiILI(requestCode, resultCode, data)
        val launcher = launcherRef.element
        if (launcher != null) {
            // Clearing the Ref inside the lock makes later results find null and skip this step.
            synchronized(launcher) {
                launcher.i1iL1ILlll1lL()
                launcherRef.element = null
            }
        }
    }
}
