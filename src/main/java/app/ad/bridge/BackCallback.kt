/*
 * Adapts the platform back-gesture callback to several ad and navigation handlers: it keeps an
 * untyped target with an integer kind, and onBackInvoked casts the target to the type that kind
 * selects and forwards the event; any kind outside 0 to 7 takes the last branch.
 */
package app.ad.bridge

import android.window.OnBackInvokedCallback

import com.five_corp.ad.AdActivity
import com.inmobi.ads.rendering.InMobiAdActivity
import com.ironsource.sdk.controller.ControllerActivity
import com.mbridge.msdk.config.activity.backdispatcher.b
import com.vungle.ads.internal.ui.l

import navigation.BackNavigationHandler

import yads.va2

class BackCallback(
    val target: Any?,
    val kind: Int
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as AdActivity).a()
            1 -> va2.a(target as va2)
            // A null target is skipped here instead of cast.
            2 -> (target as Function0<Unit>?)?.invoke()
            3 -> ControllerActivity.i1lLLiILI(target as ControllerActivity?)
            4 -> (target as b).a()
            5 -> InMobiAdActivity.a(target as InMobiAdActivity)
            6 -> (target as BackNavigationHandler).handleBack()
            7 -> l.b(target as l)
            else -> (target as io.bidmachine.rendering.internal.AdActivity).i1lLLiILI()
        }
    }
}
