/*
 * Implements three single-argument lambdas chosen by caseId. Cases 0 and 1 place up to two
 * Placeables in a PlacementScope, using a packed Constraints value and a fraction. Any other
 * caseId forwards an Animatable, the fraction, the constraints and a DrawScope to v.a. The
 * Animatable constructor always builds case 2, while the list constructor takes its caseId from
 * the caller. Placement positions are derived from the two Constraints accessors, the sizes of the
 * placeables and the fraction, and float results are rounded through MathUtils.
 */
package app.colordetail

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.util.MathUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1

/**
 * target holds either the list of placeables or the Animatable, depending on caseId.
 */
class LayoutPlacementLambda private constructor(
    val caseId: Int,
    val target: Any?,
    val fraction: Float,
    val constraints: Long,
) : Function1<Any?, Any?> {

    constructor(animatable: Animatable<*, *>, fraction: Float, constraints: Long) : this(2, animatable, fraction, constraints)
    constructor(placeables: ArrayList<*>, constraints: Long, fraction: Float, caseId: Int) : this(caseId, placeables, fraction, constraints)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val placeables = target as ArrayList<*>
                val scope = p1 as Placeable.PlacementScope
                val placeable = CollectionsKt.iIll1i11(placeables) as Placeable
                val l = constraints
                // The first placeable is centred within Constraints.iLIIIIilI1ilI(l) and its
                // bottom edge meets Constraints.iLlll1lIIL(l); with values 400 and 300 and a 100 x
                // 50 placeable, it lands at (150, 250).
                Placeable.PlacementScope.ILIi1L11I1l(
                    scope,
                    placeable,
                    (Constraints.iLIIIIilI1ilI(l) - placeable.width) / 2,
                    Constraints.iLlll1lIIL(l) - placeable.height,
                )
                val placeable1 = CollectionsKt.IiIiiiIlLIiLl(1, placeables) as Placeable?
                if (placeable1 != null) {
                    val maxX = Constraints.iLIIIIilI1ilI(l).toFloat()
                    // width / 2 is integer division taken before the float subtraction; fraction
                    // 0.25 with 400 and a 61-wide placeable gives 100 - 30 = 70.
                    scope.IIiLLLI1IIi11(
                        placeable1,
                        MathUtils.roundFloat(fraction * maxX - placeable1.width / 2),
                        Constraints.iLlll1lIIL(l) - placeable1.height,
                        0.0f,
                    )
                }
                return Unit
            }
            1 -> {
                val placeables = target as ArrayList<*>
                val scope = p1 as Placeable.PlacementScope
                val placeable = CollectionsKt.iIll1i11(placeables) as Placeable
                val l = constraints
                // The first placeable's vertical centre sits at 0.372 times
                // Constraints.iLlll1lIIL(l): with 1000 and a 100-high placeable, y = 372 - 50 =
                // 322.
                Placeable.PlacementScope.ILIi1L11I1l(
                    scope,
                    placeable,
                    (Constraints.iLIIIIilI1ilI(l) - placeable.width) / 2,
                    MathUtils.roundDouble(Constraints.iLlll1lIIL(l) * 0.372 - placeable.height / 2),
                )
                // The second placeable goes below the first, separated by the fraction value
                val placeable1 = CollectionsKt.ii11Iii1LII1l(placeables) as Placeable
                scope.IIiLLLI1IIi11(
                    placeable1,
                    (Constraints.iLIIIIilI1ilI(l) - placeable1.width) / 2,
                    MathUtils.roundDouble(Constraints.iLlll1lIIL(l) * 0.372 + placeable.height / 2 + fraction),
                    0.0f,
                )
                return Unit
            }
            else -> {
                val animatable = target as Animatable<*, *>
                val l = constraints
                val scope = p1 as DrawScope
                // caseId 2, and any id other than 0 or 1, ends up here and returns whatever v.a
                // returns.
                return v.a(animatable, fraction, l, scope)
            }
        }
    }
}
