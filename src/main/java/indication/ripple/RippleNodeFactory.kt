/*
 * Makes one ripple node per interaction source, each tinted with the factory's color; factories
 * compare equal when their colors match.
 */
package indication.ripple

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode

class RippleNodeFactory(private val color: Color) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return RippleNode(interactionSource = interactionSource, color = color)
    }

    override fun equals(other: Any?): Boolean {
        val rhs = (other as? RippleNodeFactory)?.color
            ?: return false
        return rhs == color
    }

    /**
     * Every instance returns the same constant, so factories that are equal by color also share a
     * hash code.
     */
    override fun hashCode(): Int {
        return 300
    }
}
