/*
 * Runs one of many unrelated actions against the single payload it was built with, choosing the
 * action by the integer kind fixed at construction. Each branch casts the payload to the type it
 * expects, so a kind paired with a payload of another type throws ClassCastException. Any kind
 * outside 0 to 22 falls to the last branch. Branches that only act return Unit, and the rest
 * return their value as Any?.
 */
package garraRix

import adview.AdViewHelper
import androidx.compose.ui.geometry.Size
import animation.AnimationPlayer
import animation.BillingCoroutines
import animation.StatefulPainter
import category.CategoryIntent
import app.colordetail.TipScheduler
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import content.ContentLambda
import io.bidmachine.iab.mraid.MraidActivity
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.iab.mraid.MraidOrientationProperties
import kotlin.jvm.internal.KTypeParameterBase
import app.library.load.CategoryViewModel
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem
import premium.PremiumIntent
import app.premium.PremiumViewModel
import registry.AdSettings
import app.registry2.NamedItem
import app.registry2.ReportingContainer
import serialization.TaskQueue
import update.QueuedTask

// Deferred action selected by kind and applied to the captured payload.
class ApiDispatcher(val payload: Any?, val kind: Int) : () -> Any? {
    /**
     * The branch is evaluated again on every call and nothing is cached, so invoking twice repeats
     * side effects such as the release or the tip scheduling.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (payload as AdHolder).banner?.adView?.let { AdViewHelper.release(it) }
            Unit
        }
        1 -> {
            val scheduler = payload as TipScheduler
            scheduler.callback(false)
            scheduler.scheduleDoubleTip()
            Unit
        }
        2 -> ApsInterstitialActivity.i1lLLiILI(payload as ApsInterstitialActivity)
        // A null list yields an empty map, and a null name becomes the empty-string key. When two
        // items share a name the later one wins, because associateBy keeps the last value per key.
        3 -> (payload as ReportingContainer).items.orEmpty().associateBy { (it as NamedItem).name.orEmpty() }
        4 -> { val u = payload as QueuedTask; TaskQueue.enqueue(u, u.args) }
        5 -> {
            payload as ContentLambda
            // The payload is only type-checked, and each call returns a fresh random UUID
            // unrelated to it.
            java.util.UUID.randomUUID().toString()
        }
        // When the provider returns null, a 1 by 1 size stands in.
        6 -> (payload as StatefulPainter).painterProvider()?.size
            ?: Size(1f, 1f)
        7 -> (payload as AnimationPlayer).animation.settings.associateBy { (it as AdSettings).name.orEmpty() }
        // Returns the payload itself once the cast succeeds.
        8 -> payload as BillingCoroutines
        9 -> (payload as CategoryViewModel).handleIntent(CategoryIntent.Load)
        10 -> (payload as PremiumViewModel).handleIntent(PremiumIntent.Load)
        11 -> {
            // The field is read only for effect, and the branch yields the message string.
            MraidActivity.II1LlI1i
            "Exception during showing MraidActivity: ${payload as Throwable}"
        }
        12 -> {
            MraidActivity.II1LlI1i
            "Exception during showing MraidInterstitial in MraidActivity: ${payload as Exception}"
        }
        13 -> MraidAdView.i1lLLiILI(payload as MraidAdView)
        14 -> "Callback - onError: ${payload as io.bidmachine.iab.i1iL1ILlll1lL_2}"
        15 -> "Callback - onOrientation: ${payload as MraidOrientationProperties}"
        // Arrays and iterables both come back as an Iterator, so callers can walk either the same
        // way.
        16 -> (payload as Array<*>).iterator()
        17 -> (payload as Iterable<*>).iterator()
        18 -> KTypeParameterBase.i1lLLiILI(payload as KTypeParameterBase)
        19 -> ConnectPlan.i1iL1ILlll1lL(payload as Handshake)
        20 -> Http2Connection.IlLL1ILilL(payload as Http2Connection)
        21 -> RealWebSocket.i1iL1ILlll1lL(payload as RealWebSocket)
        22 -> RealWebSocket.i1lLLiILI(payload as WebSocketWriter)
        else -> ResourceFileSystem.IIILLlIi1IilI(payload as ResourceFileSystem)
    }
}
