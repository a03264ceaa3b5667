package app.daily.ui

import kotlin.jvm.functions.Function3 as SuspendFunction3
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.melnelia.shared.data.model.DailyData
import components.BackgroundBoxKt
import components.ProgressBadgeKt
import dimens.AppDimens
import kotlin.text.StringsKt
import lambdas.ComposeLambdas
import org.jetbrains.compose.resources.DrawableResource
import res.DrawableResources

/**
 * Slot body picked by variant. 0 and any unknown value draw the progress badge, 1 draws the day
 * badge, and 2 draws the day text inside that badge.
 */
public class DailyProgressContent(
    @JvmField val data: DailyData,
    @JvmField val variant: Int,
) : SuspendFunction3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        // Shared by variant 0 and the fallback branch, so both place the progress badge the same
        // way.
        val badgeAlignment: BiasAlignment = Alignment.Companion.iLIIIIilI1ilI
        when (variant) {
            0 -> {
                // receiver is the AnimatedVisibilityScope
                val composer = composerArg as Composer
                ProgressBadgeKt.ProgressBadge(
                    data.colorAttribute.progress,
                    data.colorAttribute.finished,
                    with(BoxScopeInstance) { Modifier.align(badgeAlignment) },
                    composer,
                    0,
                )
            }
            1 -> {
                // receiver is the AnimatedVisibilityScope
                val composer = composerArg as Composer
                val icon: DrawableResource = DrawableResources.dayBadge.value
                val padded = PaddingKt.iLIIIIilI1ilI(
                    with(BoxScopeInstance) { Modifier.align(Alignment.Companion.IIILLlIi1IilI) },
                    0.0f,
                    AppDimens.dp(4f),
                    AppDimens.dp(6f),
                    0.0f,
                    9,
                )
                // Used for both width and height, so the day badge is a 40 by 40 dp square.
                val iconSize = 40f
                val sized = SizeKt.IlLL1ILilL(padded, AppDimens.dp(iconSize), AppDimens.dp(iconSize))
                // The day number is drawn inside the badge background
                val content: ComposableLambdaImpl = ComposableLambdaKt.IIILLlIi1IilI(
                    -290330615,
                    DailyProgressContent(data, 2),
                    composer,
                )
                // The content is a new instance of this class with variant 2 over the same data,
                // so the text always shows the day of the badge around it.
                BackgroundBoxKt.BackgroundBox(icon, sized, Alignment.Companion.iilLiILi, content, composer, 3456)
            }
            2 -> {
                // receiver is the BoxScope of BackgroundBox
                val composer = composerArg as Composer
                val flags = changed as Int
                // Follows the usual Compose changed-flags check on bit 0 and mask 0x11. When it
                // fails, the else branch lets the composer skip this group instead of rebuilding
                // the text.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val dayText = StringsKt.I1Ill11L(2, data.day.toString())
                    val style = TextStyle(
                        color = Color(4292172031L),
                        fontSize = AppDimens.sp(14),
                        fontWeight = FontWeight.iILlIl1IilI1i,
                    )
                    // The semantics lambda is created on first composition and stored in the
                    // composer. Later recompositions reuse that same instance for
                    // Modifier.semantics.
                    var semanticsBlock = composer.IiIIL11IIlL1l()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = ComposeLambdas(24)
                        composer.Il1LL1lLLIl(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
                    TextKt.i1iL1ILlll1lL(
                        dayText, Modifier.semantics(false, properties), 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, style, composer, 0, 0, 131068,
                    )
                } else {
                    composer.Ill1L1lILi1()
                }
            }
            else -> {
                // receiver is the AnimatedVisibilityScope
                val composer = composerArg as Composer
                ProgressBadgeKt.ProgressBadge(
                    data.colorAttribute.progress,
                    data.colorAttribute.finished,
                    with(BoxScopeInstance) { Modifier.align(badgeAlignment) },
                    composer,
                    0,
                )
            }
        }
        return Unit
    }
}
