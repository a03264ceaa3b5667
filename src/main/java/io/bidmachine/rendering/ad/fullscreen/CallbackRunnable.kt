/*
 * Runs one deferred action chosen by an integer kind, casting the untyped target and payload to
 * the types that kind expects, so a mismatched pair fails with ClassCastException only when run.
 * Kinds 0 to 2 forward FullScreenAdController events to its listener. Kinds 3 and 4 show a content
 * view or start rendering on an AdView2. Kinds 5 and 6 register the MRAID web view or the video
 * player view for viewability, and kind 7 creates and loads a controller's content view. Any other
 * number falls through to setting a drawable background.
 */
package io.bidmachine.rendering.ad.fullscreen

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import io.bidmachine.BidMachineUtils
import io.bidmachine.rendering.ad.view.AdView2
import io.bidmachine.rendering.internal.ProgressListener
import io.bidmachine.rendering.internal.adform.html.MraidCallback
import io.bidmachine.rendering.internal.adform.video.VideoCallback
import io.bidmachine.rendering.internal.controller.AdController
import io.bidmachine.rendering.internal.controller.ControllerListener
import io.bidmachine.rendering.internal.controller.ViewController
import io.bidmachine.rendering.internal.view.ContentView
import io.bidmachine.rendering.model.ContentParams
import io.bidmachine.rendering.model.DebugClickHandler
import io.bidmachine.rendering.model.RatingInfo
import io.bidmachine.rendering.view.AdViewContainer
import io.bidmachine.util.ClickPayload
import io.bidmachine.util.attachView
import io.bidmachine.util.defaultLayoutParams
import io.bidmachine.util.showView

/**
 * Runs one of several deferred actions selected by [kind] on [where] with [payload].
 * Any unlisted kind sets [payload] as the background of an [AdViewContainer].
 */
internal class CallbackRunnable(
    private val kind: Int,
    private val where: Any,
    private val payload: Any
) : ProgressListener {
    override fun run() {
        when (kind) {
            ON_CLICK -> {
                val controller = where as FullScreenAdController
                val eventPayload = payload as ClickPayload
                val ctrl = controller
                // Nothing is sent while no listener is set, and the controller itself is passed as
                // the event source.
                ctrl.listener?.onClick(ctrl, eventPayload)
            }

            ON_BROKEN_CREATIVE -> {
                val controller = where as FullScreenAdController
                val eventPayload = payload as DebugClickHandler
                val ctrl = controller
                ctrl.listener?.onBrokenCreative(ctrl, eventPayload)
            }

            ON_PRIVACY_SHEET -> {
                val controller = where as FullScreenAdController
                val eventPayload = payload as RatingInfo
                val ctrl = controller
                ctrl.listener?.onPrivacySheet(ctrl, eventPayload)
            }

            SHOW_PLACEHOLDER -> {
                val container = where as AdView2
                val contentView = payload as ContentView
                // The identity check avoids attaching the view again when it is already a direct
                // child of this container, so running this kind twice is harmless.
                if (contentView.parent !== container) {
                    attachView(
                        container,
                        contentView,
                        defaultLayoutParams()
                    )
                }
                showView(contentView)
                // Bringing the view to the front after it is shown makes it draw above the
                // container's other children.
                contentView.bringToFront()
                val viewController = contentView.controller
                viewController.updateVisibility(visible = true)
            }

            START_AD_PHASE -> {
                val controller = where as AdController
                val container = payload as AdView2
                // Order matters: the controller starts with the container's own params before the
                // container is marked ready, its player control is completed, and rendering begins
                // last.
                controller.start(container, container.adParams)
                container.isReady = true
                container.playerControl.complete()
                container.startRendering()
            }
            ON_MRAID_VIEWABILITY_REGISTER -> {
                val mraidCallback = where as MraidCallback
                val rootView = payload as ViewGroup
                val mraidView = mraidCallback.mraidAdView
                val measurer = mraidCallback.viewabilityMeasurer
                // Registration is skipped without error when either the measurer or the MRAID view
                // is absent.
                if (measurer != null && mraidView != null) {
                    measurer.registerView(mraidView.webView, rootView)
                }
            }

            ON_VIDEO_VIEWABILITY_REGISTER -> {
                val videoCallback = where as VideoCallback
                val rootView = payload as ViewGroup
                val player = videoCallback.player
                val vastTracker = videoCallback.viewabilityMeasurer
                // As with MRAID, nothing is registered unless both the measurer and the player
                // exist.
                if (vastTracker != null && player != null) {
                    vastTracker.registerView(player.playerView, rootView)
                }
            }
            CREATE_CONTENT_VIEW -> {
                val controller = where as ViewController
                val initParams = payload as ContentParams
                // The view is created and loaded only once.
                if (controller.view == null) {
                    controller.view = ContentView(controller.context, initParams, controller.params)
                        .apply {
                            // The ControllerListener wraps this controller, so the new view's
                            // events are routed back to it.
                            listener =
                                ControllerListener(controller)
                        }
                    BidMachineUtils.logDebug(controller.view?.kind, "load")
                    // The safe calls mean loading is skipped if the presenter is null.
                    controller.view?.presenter?.loadContent()
                }
            }

            else -> {
                // Reached by every unlisted kind, e.g. 8 or -1, so an unknown kind with the wrong
                // target fails on this cast.
                val adView = where as AdViewContainer
                val drawable = payload as Drawable
                adView.background = drawable
            }
        }
    }

    /**
     * Values are not in declaration order: the privacy sheet is 0, and MRAID is 5 while video is
     * 6. Each value must stay distinct for its branch to be reached.
     */
    companion object {
        const val ON_CLICK = 1

        const val ON_BROKEN_CREATIVE = 2

        const val ON_PRIVACY_SHEET = 0

        const val SHOW_PLACEHOLDER = 3

        const val START_AD_PHASE = 4

        const val ON_VIDEO_VIEWABILITY_REGISTER = 6

        const val ON_MRAID_VIEWABILITY_REGISTER = 5

        const val CREATE_CONTENT_VIEW = 7
    }
}
