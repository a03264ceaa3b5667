/*
 * Draws a 70 dp bar with a back button pinned to the start edge. At the end edge sits a row with a
 * store button and a tip count badge. The bar holds no state: every click, the badge's
 * end-of-animation event and the badge icon's position go straight to the caller's lambdas.
 */
package app.colorgame.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.animation.CountBadge
import dimens.screenEdgePadding
import app.resources.strings.Res
import app.resources.strings.ic_back
import app.resources.strings.ic_store
import compose.ui.BackgroundIconButton
import uimodifiers.withBarStyle

/**
 * showTips turns the badge animation on and onShimmerTipsAnimEnd runs when it finishes. tipRect
 * receives only the icon's position value; the count's position is dropped.
 */
@Composable
fun TipsBar(count: Int, showTips: Boolean, onShimmerTipsAnimEnd: () -> Unit, tipRect: (Any) -> Unit, onClickBack: () -> Unit, onClickStore: () -> Unit, onClickTips: () -> Unit, modifier: Modifier = Modifier)
{
    Box(modifier = modifier
        .fillMaxWidth()
        .withBarStyle()
        .height(70.dp)) {
        // The button is 48 dp with a 24 dp icon, and the Button role lets accessibility services
        // announce it as a button.
        BackgroundIconButton(onClickBack, 48.dp, 24.dp, Res.drawable.ic_back, Modifier
            .semantics { role = Role.Button }
            .align(Alignment.CenterStart)
            .padding(start = screenEdgePadding))

        Row(modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = screenEdgePadding),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The store icon is drawn larger, at 36 dp, inside the same 48 dp button size.
            BackgroundIconButton(onClickStore, 48.dp, 36.dp, Res.drawable.ic_store, Modifier
                .semantics { role = Role.Button }
                .padding(start = 16.dp))
            Spacer(Modifier.width(16.dp))

            // checkFree is fixed to true here, so callers cannot change it.
            CountBadge(
                count = count,
                checkFree = true,
                modifier = Modifier.semantics { role = Role.Button },
                animate = showTips,
                onFinished = onShimmerTipsAnimEnd,
                onClick = onClickTips,
                onCountPositioned = {},
                onIconPositioned = { tipRect(it) }
            )
        }
    }
}
