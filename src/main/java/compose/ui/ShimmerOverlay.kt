/*
 * Provides two full-area backdrop composables. One fills with a soft rose color and lays the main
 * drawable over it, faded and fitted to the width. The other draws a cropped image under
 * caller-supplied content, with the caller's modifier and alignment applied to the Box.
 */
package compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.resources.strings.Res
import app.resources.strings.main
import app.ui.theme.AppTheme.AppColors
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun renderAlphaBackground(shaped: Float) {
    Box(
        modifier = Modifier.run {
            fillMaxSize()
                .background(
                    color = AppColors.softRose,
                    shape = RectangleShape,
                )
        }
    ) {

        Image(
            modifier = Modifier.run {
                fillMaxWidth()
                    .drawWithContent { drawContent() }
                    .alpha(0.2f)
            },
            painter = painterResource(Res.drawable.main),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }

}

@Composable
fun renderImageWithContent(
    img: DrawableResource,
    modifier: Modifier,
    alignment: BiasAlignment,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        // The image fills the Box's bounds and is cropped to them, so it works as a backdrop of
        // any aspect ratio.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(img),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The content is composed after the image so it draws on top. Children without their own
        // alignment use the given BiasAlignment.
        content()
    }
}
