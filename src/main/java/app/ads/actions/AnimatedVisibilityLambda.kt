/*
 * Renders the paint item through colorImage at full size, as the content of an AnimatedVisibility
 * block. invoke receives the enclosing AnimatedVisibilityScope, and the mode fixed at construction
 * selects the branch.
 */
package app.ads.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colordata.PaintItem
import compose.ui.colorImage

class AnimatedVisibilityLambda(
    val mode: Int,
    val request: PaintItem,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Both modes draw the same image
        when (mode) {
            0 -> colorImage(
                paintItem = request,
                modifier = Modifier.fillMaxSize()
            )
            else -> colorImage(
                paintItem = request,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
