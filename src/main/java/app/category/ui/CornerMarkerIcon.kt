/*
 * Draws one overlay for a library card, chosen by mode. Mode 0 draws a progress badge from the
 * item's color attributes, centered through the enclosing card's BoxScope. Any other mode draws a
 * corner marker image picked by the item's cornerMarker value. The instance is built with its data
 * and then called like a composable function with an AnimatedVisibilityScope, so it can be passed
 * straight in as AnimatedVisibility content.
 */
package app.category.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.melnelia.shared.data.model.LibraryData
import compose.ui.DrawProgressBadge
import app.ui.dimens.scaledDp
import org.jetbrains.compose.resources.painterResource
import app.resources.strings.Res
import app.resources.strings.corner_marker_type0
import app.resources.strings.corner_marker_type1
import app.resources.strings.corner_marker_type5

class CornerMarkerIcon(
    private val libraryData: LibraryData,
    private val mode: Int,
    // Scope of the enclosing card Box, used to align the progress badge
    private val boxScope: BoxScope
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // Any mode other than 0 falls through to the corner marker branch.
        when (mode) {
            0 -> {
                val progress = libraryData.colorAttribute.progress
                val isFinished = libraryData.colorAttribute.finished
                // Modifier.align needs BoxScope as its receiver, so the stored card scope is
                // entered with with(). The badge receives both the progress and the finished flag.
                DrawProgressBadge(progress, isFinished, modifier = with(boxScope) { Modifier.align(Alignment.Center) })
            }

            else -> {
                // Only marker values 1, 5 and 0 draw an image; any other value leaves this slot
                // empty.
                when (libraryData.colorBean.cornerMarker) {
                    1 -> {
                        // Marker 1 is a 60 by 20 scaled banner, inset 4 from the start and 6 from
                        // the top, while markers 5 and 0 share a 56 by 32 size with no inset. Each
                        // image has a null description and is hidden from accessibility services,
                        // so it stays decorative.
                        Image(
                            painterResource(Res.drawable.corner_marker_type1), null,
                            Modifier
                                .semantics { invisibleToUser() }
                                .padding(start = scaledDp(4), top = scaledDp(6))
                                .size(scaledDp(60), scaledDp(20)),
                            contentScale = ContentScale.Fit
                        )
                    }

                    5 -> {
                        Image(
                            painterResource(Res.drawable.corner_marker_type5), null,
                            Modifier
                                .semantics { invisibleToUser() }
                                .size(scaledDp(56), scaledDp(32)),
                            contentScale = ContentScale.Fit
                        )
                    }

                    0 -> {
                        Image(painterResource(Res.drawable.corner_marker_type0), null,
                            Modifier
                                .semantics { invisibleToUser() }
                                .size(scaledDp(56), scaledDp(32)),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}
