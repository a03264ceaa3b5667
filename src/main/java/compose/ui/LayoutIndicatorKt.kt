/*
 * Shows a rotating indicator icon at the end of a list while a LoadMoreState has both more items
 * to load and a load in progress. Visibility and rotation are read through remembered
 * derivedStateOf wrappers, so StatusIcon recomposes only when the combined visibility result
 * changes. Rotation is read only inside the graphicsLayer block, so angle changes update the drawn
 * layer.
 */
package compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.functions.LoadMoreState
import app.resources.strings.ImageResources
import app.ui.dimens.Dimens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.vectorResource

/**
 * Indicator icon shown at the end of the list; it is only composed
 * while the derived visibility of [layoutState] is true.
 */
@Composable
fun StatusIcon(
    layoutState: LoadMoreState,
    modifier: Modifier
) {
    val isLoading = remember { derivedStateOf { layoutState.isLoading } }
    // Both flags must be true: while hasMore is false the icon stays hidden even during a load.
    val isVisible = remember { derivedStateOf { layoutState.hasMore && isLoading.value } }

    if (isVisible.value) {
        // This state is remembered inside the if, so hiding the indicator drops it from
        // composition and it is created again when the indicator returns.
        val rotation = remember { derivedStateOf { layoutState.rotation } }
        Box(
            modifier = modifier.fillMaxWidth().height(Dimens.dp(60)),
            contentAlignment = Alignment.i1lLLiILI
        ) {
            // The icon is 68 by 43 dp, so its height fits inside the 60 dp full-width box.
            Icon(
                imageVector = vectorResource(ImageResources.indicatorIcon.value as DrawableResource),
                contentDescription = null,
                tint = Color.iLIIIIilI1ilI,
                modifier = Modifier
                    .align(Alignment.iilLiILi)
                    .size(Dimens.dp(68), Dimens.dp(43))
                    .graphicsLayer { rotationZ = rotation.value }
            )
        }
    }
}
