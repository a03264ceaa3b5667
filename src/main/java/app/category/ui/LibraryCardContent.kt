/*
 * Renders one library card as a clickable, shadowed box holding the item's color image. A centered
 * progress badge and a top-start corner marker are layered over the image, and a date or "For you"
 * caption can follow below the box. The AnimatedVisibilityScope passed to invoke drives the box's
 * shared-element transition. For the last opened paint, it also hides the overlays while that
 * transition runs. Both overlays come from CornerMarkerIcon in modes 0 and 1, and each is wrapped
 * in its own AnimatedVisibility using the card enter and exit transitions.
 */
package app.category.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import anim.cardEnterTransition
import anim.cardExitTransition
import com.melnelia.shared.data.model.LibraryData
import compose.ui.colorImage
import app.ui.dimens.scaledDp
import app.compose.clickable.clickableWithDelay
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import metrics.cardCornerRadius
import metrics.imageCornerRadius
import paint.LastOpenedPaint
import theme.CardBackgroundColor

/**
 * The card's AnimatedVisibilityScope content. The scope it receives drives both the shared
 * element and the marker gating below.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalAnimationApi::class)
class LibraryCardContent(
    private val sharedScope: SharedTransitionScope,
    private val libraryData: LibraryData,
    private val onClick: (LibraryData) -> Unit,
    private val showDate: Boolean,
    private val bounds: Rect
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The key is the card's source. Cards sharing one SharedTransitionScope need distinct
        // sources, or they would match the same shared element.
        val sharedState = sharedScope.rememberSharedContentState(
            key = libraryData.source
        )
        // This is the gate shared by both overlays. It starts true and is kept across
        // recompositions by remember. On cards that do not match the last opened paint, nothing
        // changes it, so it stays true.
        var visibilityState by remember { mutableStateOf(true) }

        // Gating needs both paintId and source to match LastOpenedPaint; a card that matches only
        // one of them keeps its overlays shown.
        if (libraryData.paintId == LastOpenedPaint.paintId &&
            libraryData.source == LastOpenedPaint.sourceKey
        ) {
            // The effect restarts whenever the transition's current state changes and reads
            // isRunning at that moment. The overlays are hidden while the transition runs and come
            // back once it reports it is no longer running.
            LaunchedEffect(scope.transition.currentState) {
                visibilityState = !scope.transition.isRunning
            }
            DisposableEffect(Unit) {
                onDispose { }
            }
        }

        // The click handler and shared element wrap the shadow and background. The aspect ratio is
        // 9:16 for wallpaper-sized items and square otherwise, so the full width sets the height.
        Box(
            modifier = with(sharedScope) {
                Modifier
                    .clickableWithDelay(onClick = {
                        onClick(libraryData)
                    })
                    .sharedElement(sharedState, scope)
                    .shadow(scaledDp(4), RoundedCornerShape(cardCornerRadius))
                    .background(CardBackgroundColor, RoundedCornerShape(cardCornerRadius))
                    .fillMaxWidth()
                    .aspectRatio(if (libraryData.colorBean.isWallPaperSize) 9f / 16f else 1f)
            }
        ) {
            // Unfinished items get a 2 scaled inset and a rounded clip, so the card background
            // shows as a frame around them. Finished items fill the card edge to edge with no
            // rounding.
            libraryData.colorImage(
                Modifier
                    .semantics { invisibleToUser() }
                    .padding(if (libraryData.colorAttribute.finished) 0.dp else scaledDp(2))
                    .fillMaxSize()
                    .clip(RoundedCornerShape(if (libraryData.colorAttribute.finished) 0.dp else imageCornerRadius)),
                true,
                true,
                bounds
            )

            // The badge needs the gate open and some progress. At progress 0 it stays hidden even
            // when the gate is open.
            AnimatedVisibility(
                visible = visibilityState && libraryData.colorAttribute.progress > 0,
                modifier = Modifier.align(Alignment.Center),
                enter = cardEnterTransition(),
                exit = cardExitTransition(),
                content = { CornerMarkerIcon(libraryData, 0, this@Box)(this) }
            )

            // The corner marker depends only on the gate, so it shows at any progress.
            AnimatedVisibility(
                visible = visibilityState,
                modifier = Modifier.align(Alignment.TopStart),
                enter = cardEnterTransition(),
                exit = cardExitTransition(),
                content = { CornerMarkerIcon(libraryData, 1, this@Box)(this) }
            )
        }

        if (showDate) {
            if (libraryData.forYou) {
                Text("For you", color = Color.White)
            } else {
                // onlineDate is in seconds and is scaled to milliseconds, so 90 becomes 90000. The
                // result is then shown in the device's current time zone.
                val instant = Instant.fromEpochMilliseconds(libraryData.colorBean.onlineDate * 1000)
                val localTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
                val year = localTime.year
                // Month, day, hour and minute are padded to two digits, so month 3 becomes "03"
                // and minute 5 becomes "05". The year is left unpadded.
                val month = localTime.month.number.toString().padStart(2, '0')
                val day = localTime.dayOfMonth.toString().padStart(2, '0')
                val hour = localTime.hour.toString().padStart(2, '0')
                val minute = localTime.minute.toString().padStart(2, '0')
                // The caption is a fixed label line followed by the time in year-month-day
                // hour:minute form.
                Text("上线日期\n$year-$month-$day $hour:$minute", color = Color.Gray)
            }
        }
    }
}
