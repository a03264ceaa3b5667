/*
 * Draws placeholder visuals for loading states. PlaceholderCard puts caller content in a
 * full-width, content-height column on a rounded white surface with a shadow. PlaceholderImage
 * stacks three layers: a solid background, a vertical gradient overlay and a cropped picture of
 * fixed size. PlaceholderImage uses fillMaxSize, so its size comes entirely from the parent's
 * constraints. The two composables share only the theme colours and dimension helpers.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.ui.theme.AppTheme.AppColors
import dimens.Dimens
import app.resources.strings.Res
import app.resources.strings.placeholder
import org.jetbrains.compose.resources.painterResource

@Composable
fun PlaceholderCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The shadow uses this shape, but the clip builds its own RoundedCornerShape with the same
    // 12dp radius. Changing one radius without the other makes the shadow outline and the clipped
    // surface disagree.
    val shape = RoundedCornerShape(Dimens.dp(12f))
    // Modifier order matters here. The shadow comes before the clip, so it is drawn outside the
    // clipped area. The background can be rectangular because the clip has already rounded the
    // corners.
    val cardModifier = Modifier
        .shadow(
            elevation = Dimens.dp(4f),
            shape = shape,
            ambientColor = Color(0xFFD558FF),
            spotColor = Color(0x1AD558FF)
        )
        .clip(RoundedCornerShape(Dimens.dp(12f)))
        .background(color = AppColors.colorWhite, shape = RectangleShape)
        .fillMaxWidth()
        .wrapContentHeight()

    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content runs in ColumnScope, so callers' children stack from the top and align to the
        // start edge unless they set their own alignment.
        content()
    }
}

@Composable
fun PlaceholderImage() {
    // Box draws its children in declaration order: the background, then the gradient Spacer on top
    // of it, then the image above both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.softRose, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The brush fades from the first colour at the top edge to the second at the bottom edge,
        // over the solid background.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0x40D558FF),
                            Color(0x00D558FF)
                        )
                    )
                )
        )

        // The image is 281 by 113 dp and sits 68 dp in from the start edge. Crop scales the
        // drawable to cover that box and trims the overflow around the centre. A null
        // contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(Res.drawable.placeholder),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Dimens.dp(68f))
                .size(
                    Dimens.dp(281f),
                    Dimens.dp(113f)
                ),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}
