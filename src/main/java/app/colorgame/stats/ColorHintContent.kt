/*
 * Lays out the color hint screen as a vertical stack: a stretching top area with the progress view
 * and an optional zoom guide, over a bottom panel with the hint page and an ad banner slot. User
 * actions leave only as intents sent to viewModel.handleIntent. Layout callbacks write measured
 * positions and heights into the caller's mutable states. The composable reads visibleState, so it
 * recomposes when that ColorUiState changes, and it never writes that state itself.
 */
package app.colorgame.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import app.ads.banner.BannerSize
import app.ads.util.ActivityHelper
import app.billing.BillingStore
import app.colordetail.ColorHintPage
import app.colordetail.ColorHintProgressWithHands
import app.colordetail.GuideOverlay
import app.colorgame.config.CanvasConfig
import pelnoRia.ColorUiState
import pelnoRia.SelectGroup
import pelnoRia.GroupDismissFinished
import pelnoRia.ZoomBack
import app.resources.strings.Res
import app.resources.strings.banner_placeholder
import app.ui.dimens.scaledDp as adaptiveDp
import app.ui.theme.AppTheme.AppColors
import org.jetbrains.compose.resources.painterResource

@Composable
fun ColorHintContent(
    viewModel: ColorPaletteViewModel,
    visibleState: MutableState<ColorUiState>,
    positionState: MutableState<Any?>,
    density: Density,
    hintItems: List<Any>,
    listState: MutableState<Any?>,
    selectedState: MutableState<Any?>,
    pageState: MutableIntState,
    lazyListState: LazyListState,
    heightState: MutableState<Any?>
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        ) {
            // weight(1f) gives this box only the height left after the bottom panel is measured at
            // its wrap-content size, so the panel keeps its natural height while the progress area
            // grows or shrinks. BottomEnd pins the zoom guide to the lower right corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.BottomEnd
            ) {
                val state = visibleState.value
                // The guide exists only while showZoom is true. Every layout pass of the guide
                // rewrites positionState, and nothing here clears it, so it keeps its last root
                // offset after the guide is hidden.
                if (state.showZoom) {
                    GuideOverlay(
                        modifier = Modifier
                            .padding(end = adaptiveDp(15), bottom = adaptiveDp(70))
                            .onGloballyPositioned { positionState.value = it.positionInRoot() },
                        onClick = { viewModel.handleIntent(ZoomBack.INSTANCE) },
                        enabled = true)
                }
                // Both percentages become fractions, so a progress of 45 passes 0.45f.
                ColorHintProgressWithHands(
                    visibleState.value.progress / 100.0f,
                    visibleState.value.colorData,
                    CanvasConfig.maxScalePercent / 100.0f,
                    null
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppColors.colorWhite, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Converts the fixed extra space below the page to pixels so it can be added to a
                // measured pixel height. For example, a combined 64 dp at density 2.0 gives 128f.
                val bottomOffsetPx = with(density) {
                    val bottomNavHeight = adaptiveDp(56)
                    (bottomNavHeight + adaptiveDp(8)).toPx()
                }
                // Selecting a group and confirming it both reach the view model as intents. On
                // each layout of the page, heightState receives its height plus that offset as a
                // Float, so a 300 px page stores 428f with the offset above.
                ColorHintPage(
                    hintGroups = hintItems,
                    pageSize = listState,
                    selectedGroupState = selectedState,
                    pageState = pageState,
                    listState = lazyListState,
                    onGroupSelected = { viewModel.handleIntent(SelectGroup(it)) },
                    onConfirmSelection = { viewModel.handleIntent(GroupDismissFinished.INSTANCE) },
                    modifier = Modifier
                        .onGloballyPositioned { heightState.value = it.size.height + bottomOffsetPx }
                )
                Box(
                    modifier = Modifier
                        .background(AppColors.colorWhite, RectangleShape)
                        .padding(vertical = adaptiveDp(3))
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // The gray placeholder reserves at least the banner height. It is drawn first,
                    // so an ad banner added later in the enclosing box draws over it.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = BannerSize.Height)
                    ) {
                        Icon(
                            painter = painterResource(Res.drawable.banner_placeholder),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(adaptiveDp(68), adaptiveDp(42)),
                            tint = Color(0xFFCCCCCC)
                        )
                    }
                    // When isPremiumUser returns true, no ad is composed and only the placeholder
                    // shows.
                    if (!BillingStore.isPremiumUser()) {
                        ActivityHelper.AdBanner(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            AppColors.colorWhite
                        )
                    }
                }
            }
        }
}
