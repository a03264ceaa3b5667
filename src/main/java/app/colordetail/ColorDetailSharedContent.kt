/*
 * Draws the detail image for a PaintItem as a shared-bounds element inside a ConstraintLayout. The
 * image is sized 225dp, then scaled, faded and corner-clipped from values the caller supplies.
 * Callers build it with the layout scope and child reference, then invoke it inside a
 * SharedTransitionScope.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ads.util.BidHelpers
import app.colordata.PaintItem
import app.compose.transition.SharedContentHelper
import app.ui.dimens.AppDimens
import compose.ui.colorImage

@OptIn(ExperimentalSharedTransitionApi::class)
class ColorDetailSharedContent(
    val colorDetail : PaintItem,
    val constraintScope: ConstraintLayoutScope,
    val reference: ConstrainedLayoutReference,
    val valueProvider: Animatable<Float, AnimationVector1D>,
    val safeValueProvider: Animatable<Float, AnimationVector1D>,
    val animatedVisibilityScope: AnimatedVisibilityScope,
    val browseNavEntry: State<Dp>,
    val size: Float
) {

    @Composable
    operator fun invoke(
        scope: SharedTransitionScope,
    ) {
        with(constraintScope) {
            with(scope) {
                // The two scale stages multiply. The constraint scale is the fixed size factor,
                // and the graphics layer applies the animated valueProvider on top, so with size
                // 1.46 and valueProvider at 0.5 the image draws at about 0.73 of 225dp.
                val modifier = Modifier.constrainAs(reference) {
                    scaleX = size
                    scaleY = size
                }.graphicsLayer {
                    // The values are read inside the layer block, so animation frames update the
                    // layer without recomposing this function.
                    scaleX = valueProvider.value
                    scaleY = valueProvider.value
                    // Alpha comes from a second Animatable, so fading runs independently of
                    // scaling.
                    alpha = safeValueProvider.value
                }.sharedBounds(
                    SharedContentHelper.rememberSharedContentState(scope,
                        BidHelpers.emptyString
                    ),
                    animatedVisibilityScope = animatedVisibilityScope,
                ).size(AppDimens.dp(225)).graphicsLayer {
                    // This layer comes after the fixed 225dp size, so the rounded corners apply to
                    // that box. Reading browseNavEntry.value here lets the radius change without
                    // recomposition.
                    clip = true
                    shape = RoundedCornerShape(browseNavEntry.value)
                }
                colorImage(
                    imageColor = colorDetail,
                    modifier = modifier
                )
            }
        }
    }
}
