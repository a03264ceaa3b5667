/*
 * Builds top bars that pair a back arrow with a title: a fixed 70 dp bar with a bold gray title, a
 * bar that wraps its height and uses the theme's headlineLarge style, and a variant that resolves
 * a string resource before delegating. Each bar stacks a start-aligned back icon and a centered
 * single-line title in one Box. The title is inset on both sides so it never overlaps the icon.
 * Taps on the icon reach the caller's onBackClick through clickableWithDelay.
 */
@file:JvmName("TopBarKt")

package compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.clickable.clickableWithDelay
import app.compose.clickable.noIndicationModifier
import app.resources.strings.Res
import app.resources.strings.ic_back
import dimens.Dimens
import app.ui.theme.AppTheme.AppColors
import app.ui.theme.AppTheme.AppTypography
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The title inset is 28 + 20 * 2 = 68 dp per side. The icon ends at 20 + 28 = 48 dp, which leaves
 * 20 dp before the text, and long titles are ellipsized on one line. Padding comes before size and
 * the click modifier, so only the 28 dp icon, not its start padding, takes taps.
 */
@Composable
fun TopBar(title: String, onBackClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().noIndicationModifier().height(Dimens.dp(70)),
        contentAlignment = Alignment.Center
    ) {
        // Back Arrow
        Icon(
            painter = painterResource(Res.drawable.ic_back),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.semantics { contentDescription = "common.a11y.cd_back" }
                .align(Alignment.CenterStart).padding(start = Dimens.dp(20)).size(Dimens.dp(28)).clickableWithDelay(onClick = onBackClick)
        )

        // Title
        Text(
            text = title,
            style = TextStyle(
                color = AppColors.grayDark,
                fontSize = Dimens.sp(24),
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.semantics { contentDescription = "main.colorDetail.a11y.cd_titleColorName" }
                .align(Alignment.Center)
                .padding(horizontal = Dimens.dp(28) + Dimens.dp(20) * 2)
        )
    }
}

/**
 * Resolves the resource text with stringResource during composition, then delegates to
 * SimpleTopBar rather than TopBar, so it gets the wrap-height headlineLarge layout.
 */
@Composable
fun TopBarRes(title: StringResource, onBackClick: () -> Unit) {
    SimpleTopBar(title = stringResource(title), onBackClick = onBackClick)
}

@Composable
fun SimpleTopBar(title: String, onBackClick: () -> Unit) {
    // There is no fixed height: the bar is as tall as the taller of the icon (5 dp top padding +
    // 28 dp) and one title line, plus 14 dp bottom padding. No overflow is set here, unlike
    // TopBar, so text past one line uses Text's default overflow.
    Box(
        modifier = Modifier.fillMaxWidth().noIndicationModifier().padding(bottom = Dimens.dp(14)),
        contentAlignment = Alignment.Center
    ) {
        // Back button
        Icon(
            painter = painterResource(Res.drawable.ic_back),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.semantics { contentDescription = "common.a11y.cd_back" }
                .align(Alignment.CenterStart)
                .padding(start = Dimens.dp(20), top = Dimens.dp(0) + Dimens.dp(5)).size(Dimens.dp(28)).clickableWithDelay(onClick = onBackClick)
        )

        // Centered title
        Text(
            text = title,
            style = AppTypography.headlineLarge,
            maxLines = 1,
            modifier = Modifier.semantics { contentDescription = "main.imageDetail.a11y.cd_title" }
                .align(Alignment.Center)
                .padding(start = Dimens.dp(28) + Dimens.dp(20) * 2, top = Dimens.dp(0), end = Dimens.dp(28) + Dimens.dp(20) * 2)
        )
    }
}
