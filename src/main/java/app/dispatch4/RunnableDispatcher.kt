package app.dispatch4

import android.opengl.GLES30
import android.os.Trace
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.window.layout.WindowLayoutInfo
import androidx.work.CoroutineWorker
import app.gfx.GlHelper
import app.gl.ColoredInfoRenderer
import app.gl.SketchRenderer
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.b
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.five_corp.ad.internal.fullscreen.a
import com.vungle.ads.internal.load.g
import com.vungle.ads.internal.w2
import com.vallania.sdk.base.common.banner.h
import com.vallania.sdk.video.guava.e1
import com.vallania.sdk.video.guava.o7
import com.vallania.sdk.video.guava.q6
import com.vallania.sdk.video.guava.s7
import com.vallania.sdk.video.guava.u7
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import yads.wb0
import yads.yb3
import yads.yh0
import yads.yo1
import yads.zo1

/** Runnable that performs one of several deferred actions on [target], selected by [kind]. */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {

    /**
     * The text argument is not stored; run() with kind 7 rethrows the violation.
     */
    constructor(text: String, violation: Violation) : this(violation, 7)

    override fun run() {
        // Each branch casts target to the type its kind expects, so a mismatched kind and target
        // pair fails with ClassCastException when run.
        when (kind) {
            0 -> {
                (target as wb0).d()
            }
            1 -> {
                yb3.a(target as yb3)
            }
            2 -> {
                yh0.b(target as Ref.ObjectRef<*>)
            }
            3 -> {
                yo1.a(target as zo1)
            }
            4 -> {
                val r = target as SketchRenderer
                // Skips work when a texture is already uploaded and marked ready; otherwise the
                // old texture is deleted before uploading again.
                if (r.bitmapReady.get() && r.textureId != 0) return

                GlHelper.deleteTextures(r.textureId)

                val bitmap = r.pendingBitmap
                // With no pending bitmap, the renderer is left marked not ready.
                if (bitmap == null) {
                    r.bitmapReady.set(false)
                    return
                }

                r.bitmapWidth = bitmap.width
                r.bitmapHeight = bitmap.height
                // Guards the division; e.g. a 1080 by 720 view over a 540 by 360 bitmap gives
                // scaleX and scaleY of 2.0.
                if (r.bitmapWidth > 0 && r.bitmapHeight > 0) {
                    r.scaleX = r.viewWidth.toFloat() / r.bitmapWidth
                    r.scaleY = r.viewHeight.toFloat() / r.bitmapHeight
                }

                r.textureId = GlHelper.uploadTexture(bitmap, GLES30.GL_NEAREST, true)
                // An id of 0 means the upload failed; pendingBitmap is kept so a later run can
                // retry.
                if (r.textureId == 0) {
                    r.bitmapReady.set(false)
                    return
                }

                r.bitmapReady.set(true)
                // The bitmap is released only after a successful upload.
                r.pendingBitmap = null

                // The viewport is reapplied only when all three stored values are nonzero.
                if (r.surfaceLeft != 0 && r.surfaceWidth != 0 && r.viewWidth2 != 0) {
                    r.setViewport(r.surfaceLeft, r.surfaceWidth, r.viewWidth2, r.surfaceHeight)
                }
            }
            5 -> {
                val r = target as ColoredInfoRenderer
                // The queued frame callback is removed before updateAnimator(false), so no stale
                // frame runs afterwards.
                r.handler.value.removeCallbacks(r.frameCallback)
                r.updateAnimator(false)
            }
            6 -> {
                (target as a).a()
            }
            7 -> {
                val violation = target as Violation
                // The violation propagates to whatever thread runs this runnable.
                throw violation
            }
            8 -> {
                (target as e1).b()
            }
            9 -> {
                (target as q6).e()
            }
            10 -> {
                (target as s7).b()
            }
            11 -> {
                u7.a(target as o7)
            }
            12 -> {
                g.h(target as g)
            }
            13 -> {
                (target as h).c()
            }
            14 -> {
                w2.a(target as w2)
            }
            15 -> {
                RippleHostView.i1lLLiILI((target as RippleHostView))
            }
            16 -> {
                val d = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each trace section ends in finally, so begin and end stay paired even if the
                // call throws.
                Trace.beginSection("measureAndLayout")
                try {
                    d.ILIlLiLl1I.i1lLLiILI(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    d.iilLiILi()
                } finally {
                    Trace.endSection()
                }
                // Cleared only after both steps complete without throwing.
                d.i1l1I1ili1li = false
            }
            17 -> {
                val d = target as ProcessLifecycleOwner
                val registry: LifecycleRegistry = d.i1i1I11iii1

                // ON_STOP below also needs the flag set here, on this run or an earlier one, so
                // this path never sends ON_STOP before ON_PAUSE.
                if (d.iIlIi1LIli == 0) {
                    d.I1iIIilLII1ii = true
                    registry.IIILLlIi1IilI(
                        Lifecycle.Event.ON_PAUSE
                    )
                }

                if (d.ILIlLiLl1I == 0 && d.I1iIIilLII1ii) {
                    registry.IIILLlIi1IilI(
                        Lifecycle.Event.ON_STOP
                    )
                    d.I1IIilIii1l = true
                }
            }
            18 -> {
                val d = target as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.iIl11IIllIli(d)
            }
            19 -> {
                val d = target as DefaultPreloadManager
                DefaultPreloadManager.iLlll1lIIL(d)
            }
            20 -> {
                val d = target as Consumer<WindowLayoutInfo>
                d.accept(WindowLayoutInfo(kotlin.collections.IIL11iiiI1_2.ILIlLiLl1I))
            }
            21 -> {
                val worker = target as CoroutineWorker
                CoroutineWorker.i1iL1ILlll1lL(worker)
            }
            22 -> {
                val d = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.i1lLLiILI(d)
            }
            23 -> {
                val d = target as CommunicatorMessageImpl
                MessagingServiceImpl.i1lLLiILI(d)
            }
            24 -> {
                val d = target as b
                b.i1lLLiILI(d)
            }
            25 -> {
                val d = target as com.applovin.impl.sdk.g
                com.applovin.impl.sdk.g.i1lLLiILI(d)
            }
            26 -> {
                val d = target as com.applovin.impl.sdk.network.b
                com.applovin.impl.sdk.network.b.i1lLLiILI(d)
            }
            27 -> {
                val d = target as MaxNativeAdView
                MaxNativeAdView.i1iL1ILlll1lL(d)
            }
            28 -> {
                val d = target as MaxAdPlacer
                MaxAdPlacer.IIILLlIi1IilI(d)
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so target must be a Function1.
                val d = target as Function1<*, *>
                AFLogger.i1lLLiILI(d)
            }
        }
    }
}
