/*
 * Base for an ad element view that shows or hides its view, runs tracking only while it is both
 * visible and started, and tears itself down on destroy. setVisible, start, resume and stop each
 * update volatile flags and then call refreshDetection. refreshDetection is the one place that
 * starts or stops tracking. Subclasses supply the view through getContentView and get hooks for
 * attach, ready and release.
 */
package io.bidmachine.rendering.internal.adform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdPlaybackAdapter
import app.nativead.bridge.NativeAdBridge
import app.pipeline.ScreenIntent
import com.google.android.material.datepicker.IlLL11iiiIlLL_2
import io.bidmachine.iab.utils.ClickAreaFactory
import io.bidmachine.rendering.AdRepository
import io.bidmachine.rendering.internal.BackHandlerCallback
import io.bidmachine.rendering.internal.EventLogger
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeTask
import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm
import io.bidmachine.rendering.model.AdElementParams
import io.bidmachine.rendering.model.AlgorithmType
import io.bidmachine.rendering.model.ElementType
import io.bidmachine.rendering.model.VideoEvent
import io.bidmachine.util.DrawStateLambda
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class AdformElementView(
    context: Context,
    val assetsHolder: Any,
    val repository: AdRepository,
    val adElementParams: AdElementParams,
    val adFormListener: AdPlaybackAdapter,
    eventCallback: NativeAdBridge,
    val brokenCreativeDetector: BrokenCreativeDetector?,
) : BackHandlerCallback(eventCallback), View.OnClickListener {

    val applicationContext: Context = context.applicationContext

    val adElement = adElementParams.adElement

    /**
     * Null when the element has no textFlow; every later use goes through ?. so the click-related
     * calls are simply skipped.
     */
    val clickHandler = adElement.textFlow?.let {
        ScreenIntent.createClickHandler(applicationContext, repository, it)
    }

    /**
     * Goes from false to true when tracking starts and back when it stops. The start work
     * therefore runs once per visible-and-started period, even across repeated or concurrent
     * refreshDetection calls.
     */
    val trackingStarted = AtomicBoolean(false)

    @Volatile
    @JvmField
    var visible = true

    /**
     * Updated only while not destroyed, and refreshDetection reads this rather than visible, so a
     * setVisible after destroy cannot change tracking.
     */
    @Volatile
    @JvmField
    var wasVisible = visible

    var container: FrameLayout? = null

    @Volatile
    @JvmField
    var destroyed: Boolean = false

    @Volatile
    @JvmField
    var started: Boolean = false

    abstract fun getContentView(): View?

    open fun onAttach() = Unit

    abstract fun onReady()

    open fun onRelease() = Unit

    /**
     * Final so every subclass tears down in the same order. stopped is set before stop so a
     * concurrent refreshDetection skips building a new task, and onRelease runs last.
     */
    final override fun destroy() {
        super.destroy()
        clickHandler?.let { intent ->
            intent.iLIIIIilI1ilI()
        }

        brokenCreativeDetector?.let { detector ->
            detector.stopped.set(true)
            detector.stop()
        }

        onRelease()
    }

    fun getDisplayView(): View? {
        return container ?: getContentView()
    }

    open fun onAttachRoot(rootContainer: ViewGroup) = Unit

    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (!destroyed) {
            if (visible) {
                DrawStateLambda.show(getDisplayView())
            } else {
                DrawStateLambda.hide(getDisplayView())
            }
            wasVisible = visible
            refreshDetection()
        }
    }

    open fun start() {
        started = true
        refreshDetection()
    }

    open fun resume() {
        start()
    }

    open fun stop() {
        started = false
        refreshDetection()
    }

    fun refreshDetection() {
        // With no content view this returns early, so tracking waits for the next setVisible,
        // start or stop after the view exists.
        val contentView = getContentView() ?: return
        // Example: start() with wasVisible true runs the block once. setVisible(false) takes the
        // else branch, resets trackingStarted and stops the detector. setVisible(true) runs the
        // block again.
        if (wasVisible && started) {
            if (trackingStarted.compareAndSet(false, true)) {
                // Default-argument call: the last value is the mask of omitted parameters
                clickHandler?.let {
                    IlLL11iiiIlLL_2.ILill1111LIIi(it, assetsHolder, contentView, null, null, EventLogger(), 12)
                }
                brokenCreativeDetector?.run {
                    // Setup is skipped once the detector has finished or been stopped; the lock
                    // plus queued lets only one caller build the task.
                    if (!finished.get() && !stopped.get()) {
                        synchronized(lock) {
                            if (queued.compareAndSet(false, true)) {
                                // Each algorithm type maps to its own integer code. An empty list
                                // builds no task and starts nothing.
                                val detectionAlgorithms: List<DetectionAlgorithm> = config.algorithms.map { params ->
                                    when (params.type) {
                                        AlgorithmType.DuplicateView -> DetectionAlgorithm(params, 1)
                                        AlgorithmType.BackgroundColor -> DetectionAlgorithm(params, 0)
                                        AlgorithmType.Overflow -> DetectionAlgorithm(params, 2)
                                    }
                                }
                                if (detectionAlgorithms.isNotEmpty()) {
                                    startTime = System.currentTimeMillis()
                                    val handler = handlerProvider.value.handler
                                    task = BrokenCreativeTask(
                                        contentView,
                                        handler,
                                        config.interval,
                                        detectionAlgorithms
                                    ) { detected ->
                                        if (detected) {
                                            algorithmDetected()
                                        } else {
                                            algorithmNotDetected()
                                        }
                                    }
                                    start()
                                }
                            }
                        }
                    }
                }
                // Runs once per start of tracking, whether or not a click handler or detector
                // exists.
                adFormListener.onAdFormShown(this)
            }
        } else if (trackingStarted.compareAndSet(true, false)) {
            brokenCreativeDetector?.stop()
        }
    }

    /**
     * Logs with the content view id, or -1 when there is none; the clicked view argument is not
     * used.
     */
    final override fun onClick(view: View?) {
        val contentView = getContentView()
        EventLogger.log(VideoEvent.OnClick, contentView?.id ?: -1)
    }

    final override fun toString(): String {
        return "type - ${adElementParams.type}, name - ${adElementParams.name}"
    }

    open fun trackClick(clickAreaFactory: ClickAreaFactory) {
        val view = getContentView()
        EventLogger.log(VideoEvent.OnClick, view?.id ?: -1)
    }

    /**
     * A non-null clickHandler takes precedence. Otherwise the element's background colour is set
     * only for types outside supportedTypes, so Image and Label views are left untouched.
     */
    open fun applyBackground(view: View, clickHandler: IlLL11iiiIlLL_2?) {
        when {
            // Default-argument call: the last value is the mask of omitted parameters
            clickHandler != null -> IlLL11iiiIlLL_2.ILill1111LIIi(clickHandler, assetsHolder, view, null, null, null, 60)
            else -> {
                val backgroundColor = adElement.backgroundColor
                if (backgroundColor != null) {
                    adElementParams.type.also { type ->
                        if (type !in supportedTypes) {
                            try {
                                view.setBackgroundColor(backgroundColor.toInt())
                            } catch (e: Throwable) {

                            }
                        }
                    }
                }
            }
        }
    }

    final override fun getName(): String = adElementParams.name

    companion object {
        @JvmField
        val supportedTypes = arrayOf(ElementType.Image, ElementType.Label)
    }
}
