/*
 * Bundles an integer kind and two untyped values into one object that acts as a Supplier, an
 * InvalidCTAUrlListener and three more callback types. Each callback method casts first and second
 * to the types it needs and forwards them, so an instance works only for the callback it was built
 * for; any other call fails on a cast. get() turns kind into a log message, while accept,
 * i1lLLiILI, invalidCTAUrl and invoke ignore kind entirely.
 */
package io.bidmachine

import analytics.ListenerEvents
import android.util.SparseArray
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.displays.PlacementInfo
import io.bidmachine.util.viewabilitytracker.model.ViewabilityModel
import io.bidmachine.utils.lazy.Supplier
import java.net.URLConnection
import metrics.FormatChange
import net.pubnative.lite.sdk.InterstitialActionBehaviour
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast

// kind selects which deferred value get() produces
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Supplier<Any?>,
    io.bidmachine.media3.common.util.ILill1111LIIi<Any?>,
    io.bidmachine.media3.common.util.iLlll1lIIL_2<Any?>,
    io.bidmachine.media3.common.util.IlLL11iiiIlLL_2<Any?>,
    InvalidCTAUrlListener {
    
    /**
     * Kinds 0 to 4 delegate to static message helpers and 5 to 7 build the text here. Any other
     * value, negative ones included, gives the downgrade text: kind 8 with first A and second B
     * yields "Downgrade detected: A -> B".
     */
    override fun get(): Any? = when(kind) {
        0 -> AdResponseAdProcessCallback.trackerMessage(first as ViewabilityModel, second as AdResponse)
        1 -> AdResponseAdProcessCallback.processMessage(first as AdResponseAdProcessCallback, second as AdResponse)
        2 -> ApiRequest.failureMessage(first as Throwable, second as URLConnection)
        3 -> BidMachine.listMessage(first as String, second as List<*>)
        4 -> BidMachineAd.adMessage(first as BidMachineAd, second as String)
        // Both placeholders use %s, so a null second prints as null instead of failing.
        5 -> String.format(
            "reserveGAMAd (networkAdUnitId - %s, %s)",
            (first as NetworkAdUnit).getId(),
            second
        )
        6 -> "(" + (first as WaterfallLoader).tag + ") onWaterfallRequestFail - " + second
        // The cast inside the template smart-casts first, which lets the following line read
        // adContentType without another cast.
        7 -> "${(first as PlacementInfo).adsType}" + 
            " (" + 
            first.adContentType + 
            ") - Header bidding collect fail - " + 
            second
        else -> "Downgrade detected: " + first + " -> " + second
    }
    
    override fun accept(value: Any?) {
        val dispatcher = first as io.bidmachine.media3.exoplayer.drm.iilLiILi_2
        val loadData = second as io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii
        (value as io.bidmachine.media3.exoplayer.source.IlILI1li_2)
            .Ill1L1lILi1(
                dispatcher.i1lLLiILI, 
                dispatcher.i1iL1ILlll1lL,
                loadData
            )
    }
    
    /**
     * Builds the listener's events from param2's flag array. Each flag is looked up in the
     * collector's known entries and appended under the same key, so selected mirrors the flags in
     * order. A flag with no known entry throws at the non-null assertion.
     */
    override fun i1lLLiILI(param: Any?, param2: io.bidmachine.media3.common.Ill1L1lILi1_2) {
        val collector = first as io.bidmachine.media3.exoplayer.analytics.II1IlLi1iL_2
        val player = second as io.bidmachine.media3.common.iIiLLLL1IlL_2
        val listener = param as io.bidmachine.media3.exoplayer.analytics.iLIIIIilI1ilI
        val known = collector.II1LlI1i
        val events = ListenerEvents()
        events.flags = param2
        val flagArray = param2.i1lLLiILI
        val size = flagArray.size()
        val selected = SparseArray<io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2>(size)
        for (i in 0 until flagArray.size()) {
            val flag = param2.i1lLLiILI(i)
            val entry = known.get(flag) as io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2?
            selected.append(flag, entry!!)
        }
        events.entries = selected
        listener.IIiLLLI1IIi11(player, events)
    }
    
    override fun invalidCTAUrl() {
        ViewControllerVast.II1IlLi1iL(
            first as ViewControllerVast, 
            second as InterstitialActionBehaviour
        )
    }
    
    /**
     * Records a format change on the listener only when the event time has a period id. The format
     * must then be non-null, or the assertion throws.
     */
    override fun invoke(payload: Any?) {
        val eventTime = first as io.bidmachine.media3.exoplayer.analytics.i1lLLiILI_2
        val loadData = second as io.bidmachine.media3.exoplayer.source.I1iIIilLII1ii
        val listener = payload as io.bidmachine.media3.exoplayer.analytics.iLIIIIilI1ilI
        val periodId = eventTime.IlLL11iiiIlLL
        if (periodId != null) {
            val format = loadData.IIILLlIi1IilI!!
            val reason = loadData.IlLL11iiiIlLL
            val sessionManager = listener.IIILLlIi1IilI
            val timeline = eventTime.i1iL1ILlll1lL
            val sessionId = sessionManager.IIILLlIi1IilI(timeline, periodId)
            val change = FormatChange(format, reason, sessionId)
            // Types 0 and 2 share one slot, and 1 and 3 each have their own. Any other value
            // leaves every slot unchanged, even though the session id and change object were
            // already built.
            when (loadData.i1iL1ILlll1lL) {
                0, 2 -> listener.IILiiIiLIi1i = change
                1 -> listener.I11iLlLIiIi1l = change
                3 -> listener.IliiL1LliI1i = change
            }
        }
    }
}
