/*
 * Draws a two-tab pill bar tied to a PagerState. TabBar lays out two equally weighted TabItem
 * cells inside a white rounded track, and a cell shows as selected when the pager's current page
 * equals its index. Tapping a cell launches PageScrollCoroutine with that index and the pager
 * state, in a coroutine scope that TabBar remembers. TabItem places its title and optional badge
 * through MeasureAllPolicy, which centres them as one row inside the cell.
 */
@file:JvmName("TabBar")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.clickable.clickableByType
import dimens.Dimens
import app.ui.dimens.scaledDp
import app.ui.state.TabBarUiState
import app.ui.theme.AppTheme.AppColors
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import kotlinx.coroutines.launch

@Composable
fun TabItem(
    title: String,
    isSelected: Boolean,
    badgeCount: Int,
    modifier: Modifier,
    onClickItem: () -> Unit
) {
    // A selected tab gets a circle-shaped lavender fill, while an unselected tab is transparent so
    // the parent's white track shows through.
    val backgroundModifier = modifier.background(
        if (isSelected) AppColors.lavenderGlow else AppColors.transparent,
        CircleShape
    )
    // Because the background comes before fillMaxHeight and the click handler, both the highlight
    // and the tap area span the full height the row gives the cell.
    val clickableModifier = backgroundModifier
        .fillMaxHeight()
        .clickableByType(onClickItem)
    val content = @Composable {
        // White text sits on the lavender highlight, and unselected titles use a fixed purple.
        val testColor = if (isSelected) AppColors.colorWhite else Color(0xFF622A6F)
        Text(
            text = title,
            maxLines = 1,
            style = TextStyle(
                color = testColor,
                fontSize = Dimens.scaledSp(18),
                fontWeight = FontWeight.Bold
            )
        )
        // The badge appears only on the selected tab and only for a positive count, so a count of
        // zero or below shows nothing.
        if (isSelected && badgeCount > 0) {
            val t = badgeCount
            // Counts above 999 are shown capped
            val text1 = remember(t) {
                // Keying remember on the count recomputes the label only when the count changes,
                // so 1000 gives "999+" and 999 gives "999".
                if (t > 999) {
                    "999+"
                } else {
                    t.toString()
                }
            }

            // The badge text is half-transparent white, because alpha 0x80 is about 50 percent,
            // and it sits 8 scaled dp after the title.
            Text(
                text = text1,
                modifier = Modifier.padding(start = scaledDp(8)),
                maxLines = 1,
                style = TextStyle(
                    color = Color(0x80FFFFFF),
                    fontSize = Dimens.scaledSp(18),
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
    // Both Text nodes become children of this Layout, and MeasureAllPolicy sizes it to the full
    // cell and centres them side by side.
    Layout(
        content = content,
        modifier = clickableModifier,
        measurePolicy = MeasureAllPolicy
    )
}

@Composable
fun TabBar(
    pagerState: PagerState,
    titles: List<String>,
    uiState: TabBarUiState,
    modifier: Modifier
) {
    // The scope is bound to this composition, so coroutines launched by taps are cancelled when
    // TabBar leaves it.
    val scope = rememberCoroutineScope()
    // Padding comes before background, so the white pill is inset 12 scaled dp on each side and is
    // fixed at 48 scaled dp high.
    val backgroundModifier = modifier
        .padding(horizontal = scaledDp(12))
        .background(AppColors.colorWhite, CircleShape)
        .fillMaxWidth()
        .height(scaledDp(48))
    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.Center
    ) {
        val w = Alignment.Center
        val rowModifier = Modifier.align(w)
        val a = Arrangement.Start
        val v = Alignment.CenterVertically
        // titles must hold at least two entries, because titles[0] and titles[1] are read directly
        // and a shorter list throws. Each cell's weight(1f) gives it half the row, and its
        // Role.Tab semantics mark it as a tab for accessibility.
        Row(
            modifier = rowModifier,
            horizontalArrangement = a,
            verticalAlignment = v,
            content = {
                TabItem(
                    title = titles[0],
                    isSelected = pagerState.currentPage == 0,
                    badgeCount = uiState.firstTabBadgeCount,
                    modifier = Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = { role = Role.Tab }
                        )
                        .padding(scaledDp(2))
                        .weight(1f),
                    onClickItem = { scope.launch { PageScrollCoroutine(0, pagerState) } }
                )
                TabItem(
                    title = titles[1],
                    isSelected = pagerState.currentPage == 1,
                    badgeCount = uiState.secondTabBadgeCount,
                    modifier = Modifier
                        .semantics(
                            mergeDescendants = false,
                            properties = { role = Role.Tab }
                        )
                        .padding(scaledDp(2))
                        .weight(1f),
                    onClickItem = { scope.launch { PageScrollCoroutine(1, pagerState) } }
                )
            }
        )
    }
}
