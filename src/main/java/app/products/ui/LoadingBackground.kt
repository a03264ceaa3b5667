/*
 * Draws a full-screen loading backdrop as three stacked layers: a soft pink fill, a two-color
 * diagonal gradient, and a width-filling background image.
 */
package app.products.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.resources.strings.AppDrawableResources
import app.ui.theme.AppTheme.AppColors
import org.jetbrains.compose.resources.painterResource

object LoadingBackground {

    @Composable
    fun showBackground(){
        // These are the gradient stops, given as raw color numbers in start-to-end order.
        val item = listOf(Color(2156548350L),Color(445272318))
        Box (
           modifier = Modifier.fillMaxSize()
               .background(AppColors.pinkSoft, RectangleShape)
        ) {
            // Box draws its children in order, so this gradient covers the pink fill and sits
            // beneath the image.
            Spacer(
                modifier = Modifier.fillMaxSize().background(Brush.linearGradient(item))
            )
            // Crop keeps the image's aspect ratio while filling its bounds, cutting off any
            // overflow.
            Image(
                painter = painterResource(AppDrawableResources.backgroundImage),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
