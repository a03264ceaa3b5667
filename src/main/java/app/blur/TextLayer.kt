/*
 * Turns the text records of a layout result into measured, positioned labels and draws them.
 * updateLayout needs both layoutInput and layoutResult set. It launches a coroutine that measures
 * each non-blank label, reusing measurements cached by text, density and font size, then swaps the
 * finished list into layers. draw reads the current layers snapshot under the input's translate
 * and scale transform, so it shows whatever list the latest finished job produced.
 */
package app.blur

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import app.svg.BlurLayout
import app.svg.SvgColorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextLayer(
    val coroutineScope: CoroutineScope,
    val textMeasurer: TextMeasurer,
    val density: Density
) {
    var layoutInput: BlurLayout? = null
    var layoutResult: SvgColorViewModel? = null

    /**
     * Volatile so draw, reading from another thread, sees the list the job assigned in one piece.
     */
    @Volatile var layers: List<TextRenderData> = emptyList()
    /**
     * Each new measurement replaces this map with a new one instead of mutating it, so a reader
     * holding an older map keeps a stable view.
     */
    @Volatile var layoutCache: Map<TextCacheKey, TextLayoutResult> = emptyMap()

    var visible: Boolean = true
    var fontSize: Float = 20f

    var job: Job? = null

    fun updateLayout() {
        val input = layoutInput ?: return
        val result = layoutResult ?: return

        val entries = result.itemsInView
        // With no entries in view, layers is cleared at once and any running job is cancelled, so
        // no coroutine is launched.
        if (entries.isEmpty()) {
            job?.cancel()
            layers = emptyList()
            return
        }

        // Cancels the previous measuring job before starting one for the new entries.
        job?.cancel()

        val safeBounds = input.clipRect
        // Lookups in the job use this snapshot, while new measurements are added to the live
        // layoutCache.
        val snapshotCache = layoutCache

        // Measures the labels off the draw path; the finished list replaces [layers] at once.
        job = coroutineScope.launch {
            val newLayers = entries.mapNotNull { record ->
                val raw = record.text
                // Blank labels produce no render entry.
                if (raw.isBlank()) return@mapNotNull null

                val density = record.density

                val layoutKey = TextCacheKey(raw, density, fontSize)
                val cached = snapshotCache[layoutKey]

                val layoutResult = cached ?: textMeasurer.measure(
                    text = AnnotatedString(raw),
                    style = TextStyle(
                        fontSize = fontSize.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                ).also {
                    layoutCache = layoutCache + (layoutKey to it)
                }

                val offsetX = record.x
                val offsetY = record.y
                // Centers the label on the record point, then clamps it; for example, x = 5 with a
                // width of 40 gives -15, which is clamped to 0.
                val topLeft = Offset(
                    x = (offsetX - layoutResult.size.width / 2f).coerceIn(
                        minimumValue = 0f,
                        maximumValue = safeBounds.width
                    ),
                    y = (offsetY - layoutResult.size.height / 2f).coerceIn(
                        minimumValue = 0f,
                        maximumValue = safeBounds.height
                    )
                )
                TextRenderData(
                    textLayoutResult = layoutResult,
                    rect = Rect(topLeft, layoutResult.size.toSize()),
                    topLeft = topLeft
                )
            }

            layers = newLayers
        }
    }

    fun draw(drawScope: DrawScope) {
        // When hidden, nothing is drawn, but layers stays as it is.
        if (!visible) return
        val input = layoutInput ?: return
        val snapshot = layers

        drawScope.withTransform({
            translate(left = input.offsetX, top = input.offsetY)
            scale(input.currentRadius, input.targetRadius)
        }) {
            for (layer in snapshot) {
                drawText(layer.textLayoutResult, topLeft = layer.topLeft)
            }
        }
    }
}
