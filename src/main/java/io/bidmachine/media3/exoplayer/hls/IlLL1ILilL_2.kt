/*
 * Runs one of eleven small UI, playback or networking tasks as a Runnable, chosen by the integer
 * kind and applied to target. Each branch casts target to the one type it expects and calls into
 * it, so callers must pair each kind with a matching object; a mismatch throws ClassCastException
 * when the task runs. Apart from the two constructor values the class keeps no state. Any kind
 * outside 0 to 9 falls through to the web view branch. IiiiiI1li posts kind 6 with a
 * VideoPlayerActivity to the UI thread just before it finishes that activity.
 */
package io.bidmachine.media3.exoplayer.hls

import io.bidmachine.core.Logger
import io.bidmachine.media3.exoplayer.mediacodec.iilLiILi_2
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.ui.DefaultTimeBar
import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.util.network.NetworkError
import io.bidmachine.util.network.NetworkResult
import java.util.concurrent.TimeoutException
import net.pubnative.lite.sdk.network.PNHttpClient
import net.pubnative.lite.sdk.network.PendingRequest
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import net.pubnative.lite.sdk.views.PNWebView

/**
 * A [Runnable] that runs one of several small tasks on [target], selected by [kind].
 */
class IlLL1ILilL_2(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as IIILLlIi1IilI_2).I1iIIilLII1ii()

            1 -> {
                val handler = target as iilLiILi_2
                // Counts down pending flushes; the last one completes the flush.
                synchronized(handler.i1lLLiILI) {
                    // While Ill1L1lILi1 is true, the whole branch is skipped and the counter is
                    // left unchanged.
                    if (!handler.Ill1L1lILi1) {
                        // Traced: a counter of 2 drops to 1 and nothing else happens; 1 drops to 0
                        // and calls i1lLLiILI(); 0 drops to -1 and stores an IllegalStateException
                        // instead.
                        val pendingFlushes = --handler.iILLIILii
                        if (pendingFlushes <= 0L) {
                            if (pendingFlushes < 0L) {
                                val error = IllegalStateException()
                                // The same lock is already held here, and JVM monitors are
                                // reentrant, so this inner block does not block.
                                synchronized(handler.i1lLLiILI) {
                                    handler.ilLLiIilIIl = error
                                }
                            } else {
                                handler.i1lLLiILI()
                            }
                        }
                    }
                }
            }

            2 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.Il1LL1lLLIl
                if (surface != null) {
                    // Disconnect the surface from the listeners first.
                    for (listener in view.ILIlLiLl1I) {
                        listener.ILIlLiLl1I.iIILill(null)
                    }
                }
                // Both objects are released even when surface was null. Clearing the fields
                // afterwards makes a repeated run skip the listener loop.
                view.Il1iIlL1L?.release()
                surface?.release()
                view.Il1iIlL1L = null
                view.Il1LL1lLLIl = null
            }

            3 -> {
                val view = target as DefaultTimeBar
                view.IlLL11iiiIlLL(false)
            }

            4 -> {
                val view = target as PlayerControlView
                view.IlLL1ILilL()
            }

            5 -> {
                val player = target as PlayerView
                player.invalidate()
            }

            6 -> {
                val activity = target as VideoPlayerActivity
                try {
                    // Any exception here is logged rather than rethrown, so this runnable does not
                    // propagate it.
                    activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } catch (error: Exception) {
                    Logger.log(error)
                }
            }

            // Fires when the network request times out.
            7 -> {
                val networkResult = target as NetworkResult<*>
                // The timeout is reported with a null result and a NetworkError that wraps a
                // TimeoutException.
                networkResult.complete(
                    true,
                    null,
                    NetworkError(TimeoutException("NetworkRequest timeout reached"))
                )
            }

            8 -> {
                val pendingRequest = target as PendingRequest
                PNHttpClient.i1lLLiILI(pendingRequest)
            }

            9 -> {
                val view = target as PNAPIContentInfoView
                view.closeLayout()
            }

            else -> {
                // Reached for every kind not matched above, not only for 10.
                val webView = target as PNWebView
                webView.destroy()
            }
        }
    }
}
