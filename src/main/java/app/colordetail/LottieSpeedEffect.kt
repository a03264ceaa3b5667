/*
 * Applies one animated value to either a graphics layer or a draw scope, with the branch fixed at
 * construction by the integer type.
 */
package app.colordetail

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Graphics-layer or draw-behind block; [type] selects which property the animated value drives.
class LottieSpeedEffect(
    val valueProvider: Animatable<*, *>,
    val type: Int,
) : (Any) -> Unit {
    override operator fun invoke(layer: Any) {
        // Types 1 and 2 set scaleX and scaleY, and type 8 fills the DrawScope with the value as a
        // Color. Every other type, including unlisted ones, sets alpha. Both the layer and the
        // Animatable's value are cast with as, so a mismatched pairing throws ClassCastException
        // when this runs.
        when (type) {
            0 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            1 -> (layer as GraphicsLayerScope).apply {
                scaleX = valueProvider.value as Float
                scaleY = valueProvider.value as Float
            }
            2 -> (layer as GraphicsLayerScope).apply {
                scaleX = valueProvider.value as Float
                scaleY = valueProvider.value as Float
            }
            3 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            4 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            5 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            6 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            7 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            // With no size argument, drawRect covers the whole draw area from the origin.
            8 -> (layer as DrawScope).drawRect(color = valueProvider.value as Color)
            9 -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
            else -> (layer as GraphicsLayerScope).alpha = valueProvider.value as Float
        }
    }
}
