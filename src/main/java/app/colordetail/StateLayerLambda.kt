/*
 * One invokable class serves several receiver lambdas, and caseId picks the behavior on every
 * call. It reads stateRef.value at call time, so each layer or draw pass uses the current state
 * value. Cases 0, 1 and 5 to 8 treat the receiver as a GraphicsLayerScope and convert the value
 * from Number to Float. Cases 2 to 4, and any other id, treat the receiver as a DrawScope and the
 * value as a Color. A receiver or value of another type throws ClassCastException.
 */
package app.colordetail

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Sdílená lambda: caseId určuje, zda jde o graphicsLayer, nebo drawBehind
class StateLayerLambda(val stateRef: State<*>, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (caseId) {
            // Cases 0 and 1 pass one float to both I1IIilIii1l and Il1LL1lLLIl; for example, an
            // Int state of 2 becomes 2.0f for each call.
            0 -> {
                val layer = receiver as GraphicsLayerScope
                val value = (stateRef.value as Number).toFloat()
                layer.I1IIilIii1l(value)
                layer.Il1LL1lLLIl(value)
            }
            1 -> {
                val layer = receiver as GraphicsLayerScope
                val value = (stateRef.value as Number).toFloat()
                layer.I1IIilIii1l(value)
                layer.Il1LL1lLLIl(value)
            }
            2 -> {
                val drawScope = receiver as DrawScope
                drawScope.ii1lllllliiI(stateRef.value as Color)
            }
            3 -> {
                val drawScope = receiver as DrawScope
                drawScope.ii1lllllliiI(stateRef.value as Color)
            }
            4 -> {
                val drawScope = receiver as DrawScope
                drawScope.ii1lllllliiI(stateRef.value as Color)
            }
            // Only case 5 calls IIILLlIi1IilI, while cases 6 to 8 share ILill1111LIIi.
            5 -> {
                val layer = receiver as GraphicsLayerScope
                layer.IIILLlIi1IilI((stateRef.value as Number).toFloat())
            }
            6 -> {
                val layer = receiver as GraphicsLayerScope
                layer.ILill1111LIIi((stateRef.value as Number).toFloat())
            }
            7 -> {
                val layer = receiver as GraphicsLayerScope
                layer.ILill1111LIIi((stateRef.value as Number).toFloat())
            }
            8 -> {
                val layer = receiver as GraphicsLayerScope
                layer.ILill1111LIIi((stateRef.value as Number).toFloat())
            }
            else -> {
                // Any caseId outside 0 to 8, including negative values, lands here and takes the
                // Color path.
                val drawScope = receiver as DrawScope
                drawScope.ii1lllllliiI(stateRef.value as Color)
            }
        }
    }
}
