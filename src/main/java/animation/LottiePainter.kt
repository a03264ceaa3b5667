/*
 * A Compose Painter that draws an AnimationPlayer's composition at the progress returned by a
 * lambda. Construction packs the model's width and height into one Long, wraps the progress lambda
 * in derived state, and builds an AnimationState2 renderer, with the assets keyed by id, that it
 * attaches to a CompositionRenderer. Each draw scales from the intrinsic size to the draw size and
 * sets the renderer's timeOffset to the current progress. It then draws through the render context
 * with the last alpha that applyAlpha accepted, and restores the offset afterwards.
 */
package animation

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextMeasurer
import app.lottie.AnimationState2
import app.registry2.CompositionRenderer
import compottie.assets.Asset
import graphics.MatrixUtils
import kotlin.coroutines.CoroutineContext

internal class LottiePainter internal constructor(
    val composition: AnimationPlayer,
    progress: () -> Float,
    assets: List<Asset>,
    fonts: Map<String, Any>,
    textMeasurer: TextMeasurer,
    coroutineContext: CoroutineContext,
    expressionEngineFactory: (Any, Any) -> Any
) : Painter() {

    private val packedSize: Long
    private val matrixValues = Matrix()

    init {
        val model = composition.animation
        // Width's raw float bits go in the upper 32 bits and height's in the lower 32. Masking the
        // height stops the sign extension of toLong from overwriting the width bits.
        packedSize = (model.width.toRawBits().toLong() shl 32) or (model.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    private val alphaState = mutableStateOf(1f)

    override fun applyAlpha(alpha: Float): Boolean {
        // Returning false tells Painter to apply out-of-range alpha itself.
        if (alpha !in 0f..1f) return false
        alphaState.value = alpha
        return true
    }

    private val renderContext = CompositionRenderer(composition)

    override val intrinsicSize: Size
        get() {
            val s = packedSize
            return Size(
                width = Float.fromBits((s shr 32).toInt()),
                height = Float.fromBits((s and 0xFFFFFFFFL).toInt())
            )
        }

    /**
     * onDraw reads this value, so drawing follows whatever state the lambda reads.
     */
    private val progress: State<Number> = derivedStateOf { progress() }
    private val renderer: AnimationState2

    init {
        renderer = AnimationState2(
            composition = composition,
            textMeasurer = textMeasurer,
            assetMap = assets.associateBy { it.id },
            fontMap = fonts,
            time = this.progress.value.toFloat(),
            rendererContext = renderContext,
            coroutineContext = coroutineContext,
            expressionEngineFactory = expressionEngineFactory
        )
        // renderContext and progress are declared above this block, so they are already set when
        // it runs.
        renderContext.attachRenderer(renderer)
    }

    override fun DrawScope.onDraw() {
        val packed = packedSize
        val matrix = matrixValues
        try {
            // Scale from the composition's intrinsic size to the current draw size
            val scaleX = size.width / Float.fromBits((packed shr 32).toInt())
            // For example, a 100x50 composition drawn at 200x200 gives scaleX 2 and scaleY 4, so
            // the scaling need not be uniform.
            val scaleY = size.height / Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            // One Matrix is reset and reused on every draw rather than allocated each time.
            MatrixUtils.fastReset(matrix)
            MatrixUtils.preScale(scaleX, scaleY, matrix)
            // Draw with the renderer's time set to the current progress, then restore it
            val renderer = this@LottiePainter.renderer
            val frame = this@LottiePainter.progress.value.toFloat()
            val saved = renderer.timeOffset
            try {
                renderer.timeOffset = frame
                renderContext.draw(this, matrix, alphaState.value, renderer)
            } finally {
                // Runs even if draw throws, so the renderer keeps the time it was built with
                // between draws.
                renderer.timeOffset = saved
            }
        } catch (t: Throwable) {
            // Lottie crashed in draw; the error is swallowed
        }
    }

}
