/*
 * Lays out content in a Box whose modifier paints a drawable behind the content. The image is
 * stretched with FillBounds to fill the box, without keeping the image's aspect ratio.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** A Box drawn over [background], stretched to the box's size. */
@Composable
fun BackgroundBox(background: DrawableResource, modifier: Modifier, contentAlignment: Alignment, content: @Composable BoxScope.() -> Unit) {
    // The painter is chained after the caller's modifier, so any size or padding set there bounds
    // the drawn image.
    Box(modifier.paint(painterResource(background), contentScale = ContentScale.FillBounds), contentAlignment, content = content)
}
