/*
 * Holds a stored mode and offset and acts on them when invoked. Modes 0 and 1 cast the argument to
 * GraphicsLayerScope, call ILill1111LIIi on it with the offset negated or as is, and return Unit.
 * Any other mode ignores the argument and returns a Boolean.
 */
package app.colordetail

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerOffsetLambda : Function1<Any?, Any> {
    @JvmField val mode: Int
    @JvmField val offset: Float

    constructor(offset: Float, mode: Int) {
        this.mode = mode
        this.offset = offset
    }

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val scope = value as GraphicsLayerScope
                // Mode 0 passes the negated offset, so a mode 0 and a mode 1 instance built with
                // the same offset pass opposite values.
                scope.ILill1111LIIi(-this.offset)
                return Unit
            }
            1 -> {
                val scope = value as GraphicsLayerScope
                scope.ILill1111LIIi(this.offset)
                return Unit
            }
            else -> {
                // Checks the stored offset, not the argument: inside [0, 1] but not at either end.
                val offset = this.offset
                val d = offset.toDouble()
                return 0.0 <= d && d <= 1.0 && offset !in arrayOf(0.0f, 1.0f)
            }
        }
    }
}
