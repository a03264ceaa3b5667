package app.daily.ui

import kotlin.jvm.functions.Function3 as SuspendFunction3
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.resources.strings.Res
import app.resources.strings.icon_daily_day
import app.ui.dimens.scaledDp
import com.melnelia.shared.data.model.DailyData
import components.BackgroundBox
import compose.ui.DrawProgressBadge
import dimens.Dimens

/**
 * Slot body picked by variant. 0 and any unknown value draw the progress badge, 1 draws the day
 * badge, and 2 draws the day text inside that badge.
 */
public class DailyProgressContent(
    @JvmField val data: DailyData,
    @JvmField val variant: Int,
) : SuspendFunction3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        // The card aligns the AnimatedVisibility that holds a badge, so the badge itself (outside
        // any Box) takes a plain Modifier.
        val content: @Composable () -> Unit = when (variant) {
            // receiver is the AnimatedVisibilityScope
            0 -> { { DrawProgressBadge(data.colorAttribute.progress, data.colorAttribute.finished, Modifier) } }
            1 -> { {
                // Used for both width and height, so the day badge is a 40 by 40 dp square.
                val iconSize = 40
                // The day number is drawn inside the badge background
                BackgroundBox(Res.drawable.icon_daily_day, Modifier.padding(top = scaledDp(4), end = scaledDp(6)).size(scaledDp(iconSize), scaledDp(iconSize)), Alignment.Center, DailyProgressContent(data, 2) as @Composable BoxScope.() -> Unit)
            } }
            // receiver is the BoxScope of BackgroundBox
            2 -> { {
                val dayText = data.day.toString().padStart(2, '0')
                Text(dayText, Modifier.semantics { }, style = TextStyle(color = Color(4292172031L), fontSize = Dimens.scaledSp(14), fontWeight = FontWeight.Bold))
            } }
            else -> { { DrawProgressBadge(data.colorAttribute.progress, data.colorAttribute.finished, Modifier) } }
        }
        // Only the force bit carries over: the other bits describe the receiver, which the body does not take.
        (content as (Composer, Int) -> Unit)(composerArg as Composer, (changed as Int) and 1)
        return Unit
    }
}
