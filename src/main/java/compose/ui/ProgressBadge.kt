/*
 * Draws a fixed 42×24 dp badge with a background image stretched to fill it. On top of that it
 * shows either a 16 dp icon or the progress value as a percentage. The showIcon flag chooses
 * between the icon and the text, so only one of them is ever drawn. Both sit in an inner box that
 * is offset from the badge's top-left corner.
 */
package compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import app.resources.strings.AppResources
import app.ui.theme.AppTheme
import compose.ui.AppDimens
import org.jetbrains.compose.resources.painterResource

@Composable
fun DrawProgressBadge(
    progress: Int,
    showIcon: Boolean,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(AppDimens.Dimens.dp(42f), AppDimens.Dimens.dp(24f)),
        contentAlignment = Alignment.Center,
    ) {
        // Badge background image
        Image(
            painter = painterResource(AppResources.AppDrawableResources.badgeBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        
        // Padding comes before fillMaxSize, so the centering area shrinks to 38×20 dp and its
        // center moves 2 dp right and 2 dp down.
        Box(
            modifier = Modifier
                .padding(start = AppDimens.Dimens.dp(4f), top = AppDimens.Dimens.dp(4f))
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            if (showIcon) {
                // Color.Unspecified stops the icon from being tinted with the current content
                // color, so the drawable keeps its own colors.
                Icon(
                    painter = painterResource(AppResources.ImageResources.badgeIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) { }
                        .size(AppDimens.Dimens.dp(16f)),
                    tint = Color.Unspecified
                )
            } else {
                // The value is printed as given, so 75 shows "75%" and 130 shows "130%".
                Text(
                    text = "$progress%",
                    modifier = Modifier.semantics(mergeDescendants = false) { },
                    style = AppTheme.AppTypography.bodySmall,
                )
            }
        }
    }
}
