/*
 * Renders a centered failure placeholder, with a cropped error image above a "load failed" message
 * and a fixed gap between them. The caller's modifier sizes the outer Box, and the Box centers a
 * Column that wraps its content. Each child also centers itself horizontally, so the image, spacer
 * and text share one vertical axis whatever their widths.
 */
package compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.resources.strings.Res
import app.resources.strings.error_image
import app.resources.strings.load_failed
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme.AppTypography
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun render(modifier: Modifier) {
    Box(
        modifier =modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // The image is a fixed 80 scaledDp square. Crop fills the square and trims the part of
            // the drawable that overflows it. No content description is given.
            Image(
                modifier = Modifier.run { size(80.scaledDp).align(Alignment.CenterHorizontally)},
                painter = painterResource(Res.drawable.error_image),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )

            // A 10 scaledDp gap separates the image from the message.
            Spacer(modifier = Modifier.run { height(10.scaledDp).fillMaxWidth().align(Alignment.CenterHorizontally)})

            Text(
                modifier = Modifier.run { wrapContentSize().align(Alignment.CenterHorizontally) },
                text = stringResource(Res.string.load_failed),
                style = AppTypography.headlineSmall
            )
        }
    }
}
