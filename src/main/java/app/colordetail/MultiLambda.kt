package app.colordetail

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.colordata.PaintItem
import compose.ui.DisposableLaunchEffect
import app.registry.UrlEncoder
import io.bidmachine.BidMachine
import io.bidmachine.internal.i1lLLiILI_2

/**
 * One-argument callback shared by several call sites; [kind] selects the behaviour:
 *
 * - 0: sets two graphics layer properties to the value of the captured state when
 *   [enabled], otherwise to 1f.
 * - 1: DisposableEffect body returning a [DisposableLaunchEffect] for the captured item.
 * - 2: tap callback that runs the captured function when [enabled].
 * - 3: URL-encodes one byte into the captured StringBuilder, writing a space as '+'
 *   when [enabled].
 * - otherwise: forwards [enabled], the captured string and the argument to BidMachine.
 */
class MultiLambda(
    val kind: Int,
    val captured: Any?,
    val enabled: Boolean,
) : Function1<Any?, Any?> {

    /**
     * A StringBuilder caller always selects kind 3, the URL-encoding branch.
     */
    constructor(builder: StringBuilder, enabled: Boolean) : this(3, builder, enabled)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Casts are unchecked. A captured value or argument of the wrong type for kind
                // throws ClassCastException.
                val state = captured as State<Number>
                val scope = p1 as GraphicsLayerScope
                if (enabled) {
                    scope.I1IIilIii1l(state.value.toFloat())
                    scope.Il1LL1lLLIl(state.value.toFloat())
                } else {
                    scope.I1IIilIii1l(1f)
                    scope.Il1LL1lLLIl(1f)
                }
                return Unit
            }
            1 -> {
                val item = captured as PaintItem
                return DisposableLaunchEffect(item, enabled)
            }
            2 -> {
                val function = captured as () -> Unit
                val offset = p1 as Offset
                // The offset is never read. When disabled, a tap does nothing and returns Unit.
                return if (enabled) {
                    function()
                } else {
                    Unit
                }
            }
            3 -> {
                val sb = captured as StringBuilder
                val b = p1 as Byte
                val byteValue = b
                // Safe and special bytes are appended unchanged as characters. Byte 32 becomes '+'
                // only when enabled. Otherwise it is passed to percentEncode like any other byte.
                if (UrlEncoder.safeBytes.contains(byteValue) || UrlEncoder.specialBytes.contains(byteValue)) {
                    sb.append(byteValue.toInt().toChar())
                } else if (enabled && byteValue == 32.toByte()) {
                    sb.append('+')
                } else {
                    sb.append(UrlEncoder.percentEncode(byteValue))
                }
                return Unit
            }
            else -> {
                val text = captured as String
                val bidMachineObject = p1 as i1lLLiILI_2
                return BidMachine.ilLLiIilIIl(enabled, text, bidMachineObject)
            }
        }
    }
}
