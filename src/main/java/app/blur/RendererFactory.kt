/*
 * When invoked, builds a new renderer chosen by the kind number. Kinds 0 and 1 are set to Normal
 * mode with a preset color or pattern painters. Kinds 2 to 5 receive the host's scope and other
 * host parts. Any other number falls back to AsyncVectorRenderer.
 */
package app.blur

import androidx.compose.ui.graphics.Color
import app.coloring.ColorMode
import app.pattern.PatternPainter

/**
 * 按类型编号创建对应的渲染器
 */
class RendererFactory(val host: RenderHost, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val renderer = SolidPathRenderer(host)
                renderer.mode = ColorMode.Normal
                renderer.color = Color.IlLL11iiiIlLL
                renderer
            }
            1 -> {
                val renderer = PatternPathRenderer(host)
                renderer.mode = ColorMode.Normal
                renderer.primaryPainter = PatternPainter(3)
                renderer.secondaryPainter = PatternPainter(3)
                renderer
            }
            2 -> ScopedPathRenderer(host.scope, host)
            3 -> ScopedLayerRenderer(host.scope, host)
            4 -> CachedPathRenderer(host.scope, host)
            // Unlike kinds 2 to 4, this renderer gets the host's text measurer and density instead
            // of the host as callback.
            5 -> TextRenderer(host.scope, host.textMeasurer, host.density)
            else -> AsyncVectorRenderer(host.scope, host)
        }
    }
}
