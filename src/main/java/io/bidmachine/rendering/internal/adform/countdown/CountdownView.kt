/*
 * Shows an ad countdown element in one of four forms, chosen by `type`: a ProgressView timer, a
 * TextView label, an ImageView icon or a ProgressView2 pie. `contentView` is built once from
 * `type`. Every override then branches on `type` and casts `contentView` to the matching class.
 * `onRelease` styles the text or starts the icon image loading, then reports the element to
 * `listener.onAdFormLoaded`. `startCountdown`, `resume`, `stop` and `onReady` drive and tear down
 * the ProgressView timer. `updateProgress` feeds the pie, and `applyBackground` draws a rounded,
 * optionally stroked background behind the text.
 */
package io.bidmachine.rendering.internal.adform.countdown

import app.ads.AdPlaybackAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import border.StrokeParams
import callback.EventCallback
import com.facebook.appevents.iLIIL1IiL1i_2
import com.google.android.material.datepicker.IlLL11iiiIlLL_2
import io.bidmachine.AdObserverHandler
import io.bidmachine.rendering.AdRepository
import io.bidmachine.rendering.internal.adform.AdformElementView
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
import io.bidmachine.rendering.internal.repository.MediaFileRepository
import io.bidmachine.rendering.internal.view.ProgressView
import io.bidmachine.rendering.internal.view.ProgressView2
import io.bidmachine.rendering.model.AdElementParams
import io.bidmachine.rendering.internal.controller.MediaResource
import io.bidmachine.rendering.model.ResourceSource
import io.bidmachine.rendering.model.TextResourceSource
import io.bidmachine.rendering.model.UrlResourceSource
import io.bidmachine.rendering.utils.taskmanager.MainLooper
import io.bidmachine.util.Cancelable
import io.bidmachine.util.DimensionUtils
import io.bidmachine.util.gradient.GradientDrawable
import resources.SettingsIntent

/**
 * `type` selects both the content view and each override's branch, but the two disagree on unknown
 * values: a `type` of 7 gets a ProgressView, yet `startCountdown` and `resume` treat it as
 * non-PROGRESS and never start it.
 */
internal class CountdownView(
    context: Context,
    assetsHolder: Any,
    repository: AdRepository,
    private val adElementParams: AdElementParams,
    adFormListener: AdPlaybackAdapter,
    eventCallback: EventCallback,
    brokenCreativeDetector: BrokenCreativeDetector?,
    val type: Int,
) : AdformElementView(
    context,
    assetsHolder,
    repository,
    adElementParams,
    adFormListener,
    eventCallback,
    brokenCreativeDetector
) {

    /**
     * The PROGRESS view and the fallback view call `onCountdownFinished` through the listener set
     * here; `onReady` later sets `view.listener` to null.
     */
    override val contentView = when (type) {
        PROGRESS -> ProgressView(context).apply { setListener { onCountdownFinished() } }
        TEXT -> TextView(context)
        ICON -> ImageView(context)
        PIE -> ProgressView2(context)
        else -> ProgressView(context).apply { setListener { onCountdownFinished() } }
    }

    /**
     * A null resource returns before the repository is touched. The casts of `repository` to
     * MediaFileRepository and of `contentView` to ImageView hold only for the ICON type; otherwise
     * they throw ClassCastException, and the image cast happens inside the callback.
     */
    fun loadResource(resource: iLIIL1IiL1i_2?) {
        resource ?: return
        val onComplete: (Bitmap?) -> Unit = { bitmap ->
            (contentView as ImageView).setImageBitmap(bitmap)
        }
        (repository as MediaFileRepository).load(resource, assetsHolder, onComplete)
    }

    override fun onRelease() {
        when (type) {
            TEXT -> {
                val textContent = contentView as TextView
                textContent.text = adElementParams.text
                val adFormParams = appearance
                adFormParams.textColor?.let { textContent.setTextColor(it) }
                // Size is read as dp and applied only when positive, so zero or a negative value
                // keeps the TextView default.
                adFormParams.textSize?.let { size ->
                    if (size > 0) {
                        textContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
                    }
                }

                adFormParams.fontStyle?.let { style ->
                    textContent.typeface = Typeface.create(Typeface.DEFAULT, style.style)
                }

                // Zero or negative values leave the TextView's own line limit in place.
                adFormParams.maxLines?.let {
                    if (it > 0) {
                        textContent.maxLines = it
                    }
                }

                val ctx = applicationContext
                // The dp value becomes extra pixels between lines, with the spacing multiplier
                // kept at 1.
                adFormParams.lineSpacing?.let {
                    textContent.setLineSpacing(DimensionUtils.dpToPx(ctx, it).toFloat(), 1f)
                }

                // Text is always centered vertically; only the horizontal part comes from the
                // appearance gravity.
                val gravity = Gravity.CENTER_VERTICAL or adFormParams.gravity.style
                textContent.gravity = gravity

                // The shadow uses a 1dp blur and a 1dp offset both right and down, e.g. 2px each
                // at density 2.
                adFormParams.shadowColor?.let {
                    val color = it
                    val radius = DimensionUtils.dpToPx(ctx, 1f).toFloat()
                    val distance = DimensionUtils.dpToPx(ctx, 1f).toFloat()
                    textContent.setShadowLayer(radius, distance, distance, color)
                }

                // Removing font padding leaves the padding set in `applyBackground` as the only
                // vertical spacing.
                textContent.includeFontPadding = false
                listener.onAdFormLoaded(this@CountdownView)
            }

            // `listener.onAdFormLoaded` is called right after the first load is requested, so it
            // can run before any bitmap reaches the ImageView.
            ICON -> {
                loadResource(SettingsIntent.fromUrl(adElementParams.url))
                listener.onAdFormLoaded(this@CountdownView)

                // A null `textElement` or a null field both give null here and fall through to the
                // `content` lookup.
                val resource = adElementParams.textElement?.iIlIi1LIli as ResourceSource?
                if (resource != null) {
                    if (resource is TextResourceSource) {
                        // A null or blank value becomes null, so `loadResource` returns without
                        // loading.
                        loadResource(resource.value?.ifBlank { null }?.let { MediaResource(it) })
                    } else if (resource is UrlResourceSource) {
                        loadResource(SettingsIntent.fromUrl(resource.value))
                    } else {
                        AdObserverHandler.log(
                            adElementParams.message,
                            "Invalid resource type (${resource.javaClass.simpleName}), " +
                                    "it should be Base64ResourceSource or UrlResourceSource"
                        )
                    }
                } else {
                    // Tries the content as a URL, then as Base64, then as a plain resource
                    val content = adElementParams.content
                    val item = SettingsIntent.fromUrl(content)
                        ?: content?.let { SettingsIntent.fromBase64(listOf(it)) }
                        ?: content?.ifBlank { null }?.let { MediaResource(it) }
                    loadResource(item)
                }
            }

            // PIE and unknown types have nothing to load and report ready at once.
            PIE -> listener.onAdFormLoaded(this)
            else -> listener.onAdFormLoaded(this)
        }
    }

    /**
     * Only PROGRESS reacts. The label must parse as an Int: "abc" or "" logs and returns without
     * starting, while "5" passes 5 to `setDuration`. The finished flag, elapsed time and start
     * time are reset first, and the start time comes from `elapsedRealtime`, which wall-clock
     * changes do not affect.
     */
    override fun startCountdown(timerLabelData: String?) {
        if (type == PROGRESS) {
            val view = contentView as ProgressView
            val time = if (!timerLabelData.isNullOrEmpty())
                try {
                    timerLabelData.toInt()
                } catch (throwable: Exception) {
                    null
                }
            else null
            if (time == null) {
                AdObserverHandler.log(null, "Can't obtain time to start")
                return
            }
            view.setDuration(time)
            view.finished.set(false)
            val state = view.state
            state.elapsed = 0L
            state.startTime = SystemClock.elapsedRealtime()
            view.start()
        }
    }

    /**
     * Stops the PROGRESS timer and detaches the view's listener; other types do nothing.
     */
    override fun onReady() {
        when (type) {
            PROGRESS -> {
                val view = contentView as ProgressView
                view.state.started = false
                val timer = view.timer
                if (timer != null) {
                    try {
                        val task: Any = timer
                        // Cancel is attempted only when the timer is Cancelable, and any exception
                        // it throws is swallowed so the cleanup below still runs.
                        if (task is Cancelable) {
                            task.cancel(true)
                        }
                    } catch (throwable: Throwable) {
                    }
                    // The timer is also removed from the main-looper handler whether or not it was
                    // Cancelable, then cleared so a later teardown skips this block.
                    MainLooper.handler.removeCallbacks(timer)
                    view.timer = null
                }
                view.listener = null
            }

            else -> {}
        }
    }

    /**
     * Runs `super.stop` first, then the same timer teardown as `onReady`, except that the view's
     * listener is kept.
     */
    override fun stop() {
        when (type) {
            PROGRESS -> {
                super.stop()
                val view = contentView as ProgressView
                view.state.started = false
                val timer = view.timer
                if (timer != null) {
                    try {
                        val task: Any = timer
                        if (task is Cancelable) {
                            task.cancel(true)
                        }
                    } catch (throwable: Throwable) {
                    }
                    MainLooper.handler.removeCallbacks(timer)
                    view.timer = null
                }
            }

            else -> super.stop()
        }
    }

    /**
     * Only the pie view consumes playback progress; the values are passed through unchanged.
     */
    override fun updateProgress(durationMs: Long, playedMs: Long, progress: Float) {
        when (type) {
            PIE -> (contentView as ProgressView2).updateProgress(durationMs, playedMs, progress)
            else -> {}
        }
    }

    /**
     * PROGRESS restarts the view without resetting `state.elapsed` or `state.startTime` as
     * `startCountdown` does, then signals resumption itself instead of calling `super.resume`.
     */
    override fun resume() {
        when (type) {
            PROGRESS -> {
                val view = contentView as ProgressView
                view.start()
                notifyResumed()
            }

            else -> super.resume()
        }
    }

    override fun applyBackground(view: View, backgroundStyle: IlLL11iiiIlLL_2?) {
        when (type) {
            TEXT -> {
                val textContent = contentView as TextView
                val adFormParams = appearance

                val ctx = applicationContext
                // Corner radius is converted from dp to px and is 0 when unset.
                val cornerRadius = adFormParams.cornerRadius?.let { DimensionUtils.dpToPx(ctx, it) } ?: 0
                val textColor = adFormParams.textColor
                // A stroke needs `strokeEnabled` true, a text color and a positive pixel width,
                // and it is drawn in the text color. For example, 2dp at density 2 gives a 4px
                // stroke.
                val stroke = if (adFormParams.strokeEnabled == true && textColor != null) {
                    val strokeWidth = adFormParams.strokeWidth?.let { DimensionUtils.dpToPx(ctx, it) }
                    if (strokeWidth != null && strokeWidth > 0) {
                        StrokeParams(strokeWidth, textColor, 6)
                    } else {
                        null
                    }
                } else {
                    null
                }

                // When a background style is given, drawing is delegated with the text view,
                // radius and stroke; otherwise a solid drawable is built below.
                if (backgroundStyle != null) {
                    IlLL11iiiIlLL_2.ILill1111LIIi(
                        backgroundStyle,
                        assetsHolder,
                        textContent,
                        cornerRadius,
                        stroke,
                        null,
                        48
                    )
                } else {
                    val background = GradientDrawable()
                    // A missing background color becomes 0, which as an ARGB int is fully
                    // transparent.
                    val bgColor = adFormParams.backgroundColor ?: 0
                    val fill = background.fill
                    val colors = ColorStateList.valueOf(bgColor)
                    fill.gradient = null
                    fill.colors = colors
                    fill.update()
                    background.fillPaint.color = bgColor
                    background.invalidateSelf()
                    background.setCornerRadius(cornerRadius)
                    if (stroke != null) {
                        val strokeWidth = stroke.width
                        GradientDrawable.applyStroke(background, strokeWidth, stroke.color)
                        // Padding matches the stroke width on the sides and shifts the text up by
                        // 2dp. With a 4px stroke at density 2, the padding is left 4, top 0, right
                        // 4 and bottom 8.
                        textContent.setPadding(
                            strokeWidth,
                            strokeWidth - DimensionUtils.dpToPx(ctx, 2f),
                            strokeWidth,
                            DimensionUtils.dpToPx(ctx, 2f) + strokeWidth
                        )
                    }
                    textContent.background = background
                }
            }

            else -> super.applyBackground(view, backgroundStyle)
        }
    }

    /**
     * The values used for `type`; any other value falls through the else branches.
     */
    companion object {
        const val PROGRESS = 0
        const val ICON = 1
        const val TEXT = 2
        const val PIE = 3
    }
}
