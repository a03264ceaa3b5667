/*
 * Draws whatever painter painterProvider currently returns, which may be null, and reports that
 * painter's intrinsic size. Alpha and color filter are kept in Compose state and read during
 * drawing, so later calls to applyAlpha or applyColorFilter take effect on the next draw.
 */
package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import app.colorgame.stats.StateToggleAction

class StatefulPainter(
    private val painterProvider: StateToggleAction,
) : Painter() {
    private val alphaState: MutableState<Float> = mutableStateOf(1.0f)
    private val colorFilterState: MutableState<ColorFilter?> = mutableStateOf(null)
    /**
     * Recomputes when state read inside painterProvider changes. A null painter gives
     * Size.Unspecified.
     */
    private val sizeState: State<Size> =
        derivedStateOf {
            painterProvider()?.intrinsicSize ?: Size.Unspecified
        }

    override val intrinsicSize: Size
        get() = sizeState.value

    /**
     * Returning true tells Painter that this painter applies the alpha itself. The same holds for
     * the color filter below.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        // When the provider returns null, nothing is drawn.
        painterProvider()?.let { painter ->
            with(painter) {
                this@onDraw.draw(this@onDraw.size, alphaState.value, colorFilterState.value)
            }
        }
    }
}
