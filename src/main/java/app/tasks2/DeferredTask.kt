/*
 * Bundles several unrelated deferred actions into one Runnable. Each constructor stores its
 * arguments in the four generic fields and fixes kind. run() switches on kind, casts the fields
 * back to the types that constructor took, and calls the matching handler. The fields are set once
 * at construction, so a task can be built now and run later. Kinds 1 and 3 have no typed
 * constructor and can only come from the general one, whose kind must match what run() casts to,
 * or run() throws ClassCastException.
 */
package app.tasks2

import ads.AdListener2
import com.applovin.impl.sdk.m
import com.google.firebase.messaging.IlLL1ILilL_2
import com.ironsource.B
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.vallania.sdk.flow.api.ApiResultCallback
import com.vallania.sdk.flow.api.DatabaseApiProvider
import com.vallania.sdk.flow.components.IComponent
import com.vallania.sdk.flow.context.a
import com.vallania.sdk.flow.e
import com.vallania.sdk.flow.i
import app.component.EventAdapter
import component.ViewModel2
import deeplink.DeepLinkListener
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.rendering.model.II1LlI1i
import runtime.TaskGuard
import app.callback2.WrappedException
import java.util.concurrent.atomic.AtomicBoolean
import android.net.ConnectivityManager

class DeferredTask : Runnable {
    // Selects which of the bundled actions run() performs.
    @JvmField val kind: Int
    /**
     * Main receiver of the action; its real type depends on kind.
     */
    @JvmField val target: Any?
    @JvmField val extra: Any?
    @JvmField val attempt: Int
    @JvmField val other: Any?

    constructor(owner: io.bidmachine.rendering.internal.adform.html.i1iL1ILlll1lL_2, attempt: Int, content: String, preparedSource: String) {
        kind = 5
        target = owner
        this.attempt = attempt
        extra = content
        other = preparedSource
    }

    constructor(target: AtomicBoolean, listener: e, extra: String, attempt: Int) {
        kind = 0
        this.target = target
        other = listener
        this.extra = extra
        this.attempt = attempt
    }

    constructor(target: DatabaseApiProvider, attempt: Int, flowContext: a, callback: ApiResultCallback) {
        kind = 4
        this.target = target
        this.attempt = attempt
        other = flowContext
        extra = callback
    }

    constructor(target: m, extra: String, attempt: Int, other: String) {
        kind = 2
        this.target = target
        this.extra = extra
        this.attempt = attempt
        this.other = other
    }

    /**
     * Used for kinds without a typed constructor; note that the parameter order is target,
     * attempt, other, extra, then kind.
     */
    constructor(target: Any?, attempt: Int, other: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.other = other
        this.attempt = attempt
        this.extra = extra
    }

    /**
     * Any kind outside 0 to 4 falls into the else branch, which treats the fields as the kind-5
     * layout.
     */
    override fun run() {
        when (kind) {
            0 -> i.a(target as AtomicBoolean, other as IComponent.ComponentCallback, extra as String, attempt)
            // Kind 1 expects target as ViewModel2, other as AdListener2 and extra as a Runnable.
            1 -> {
                val viewModel = target as ViewModel2
                val listener = other as AdListener2
                val attempt = attempt
                val callback = extra as Runnable
                val callback2 = viewModel.guard
                try {
                    // The guard runs the DeepLinkListener on the detector before connectivity is
                    // checked.
                    val detector = viewModel.detector
                    (callback2 as TaskGuard)
                        .runGuarded(DeepLinkListener(detector, 14))
                    val activeNetworkInfo =
                        (viewModel.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // Dispatch happens only when an active network exists and reports connected; a
                    // null activeNetworkInfo counts as offline.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        viewModel.dispatch(listener, attempt)
                    } else {
                        // Offline: hand the work back to the guard to retry later.
                        (callback2 as TaskGuard).runGuarded(
                            EventAdapter(viewModel, listener, attempt, 0)
                        )
                    }
                } catch (WrappedException: WrappedException) {
                    // A WrappedException reschedules the same listener with the next attempt
                    // number, so attempt 2 becomes 3; other exceptions still propagate.
                    viewModel.scheduler.scheduleJob(listener, attempt + 1, false)
                } finally {
                    // Runs on every path, including when an exception escapes.
                    callback.run()
                }
            }
            2 -> m.i1lLLiILI(
                target as m,
                extra as String,
                attempt,
                other as String,
            )
            3 -> B.iilLiILi(
                target as B,
                other as AdapterErrorType,
                attempt,
                extra as String,
            )
            4 -> (target as DatabaseApiProvider).a(attempt, other as a, extra as ApiResultCallback)
            else -> {
                // Kind 5 builds an MraidAdView for the owner from content and preparedSource.
                val owner = target as io.bidmachine.rendering.internal.adform.html.i1iL1ILlll1lL_2
                val content = extra as String
                val preparedSource = other as String
                try {
                    val context = owner.Il1LL1lLLIl
                    val measurer = owner.IIL11iiiI1
                    val list = owner.ILIlLiLl1I()
                    val timeout = 1000L
                    val illliIIl = owner.illliIIl
                    val adPlaybackAdapter = owner.i1i1I11iii1
                    val nativeAdBridge = owner.ILIlLiLl1I
                    val dispatcher = IlLL1ILilL_2(owner, adPlaybackAdapter, nativeAdBridge, measurer)
                    // The view gets attempt and content here; preparedSource is loaded into it
                    // afterwards, before the measurer receives its webView.
                    val view = MraidAdView(context, attempt, content, null, list, timeout, illliIIl, dispatcher)
                    view.II1IlLi1iL(preparedSource)
                    measurer?.iILlLlLIiLI1I(view.webView)
                    // Stored on the owner only after loading and measuring both succeed.
                    owner.iiIIILl11i = view
                } catch (e: Throwable) {
                    // Any Throwable from the steps above is reported to the owner, with "Unknown
                    // error" used when the message is null.
                    owner.iIlIi1LIli(
                        II1LlI1i(e.message ?: "Unknown error"),
                    )
                }
            }
        }
    }
}
