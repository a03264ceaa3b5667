/*
 * Adapts one target object to many callback interfaces. Each instance holds a target and an
 * integer kind, and every override casts the target to the type it expects and forwards the call,
 * often to a static helper on another class. Where several interfaces share one method signature,
 * dispatchKind picks the branch. The kind passed at construction must therefore match the target's
 * runtime type, or the cast throws ClassCastException when the callback fires. Any unlisted kind
 * falls into a when's else branch.
 */
package com.smaato.sdk.ng.utils.browser

import android.location.LocationManager
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.colordetail.StateUpdateLambda
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.util.ApsMraidHandler
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.melnelia.billing.google.BillingGooglePlay
import com.five_corp.ad.internal.context.c
import com.five_corp.ad.internal.context.h
import com.five_corp.ad.internal.context.k
import com.five_corp.ad.internal.view.G
import com.five_corp.ad.internal.view.a
import com.five_corp.ad.internal.view.b
import com.five_corp.ad.internal.y
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.ui.l
import com.vungle.ads.internal.ui.view.n
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.view2.DivImagePreloader
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.vallania.sdk.video.exo.a0
import com.vallania.sdk.video.exo.i0
import com.vallania.sdk.video.exo.i1
import com.vallania.sdk.video.exo.o
import com.vallania.sdk.video.exo.q
import com.vallania.sdk.video.exo.v
import com.vallania.sdk.video.exo.x
import com.vallania.sdk.video.exo.z1
import com.vallania.sdk.video.guava.ns
import com.vallania.sdk.video.guava.th
import com.vallania.sdk.video.guava.we
import com.vallania.sdk.video.guava.z5
import com.vallania.sdk.video.guava.zo
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.location.impl.u
import java.util.concurrent.Callable
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs
import taskresult.TaskResult

// Forwards each callback to the wrapped target; dispatchKind picks the target where several share one callback.
class ColorConfig : BrowserActivity.WebViewCloseListener, OnApplyWindowInsetsListener, DivPreloader.Callback, DivPagerView.OnItemsUpdatedCallback, a, b, com.five_corp.ad.internal.ad_report.b, OnDatabaseResetListener, DTBMRAIDCloseButtonListener, k, com.five_corp.ad.internal.time.b, PurchasesUpdatedListener, Continuation<Any?, Any?>, com.five_corp.ad.internal.context.b, FunctionWithThrowable<Any?, Any?>, we, zo, AccessibilityViewCommand, com.vungle.ads.internal.ui.view.b, OnCompleteListener<Any?> {
    /**
     * Receiver of every forwarded call. Its runtime type must match whatever cast the invoked
     * override applies.
     */
    @JvmField
    val wrappedTarget: Any
    /**
     * Read only by onApplyWindowInsets, useCustomButtonUpdated, a_6, a() and a(Any?). Every other
     * override ignores it and casts unconditionally.
     */
    @JvmField
    val dispatchKind: Int

    /**
     * Nothing here checks kind against target, so a mismatch shows up only later, as a
     * ClassCastException inside the callback.
     */
    constructor(target: Any, kind: Int) {
        wrappedTarget = target
        dispatchKind = kind
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 1 treats the target as AndroidWebViewContainer and kind 2 as WebView. Any other
        // value, for example 0, casts it to l.
        return when (dispatchKind) {
            1 -> AndroidWebViewContainer.i1iL1ILlll1lL(wrappedTarget as AndroidWebViewContainer, view, insets)
            2 -> WebView.i1lLLiILI(wrappedTarget as WebView, view, insets)
            else -> l.a(wrappedTarget as l, view, insets)
        }
    }

    override fun a(index: Int): Int {
        return (wrappedTarget as y).a(index)
    }

    /**
     * The argument is cast to a nullable LocationManager, so null passes through to u.a but an
     * object of another type throws.
     */
    override fun apply(locationManager: Any?): Any? {
        return u.a(wrappedTarget as u, locationManager as LocationManager?)
    }

    override fun finish(result: Boolean): Unit {
        DivImagePreloader.i1lLLiILI(wrappedTarget as DivImagePreloader.Callback, result)
    }

    override fun i1lLLiILI(view: View?): Boolean {
        return (wrappedTarget as BottomSheetDragHandleView).IIILLlIi1IilI()
    }

    /**
     * Gives the callback the task's value on success and null on failure. A successful task with a
     * null result also yields null through the safe call, so the callback cannot tell the two
     * cases apart.
     */
    override fun onComplete(task: Task<Any?>): Unit {
        val callback = wrappedTarget as StateUpdateLambda
        if (task.isSuccessful) {
            val result = task.result as TaskResult?
            callback.invoke(result?.value)
            return
        }
        // Reached only for a failed task. task.result is not read on this path, since
        // Task.getResult throws for a failed task.
        callback.invoke(null)
    }

    override fun onDatabaseReset(): Unit {
        (wrappedTarget as SessionImpressionPrefs).nukePrefs()
    }

    override fun onItemsUpdated(): Unit {
        PagerIndicatorView.i1lLLiILI(wrappedTarget as PagerIndicatorView)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?): Unit {
        BillingGooglePlay.purchasesUpdatedCallback(wrappedTarget as BillingGooglePlay, billingResult, purchases)
    }

    override fun onWebViewCloseRequested(): Unit {
        BrowserActivity.i1iL1ILlll1lL(wrappedTarget as BrowserActivity)
    }

    /**
     * The incoming task is ignored and the wrapped Callable runs instead. A non-null result that
     * is not a Task throws on the cast.
     */
    override fun then(task: Task<Any?>?): Any? {
        return (wrappedTarget as Callable<*>).call() as Task<*>?
    }

    override fun useCustomButtonUpdated(): Unit {
        // Kind 9 routes to ApsMraidHandler. Every other kind, for example 8, assumes an
        // ApsInterstitialActivity target.
        when (dispatchKind) {
            9 -> ApsMraidHandler.iilLiILi(wrappedTarget as ApsMraidHandler)
            else -> ApsInterstitialActivity.IlLL11iiiIlLL(wrappedTarget as ApsInterstitialActivity)
        }
    }

    override fun a_6(): Any? {
        // Kind 18 calls c() on the target directly. Kind 19 and the default both call v.a, with
        // the target cast to q or o respectively, which selects the overload.
        return when (dispatchKind) {
            18 -> (wrappedTarget as i0).c()
            19 -> v.a(wrappedTarget as q)
            else -> v.a(wrappedTarget as o)
        }
    }

    override fun a(): Unit {
        // Kinds 6 and 7 call a() on the target itself. Otherwise the target is handed as k to the
        // static helper on context.l.
        when (dispatchKind) {
            6 -> (wrappedTarget as G).a()
            7 -> (wrappedTarget as com.five_corp.ad.internal.handler.b).a()
            else -> com.five_corp.ad.internal.context.l.a(wrappedTarget as k)
        }
    }

    override fun a(first: Float, second: Float): Unit {
        n.a(wrappedTarget as n, first, second)
    }

    override fun a(state: h?): Unit {
        (wrappedTarget as com.five_corp.ad.internal.adselector.b).a(state)
    }

    override fun a(callback: com.five_corp.ad.internal.l?): Unit {
        (wrappedTarget as c).a(callback)
    }

    /**
     * Every branch casts value to a nullable z1, so a value of any other type throws whatever the
     * kind. Kind 17 routes through a0. Kinds 21 to 23 and the default route through x, and kind 22
     * calls the target's own method instead of a static one.
     */
    override fun a(value: Any?): Unit {
        when (dispatchKind) {
            17 -> a0.a(wrappedTarget as i1, value as z1?)
            21 -> x.a(wrappedTarget as z5, value as z1?)
            22 -> (wrappedTarget as x).a(value as z1?)
            23 -> x.a(wrappedTarget as th, value as z1?)
            else -> x.a(wrappedTarget as ns, value as z1?)
        }
    }
}
