/*
 * A Runnable that, when run, passes the boolean flag to one of sixteen targets chosen by taskType.
 * target is cast to each handler's expected type at run time. Types 0 to 13 are one-line calls.
 * Type 14 updates the object reached through handleAdapterAttached, and any other value stores
 * flag on a holder and posts an event only when the stored value changes.
 */
package dispatch2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

import androidx.media3.exoplayer.audio.AudioRendererEventListener

import com.applovin.impl.q4
import com.applovin.impl.s8
import com.five_corp.ad.internal.movie.exoplayer.a
import com.inmobi.media.f9
import com.inmobi.media.ub
import com.inmobi.media.z4
import com.ironsource.Jf
import com.vallania.sdk.video.guava.h2

import io.appmetrica.analytics.impl.oc
import io.bidmachine.media3.common.util.Iililli1lI
import io.bidmachine.media3.exoplayer.audio.iLIIIIilI1ilI

import listeners.FlagListenerEvent

import yads.ak
import yads.ik3

/** Passes [flag] to one of several targets; [taskType] selects which one. */
class DispatchRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any,
    @JvmField val flag: Boolean
) : Runnable {

    /**
     * The cast in each branch happens here, so a target that does not match taskType throws
     * ClassCastException out of run().
     */
    override fun run() {
        when (taskType) {
            0 -> (target as a).a(flag)
            1 -> (target as ak).a(flag)
            2 -> ik3.b(target as ViewGroup, flag)
            3 -> (target as h2).a(flag)
            4 -> AudioRendererEventListener.EventDispatcher.i1lLLiILI(target as AudioRendererEventListener.EventDispatcher, flag)
            5 -> q4.iLIIL1IiL1i(target as q4, flag)
            6 -> s8.IIILLlIi1IilI(target as WebView, flag)
            7 -> com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.ILill1111LIIi(target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher, flag)
            8 -> Jf.i1lLLiILI(target as Runnable, flag)
            9 -> com.mbridge.msdk.system.a.IlLL11iiiIlLL(target as com.mbridge.msdk.system.a, flag)
            10 -> f9.IIILLlIi1IilI(target as f9, flag)
            11 -> ub.a(target as Context, flag)
            12 -> z4.a(target as z4, null, flag)
            13 -> oc.a(target as oc, flag)
            14 -> handleAdapterAttached(target as io.bidmachine.ads.networks.mraid.i1lLLiILI_2)
            else -> {
                val holder = (target as iLIIIIilI1ilI).i1iL1ILlll1lL
                Iililli1lI.i1lLLiILI
                val player = holder
                // Only notify listeners when the flag actually changes
                if (player.I1IiIL1l != flag) {
                    player.I1IiIL1l = flag
                    // The event carries the new flag with the constant 8 under key 23. For
                    // example, two runs with true after a stored false post it once, on the first
                    // run only.
                    player.IiIIL11IIlL1l.iilLiILi(23, FlagListenerEvent(flag, 8))
                }
            }
        }
    }

    /**
     * Applies flag to the object held by the adapter; a null i1iL1ILlll1lL returns before any
     * change. illliIIl is always set first. With a controller present, its handler gets
     * i1iL1ILlll1lL() for true or i1lLLiILI() for false, and iilLiILi(flag) is forwarded only
     * while IlLL11iiiIlLL reads true. Without a controller, IlLL11iiiIlLL() is called instead.
     */
    private fun handleAdapterAttached(adapter: io.bidmachine.ads.networks.mraid.i1lLLiILI_2) {
        try {
            val winObject = adapter.i1iL1ILlll1lL ?: return
            val displayManager = winObject.il1I1IlL11
            displayManager.illliIIl = flag

            val mraidController = displayManager.iIiLLLL1IlL
            if (mraidController != null) {
                val viewabilityHandler = mraidController.IIILLlIi1IilI
                if (flag) {
                    viewabilityHandler.i1iL1ILlll1lL()
                } else {
                    viewabilityHandler.i1lLLiILI()
                }
                if (mraidController.IlLL11iiiIlLL.get()) {
                    mraidController.iilLiILi(flag)
                }
            } else {
                displayManager.IlLL11iiiIlLL()
            }
        } catch (error: Throwable) {
            // Any throwable raised after the cast in run() is passed to iLIIIIilI1ilI here, so
            // failures inside type 14 do not propagate out of run().
            io.bidmachine.core.i1lLLiILI_2.iLIIIIilI1ilI(error)
        }
    }
}
