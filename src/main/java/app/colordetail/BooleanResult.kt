/*
 * Packs several unrelated one-argument callbacks into one function type, chosen by the kind fixed
 * at construction. Each branch casts target and arg to the types it needs, so a mismatched pair
 * throws ClassCastException. Kind 0 returns null and every other kind returns Unit.
 */
package app.colordetail

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt
import java.util.concurrent.CancellationException
import okhttp3.Call

/**
 * Single-argument callback shared by several call sites; [kind] selects the action
 * that is applied to [target].
 */
class BooleanResult(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // The element is looked up and discarded; an index outside the list throws.
            0 -> {
                (target as List<*>)[(arg as Number).toInt()]
                return null
            }
            1 -> {
                val scope = arg as GraphicsLayerScope
                // The float is read at each call, so the layer gets the state's latest value.
                scope.IIILLlIi1IilI((target as MutableFloatState).floatValue)
                return Unit
            }
            // Gives the layer the same clipped rounded shape as the detail box, with the radius
            // read from the state at call time.
            2 -> {
                val scope = arg as GraphicsLayerScope
                scope.clip = true
                @Suppress("UNCHECKED_CAST")
                scope.shape = RoundedCornerShape((target as State<Dp>).value)
                return Unit
            }
            3 -> {
                val receiver = arg as SemanticsPropertyReceiver
                ToolingUtilsKt.i1lLLiILI(receiver, target as Measurer)
                return Unit
            }
            4 -> {
                (target as IiilIILiLI1.iILLIILii_2).resumeWith(Result.success(Unit))
                return Unit
            }
            5 -> {
                (target as Call).cancel()
                return Unit
            }
            6 -> {
                (target as IiilIILiLI1.IlLliiiI_2).dispose()
                return Unit
            }
            else -> {
                // Any kind outside 0 to 6 lands here, and a null arg does nothing. For example,
                // IOException("timeout") is passed on as CancellationException("timeout").
                val error = arg as Throwable?
                if (error != null) {
                    // Reuse the cancellation as is, otherwise wrap the failure message
                    val cancellation = (error as? CancellationException) ?: CancellationException(error.message)
                    (target as IiilIILiLI1.I1i1lIiIiL).iILlIl1IilI1i(cancellation)
                }
                return Unit
            }
        }
    }
}
