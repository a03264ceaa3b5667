/*
 * Draws a bottom bar with one equal-width, clickable column per tab, each showing an icon and a
 * title. It works out which tab is selected by comparing the navigation controller's current route
 * with the qualified class name of each tab's destination. A click goes through HomeNavigator
 * rather than the controller passed in, and only when the tapped tab is not already the current
 * one.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.compose.clickable.clickableWithDelay
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme.AppColors
import app.ui.theme.AppTheme.AppTypography
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.home.HomeTab
import compose.ui.ResourceImage
import compose.ui.TextComponent
import org.jetbrains.compose.resources.stringResource

// =============================================================================
// 底部导航栏 (BottomNavBar)
// =============================================================================

@Composable
internal fun BottomNavBar(
    navController: NavController,
    tabs: Array<HomeTab>
) {
    // Reading the back stack entry as state makes the bar recompose whenever navigation changes.
    // Before any entry exists the route is null.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    // The navigation-bars padding keeps the 70-scaled-dp row above the system navigation area,
    // while the white background also fills the padded space.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.colorWhite, RectangleShape)
            .navigationBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // selectableGroup exposes the tabs to accessibility services as one group. Since each
        // column also uses weight(1f), every tab gets the same width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.scaledDp)
                .selectableGroup(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A tab counts as selected only when the current route string equals its destination's
            // qualified class name.
            tabs.forEachIndexed { index, tab ->
                val isSelected = currentRoute == tab.destination::class.qualifiedName
                // traversalIndex follows the tab's position, so screen readers move through the
                // tabs in array order.
                Column(
                    modifier = Modifier
                        .semantics { traversalIndex = index.toFloat() }
                        .fillMaxHeight()
                        .weight(1f)
                        .clickableWithDelay(onClick = {
                            // 仅在切换到其他标签时跳转
                            if (currentRoute != tab.destination::class.qualifiedName) {
                                // Tapping the tab that is already current does nothing, which
                                // avoids navigating to the same destination again.
                                HomeNavigator.switchTo(tab.destination)
                            }
                        }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both the default and the selected icon are passed in, together with
                    // isSelected as disableSharedTransition.
                    ResourceImage(
                        defImg = tab.icon,
                        modifier = Modifier.size(40.scaledDp),
                        drwr = tab.selectedIcon,
                        disableSharedTransition = isSelected
                    )
                    // The selected flag switches the title between the titleMedium style and the
                    // titleSmall style.
                    TextComponent(
                        text = stringResource(tab.titleRes),
                        selected = isSelected,
                        style = AppTypography.titleMedium,
                        selectedStyle = AppTypography.titleSmall
                    )
                }
            }
        }
    }
}
